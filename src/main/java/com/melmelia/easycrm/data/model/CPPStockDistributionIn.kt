package com.melmelia.easycrm.data.model

/**
 * 商品库存分布
 */
data class CPPStockDistributionIn(
    val pTypeID: String,
    val filterNameOrNumber: String,
    val displayZero: Int
) : BaseListIN()
