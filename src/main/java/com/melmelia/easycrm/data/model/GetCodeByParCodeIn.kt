package com.melmelia.easycrm.data.model

/**
 * All three fields are non-null, and Type travels as a plain Int code.
 */
data class GetCodeByParCodeIn(
    val ParID: String,
    val ParUserCode: String,
    val Type: Int
) : BaseIN()
