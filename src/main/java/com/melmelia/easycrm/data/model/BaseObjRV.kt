/*
 * Generic reply wrapper that adds a single payload object to the base result status.
 */
package com.melmelia.easycrm.data.model

data class BaseObjRV<T>(
    val obj: T
) : BaseReturnValue()
