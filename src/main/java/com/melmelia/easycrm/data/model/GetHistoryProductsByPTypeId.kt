package com.melmelia.easycrm.data.model

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class GetHistoryProductsByPTypeId(var HistoryQty: Double = 0.0,
                                       var HistorySalePrice: Double = 0.0,
                                       var HistoryTotal: Double = 0.0,
                                       var LastBillDate: String? = null,
                                       var UName: String? = null)
