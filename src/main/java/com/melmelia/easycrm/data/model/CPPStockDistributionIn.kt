package com.melmelia.easycrm.data.model

/**
 * 商品库存分布
 */
data class CPPStockDistributionIn(
    val PTypeID: String,
    val FilterNameOrNumber: String,
    val DisplayZero: Int
) : BaseListIN()
