package com.melmelia.easycrm.data.model

/**
 * The date range travels as caller-formatted strings; list request fields come from BaseListIN.
 */
data class GetDlyMemoIn(
    val ATypeID: String,
    val BeginDate: String,
    val EndDate: String,

) : BaseListIN()
