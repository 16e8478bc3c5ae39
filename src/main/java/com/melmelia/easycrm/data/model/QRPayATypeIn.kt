package com.melmelia.easycrm.data.model

/**
 * All three fields are nullable with no defaults, so callers must pass each one.
 */
data class QRPayATypeIn(
    val ATypeID: String?,
    val AFullName: String?,
    val BusinessCode: String?
)
