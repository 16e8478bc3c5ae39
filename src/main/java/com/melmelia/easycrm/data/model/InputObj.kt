/*
 * Wraps a single value of any type, possibly null, in an object.
 */
package com.melmelia.easycrm.data.model

class InputObj(
    val input:Any?
)
