/*
 * Immutable request input extending BaseIN; none of its six fields has a default, so callers must
 * supply each value, including both date strings.
 */
package com.melmelia.easycrm.data.model

data class GetHistoryProductsByPTypeIdIn(val bTypeID: String,
                                         val kTypeID: String,
                                         val beginDate: String,
                                         val endDate: String,
                                         val vChType: Int,
                                         val pTypeID: String) : BaseIN()
