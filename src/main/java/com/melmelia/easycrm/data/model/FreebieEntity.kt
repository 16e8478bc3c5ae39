package com.melmelia.easycrm.data.model

/**
 * One freebie product row; Qty and Price are numeric while SubsidiaryQty is text.
 */
data class FreebieEntity(

    // 产品ID
    val pTypeID: String,
    // 数量
    val qty: Double,
    // 总额
    val total: Double,
    // 名称
    val pFullName: String,
    // 代码
    val pUserCode: String,
    // 单价
    val price: Double,
    // 单位
    val unit1: String,
    val parID: String,
    val pSonNum: Int,

    // 是否停用
    val isStop: Int,
    // 二级单位名称
    val punitName: String,
    // 辅助数量
    val subsidiaryQty: String
)
