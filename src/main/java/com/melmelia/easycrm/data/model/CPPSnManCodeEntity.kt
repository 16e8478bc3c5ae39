/*
 * Holds two non-null strings, snNo and pTypeID, with generated data-class equality.
 */
package com.melmelia.easycrm.data.model

data class CPPSnManCodeEntity(
    val snNo: String,
    val pTypeID: String,
)
