/*
 * Holds one mutable integer, vchType, as a plain data holder.
 */
package com.melmelia.easycrm.data.model

data class SuspendEventBus(
        var vchType: Int
)
