package com.melmelia.easycrm.data.model

// 业务伙伴小分类
class GetParentBtypeIn(
    val IsAll: Int,
    val IsStop: Int, // 是否含禁用数据
    val ParID: String,
    val FilterName: String
) : BaseListIN()
