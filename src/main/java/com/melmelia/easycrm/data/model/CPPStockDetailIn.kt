package com.melmelia.easycrm.data.model

/**
 * 商品进销存明细
 */
data class CPPStockDetailIn(
    val kTypeID: String,
    val pTypeID: String,
    val beginDate: String,
    val endDate: String
) : BaseListIN()
