package com.melmelia.easycrm.data.model

/**
 * Request filtered by BeginDate, EndDate, BTypeID and Type, with BaseListIN inherited.
 */
class CPPGetAccountDetailedIn(val BeginDate: String,
                              val EndDate: String,
                              val BTypeID: String,
                              val Type: Int) : BaseListIN()
