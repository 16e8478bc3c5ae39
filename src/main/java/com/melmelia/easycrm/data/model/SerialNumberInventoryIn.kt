/*
 * A list query input that filters by pTypeID, kTypeID and snNo.
 */
package com.melmelia.easycrm.data.model

data class SerialNumberInventoryIn(
    val pTypeID: String,
    val kTypeID: String,
    val snNo: String
) : BaseListIN()
