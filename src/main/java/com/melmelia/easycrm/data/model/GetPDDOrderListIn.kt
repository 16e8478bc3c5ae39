package com.melmelia.easycrm.data.model

/**
 * Text filters default to empty strings, and Page defaults to 0.
 */
data class GetPDDOrderListIn(
        var Number: String = "",
        // 日期不选时为空字符串
        var BeginDate: String = "",
        // 日期不选时为空字符串
        var EndDate: String = "",
        // 从第几页开始
        var Page: Int = 0
) : BaseIN()
