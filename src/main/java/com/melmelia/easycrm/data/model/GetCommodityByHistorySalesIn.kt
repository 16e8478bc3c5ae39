/*
 * List request extending BaseListIN; every field is a var, so callers can change customer,
 * warehouse, dates or voucher type after construction.
 */
package com.melmelia.easycrm.data.model

data class GetCommodityByHistorySalesIn(
    //当前客户ID
    var bTypeID: String,
    //仓库ID
    var kTypeID: String,
    //开始日期
    var beginDate: String,
    //结束日期
    var endDate: String,
    //单据类型
    var vChType: Int
) : BaseListIN()
