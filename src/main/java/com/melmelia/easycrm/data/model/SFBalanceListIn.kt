package com.melmelia.easycrm.data.model

/**
 * Filters a list request by VchType, BTypeID and Number; extends BaseListIN.
 */
data class SFBalanceListIn(
    val VchType: Int,
    val BTypeID: String,
    val Number: String
):BaseListIN()
