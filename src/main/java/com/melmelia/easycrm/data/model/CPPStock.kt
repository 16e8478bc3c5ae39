package com.melmelia.easycrm.data.model

/**
 * 库存查询-商品库存
 */
data class CPPStock(
    val CheckedMode: String,
    val CompanyID: Int,
    val CostingAuth: Int,
    val Date: String,
    val KFullName: String,
    val KSonNum: Int,
    val KTypeID: String,
    val KUserCode: String,
    val Level: Int,
    val ParID: String,
    val Qty: Double,
    val Total: Double,
    val UpdateTag: String
)
