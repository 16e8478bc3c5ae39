/*
 * Input for a list request, carrying vchType, bTypeID and number.
 */
package com.melmelia.easycrm.data.model

data class SFBalanceListIn(
    val vchType: Int,
    val bTypeID: String,
    val number: String
):BaseListIN()
