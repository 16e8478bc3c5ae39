/*
 * Request body for a shared report contrast over a date range, with vchType defaulting to 0.
 */
package com.melmelia.easycrm.data.model

data class ShareReportContrastIn(
    val bTypeID: String,//": 往来单位id",
    var eTypeID: String,
    var vchType: Int = 0,//": 单据类型",
    var beginDate: String,//": 开始时间",
    var endDate: String,//": 结束时间",
    var lastBalanceYS: Double
) : BaseIN()
