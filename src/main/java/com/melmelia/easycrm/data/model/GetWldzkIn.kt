package com.melmelia.easycrm.data.model

/**
 * 往来对账
 */
data class GetWldzkIn(
    val bTypeID: String,
    var eTypeID: String,
    var vchType: Int=0,
    var beginDate: String,
    var endDate: String,
    var lastBalanceYS: Double,
    var page: Int=0
):BaseIN()
