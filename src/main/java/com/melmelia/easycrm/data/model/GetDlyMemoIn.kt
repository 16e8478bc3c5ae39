/*
 * List request extending BaseListIN that limits results to one aTypeID between two date strings.
 */
package com.melmelia.easycrm.data.model

data class GetDlyMemoIn(
    val aTypeID: String,
    val beginDate: String,
    val endDate: String,

) : BaseListIN()
