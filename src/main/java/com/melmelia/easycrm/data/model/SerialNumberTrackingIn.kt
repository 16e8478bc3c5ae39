/*
 * Tracking query input with snNo, a beginDate to endDate range, four type IDs and a state code.
 */
package com.melmelia.easycrm.data.model

data class SerialNumberTrackingIn(
    val snNo: String,
    val beginDate: String,
    val endDate: String,
    val pTypeID: String,
    val bTypeID: String,
    val kTypeID: String,
    val eTypeID: String,
    val state: Int
) : BaseListIN()
