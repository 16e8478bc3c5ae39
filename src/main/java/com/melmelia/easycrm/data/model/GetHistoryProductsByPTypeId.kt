/*
 * Element type of GetHistoryProductsByPTypeIdRv's list; every field is mutable and defaulted
 * (numbers 0.0, strings null), allowing no-argument construction.
 */
package com.melmelia.easycrm.data.model

data class GetHistoryProductsByPTypeId(var historyQty: Double = 0.0,
                                       var historySalePrice: Double = 0.0,
                                       var historyTotal: Double = 0.0,
                                       var lastBillDate: String? = null,
                                       var uName: String? = null)
