/*
 * Freebie list page carrying a price-permission flag and the quantity and amount totals.
 */
package com.melmelia.easycrm.data.model

data class FreebieListRv (
    // 是否有价格权限
    val priceCheckAuth: Int,
    // 总数量
    val qtySum: Double,
    // 总额
    val totalSum: Double
) : BaseListRV<FreebieEntity>()
