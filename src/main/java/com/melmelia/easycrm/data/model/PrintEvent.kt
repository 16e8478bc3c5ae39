/*
 * Holds a single mutable integer type that defaults to zero.
 */
package com.melmelia.easycrm.data.model

data class PrintEvent(var type:Int = 0)
