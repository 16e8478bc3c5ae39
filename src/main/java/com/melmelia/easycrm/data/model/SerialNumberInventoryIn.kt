package com.melmelia.easycrm.data.model

/**
 * Filters for the serial-number inventory query, sent as a BaseListIN.
 */
data class SerialNumberInventoryIn(
    val PTypeID: String,
    val KTypeID: String,
    val SnNo: String
) : BaseListIN()
