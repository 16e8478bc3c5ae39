package com.melmelia.easycrm.data.model

// 业务伙伴小分类
class GetParentBtypeIn(
    val isAll: Int,
    val isStop: Int, // 是否含禁用数据
    val parID: String,
    val filterName: String
) : BaseListIN()
