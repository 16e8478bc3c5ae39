package com.melmelia.easycrm.data.model

/**
 * Request model; VchType defaults to 0 when omitted.
 */
data class ShareReportContrastIn(
    val BTypeID: String,//": 往来单位id",
    var ETypeID: String,
    var VchType: Int = 0,//": 单据类型",
    var BeginDate: String,//": 开始时间",
    var EndDate: String,//": 结束时间",
    var LastBalanceYS: Double
) : BaseIN()
