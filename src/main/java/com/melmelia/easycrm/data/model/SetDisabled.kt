package com.melmelia.easycrm.data.model

/**
 * Request model; ETypeID may be null.
 */
data class SetDisabled(
    val ID: Int,
    val Name: String,
    val Disabled: Int,
    val ETypeID: String?
) : BaseIN()
