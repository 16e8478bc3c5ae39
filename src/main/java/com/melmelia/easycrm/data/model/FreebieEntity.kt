package com.melmelia.easycrm.data.model

/**
 * One freebie product row; Qty and Price are numeric while SubsidiaryQty is text.
 */
data class FreebieEntity(

    // 产品ID
    val PTypeID: String,
    // 数量
    val Qty: Double,
    // 总额
    val Total: Double,
    // 名称
    val PFullName: String,
    // 代码
    val PUserCode: String,
    // 单价
    val Price: Double,
    // 单位
    val Unit1: String,
    val ParID: String,
    val PSonNum: Int,

    // 是否停用
    val IsStop: Int,
    // 二级单位名称
    val PunitName: String,
    // 辅助数量
    val SubsidiaryQty: String
)
