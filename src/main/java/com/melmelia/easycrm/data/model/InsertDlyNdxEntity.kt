package com.melmelia.easycrm.data.model

/**
 * This class is open so subclasses can extend the header. Its fields are fixed at construction.
 */
open class InsertDlyNdxEntity(
    val BTypeID: String, // 客户编号
    val Comment: String,
    val Date: String,                  // 出货日期
    val Draft: Int,
    val ETypeID: String,                  // 业务员编号
    val KTypeID: String,            // 要货仓库编号
    val NTotal: Int,                   // 总价
    val Number: String,                 // 要货单编号
    val Summary: String,                 // 摘要（备注）
    val VchType: Int
) : BaseIN()
