/*
 * Request parameters for an account detail query by date range, bTypeID and type, extending
 * BaseListIN.
 */
package com.melmelia.easycrm.data.model

class CPPGetAccountDetailedIn(val beginDate: String,
                              val endDate: String,
                              val bTypeID: String,
                              val type: Int) : BaseListIN()
