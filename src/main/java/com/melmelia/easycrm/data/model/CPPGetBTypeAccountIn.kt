package com.melmelia.easycrm.data.model

/**
 * As a data class, equality covers only these four fields, not inherited ones.
 */
data class CPPGetBTypeAccountIn(val TypeID: Int, val BTypeID: String, val BTypeID1: String, val FilterType: Int) : BaseListIN()
