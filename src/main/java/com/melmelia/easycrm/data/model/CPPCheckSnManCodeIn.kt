package com.melmelia.easycrm.data.model

/**
 * Equality, hashCode and copy cover only these four fields, not anything inherited from
 * BaseListIN.
 */
data class CPPCheckSnManCodeIn(
    val Type : Boolean,
    val IfPDBill : Int,
    val KTypeID : String,
    val SnManCodeList : List<CPPSnManCodeEntity>
) : BaseListIN()
