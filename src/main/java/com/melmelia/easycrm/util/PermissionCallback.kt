/*
 * Holds a single callback that receives a Boolean result, wrapped in a data class.
 */
package com.melmelia.easycrm.util

data class PermissionCallback(
    val granted: (Boolean) -> Unit
)
