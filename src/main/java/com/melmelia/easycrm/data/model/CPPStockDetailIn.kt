package com.melmelia.easycrm.data.model

/**
 * 商品进销存明细
 */
data class CPPStockDetailIn(
    val KTypeID: String,
    val PTypeID: String,
    val BeginDate: String,
    val EndDate: String
) : BaseListIN()
