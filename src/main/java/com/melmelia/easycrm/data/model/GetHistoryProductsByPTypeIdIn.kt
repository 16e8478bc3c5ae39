package com.melmelia.easycrm.data.model

/**
 * The field is spelled VChType here, not VchType as in the other requests.
 */
data class GetHistoryProductsByPTypeIdIn(val BTypeID: String,
                                         val KTypeID: String,
                                         val BeginDate: String,
                                         val EndDate: String,
                                         val VChType: Int,
                                         val PTypeID: String) : BaseIN()
