/*
 * Immutable holder of three nullable strings, all passed at construction.
 */
package com.melmelia.easycrm.data.model

data class QRPayATypeIn(
    val aTypeID: String?,
    val aFullName: String?,
    val businessCode: String?
)
