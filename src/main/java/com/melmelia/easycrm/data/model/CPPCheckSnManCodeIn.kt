/*
 * Immutable BaseListIN value carrying a Boolean flag, an Int, a String ID and a list of
 * CPPSnManCodeEntity items.
 */
package com.melmelia.easycrm.data.model

data class CPPCheckSnManCodeIn(
    val type : Boolean,
    val ifPDBill : Int,
    val kTypeID : String,
    val snManCodeList : List<CPPSnManCodeEntity>
) : BaseListIN()
