package com.melmelia.easycrm.data.model

/**
 * 往来对账
 */
data class GetWldzkIn(
    val BTypeID: String,
    var ETypeID: String,
    var VchType: Int=0,
    var BeginDate: String,
    var EndDate: String,
    var LastBalanceYS: Double,
    var Page: Int=0
):BaseIN()
