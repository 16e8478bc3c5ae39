/*
 * Paged order-list query with a number filter, optional date range and page index.
 */
package com.melmelia.easycrm.data.model

data class GetPDDOrderListIn(
        var number: String = "",
        // 日期不选时为空字符串
        var beginDate: String = "",
        // 日期不选时为空字符串
        var endDate: String = "",
        // 从第几页开始
        var page: Int = 0
) : BaseIN()
