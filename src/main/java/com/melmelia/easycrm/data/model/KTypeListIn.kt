package com.melmelia.easycrm.data.model

/**
 * ParID and Filter are required; IsStop is mutable and may stay null.
 */
data class KTypeListIn(
    val ParID: String,
    val Filter: String,
    var IsStop: Int? = null
) : BaseListIN()
