/*
 * Adds the vchType and styleType integer fields to BaseIN request data.
 */
package com.melmelia.easycrm.data.model

data class TelPrintTempleatListIn (
        val vchType: Int,
        val styleType:Int
): BaseIN()
