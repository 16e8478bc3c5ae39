package com.melmelia.easycrm.data.model

data class CPPSnManCodeEntity(
    val SnNo: String,
    val PTypeID: String,
)
