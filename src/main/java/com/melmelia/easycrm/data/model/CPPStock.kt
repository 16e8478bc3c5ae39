package com.melmelia.easycrm.data.model

/**
 * 库存查询-商品库存
 */
data class CPPStock(
    val checkedMode: String,
    val companyID: Int,
    val costingAuth: Int,
    val date: String,
    val kFullName: String,
    val kSonNum: Int,
    val kTypeID: String,
    val kUserCode: String,
    val level: Int,
    val parID: String,
    val qty: Double,
    val total: Double,
    val updateTag: String
)
