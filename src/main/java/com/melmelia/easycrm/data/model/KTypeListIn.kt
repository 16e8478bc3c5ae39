/*
 * List request input holding parID, a filter and an optional isStop.
 */
package com.melmelia.easycrm.data.model

data class KTypeListIn(
    val parID: String,
    val filter: String,
    var isStop: Int? = null
) : BaseListIN()
