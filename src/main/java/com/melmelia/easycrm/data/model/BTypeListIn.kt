/*
 * Adds parID, a nullable filter and two int flags to the inherited page and session fields of a
 * list request.
 */
package com.melmelia.easycrm.data.model

data class BTypeListIn(
    var parID: String,
    var filter: String?,
    var type: Int,
    var stopType: Int
) : BaseListIN()
