/*
 * Serial number with an isValid flag that can change after creation.
 */
package com.melmelia.easycrm.data.model

data class SerialNumberEntity(val snNo: String, var isValid: Boolean)
