/*
 * Return value that pairs account entries with the start and end search dates.
 */
package com.melmelia.easycrm.data.model

data class GetAtypeInfoRv(
    val atypeInfo: List<AtypeInfoEntity>,
    // 起始搜索时间
    val startDate: String,
    // 结束搜索时间
    val endDate: String
    ) : BaseReturnValue()
