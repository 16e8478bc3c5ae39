/*
 * List response of PTypeStockInfoEntity items, plus totoal, qty and costingAuth values.
 */
package com.melmelia.easycrm.data.model

class GetStockInfoRv(
    val totoal: Double,
    val qty: Double,
    val costingAuth: Int,
) : BaseListRV<PTypeStockInfoEntity>() {
}
