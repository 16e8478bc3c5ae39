/*
 * List request for the boss table, bounded by begin and end date strings.
 */
package com.melmelia.easycrm.data.model

class GetBossTableIn(
    // 搜索开始日期
    val beginDate: String,
    // 搜索结束日期
    val endDate: String
    ) : BaseListIN()
