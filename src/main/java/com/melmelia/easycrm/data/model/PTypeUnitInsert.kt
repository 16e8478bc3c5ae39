package com.melmelia.easycrm.data.model

/**
 * 存货单位信息
 *
 * @property BarCode 条码
 * @property Disable 是否禁用 0--启用  1--禁用
 * @property IsBase 默认标志 0--否  1--是
 * @property OrdID 序号
 * @property URate 换算率
 * @property Unit1 单位名称
 */
data class PTypeUnitInsert(
    val priceList: List<PTypePrice>?,// 存货价格
    val barCode: String,          // 条码
    val pTypeID: String,
    val disable: Int,            // 是否禁用 0--启用  1--禁用
    val isBase: Int,         // 默认标志 0--否  1--是
    val ordID: Int,             // 序号
    val uRate: Double,             // 换算率
    val unit1: String              // 单位名称
)
