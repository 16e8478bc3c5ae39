/*
 * Request carrying parID, parUserCode and an integer type, extending BaseIN.
 */
package com.melmelia.easycrm.data.model

data class GetCodeByParCodeIn(
    val parID: String,
    val parUserCode: String,
    val type: Int
) : BaseIN()
