/*
 * Carries a single integer obj on top of BaseIN's fields.
 */
package com.melmelia.easycrm.data.model

data class CancelPasswordIn(
    val obj: Int
) :BaseIN()
