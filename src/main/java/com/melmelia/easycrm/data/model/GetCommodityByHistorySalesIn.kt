package com.melmelia.easycrm.data.model

/**
 * Fields are var so one request can be changed and resent; dates are plain strings.
 */
data class GetCommodityByHistorySalesIn(
    //当前客户ID
    var BTypeID: String,
    //仓库ID
    var KTypeID: String,
    //开始日期
    var BeginDate: String,
    //结束日期
    var EndDate: String,
    //单据类型
    var VChType: Int
) : BaseListIN()
