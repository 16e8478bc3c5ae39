package com.melmelia.easycrm.data.model

/**
 * Filters for the serial-number tracking query, sent as a BaseListIN.
 */
data class SerialNumberTrackingIn(
    val SnNo: String,
    val BeginDate: String,
    val EndDate: String,
    val PTypeID: String,
    val BTypeID: String,
    val KTypeID: String,
    val ETypeID: String,
    val State: Int
) : BaseListIN()
