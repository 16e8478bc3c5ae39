package com.melmelia.easycrm.data.model

/**
 * Account info list, returned together with the start and end dates searched.
 */
data class GetAtypeInfoRv(
    val AtypeInfo: List<AtypeInfoEntity>,
    // 起始搜索时间
    val StartDate: String,
    // 结束搜索时间
    val EndDate: String
    ) : BaseReturnValue()
