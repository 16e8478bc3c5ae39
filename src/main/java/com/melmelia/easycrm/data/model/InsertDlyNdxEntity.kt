/*
 * Header of an order document holding the customer, salesperson, warehouse, date, number and
 * totals; it is open and extends BaseIN.
 */
package com.melmelia.easycrm.data.model

open class InsertDlyNdxEntity(
    val bTypeID: String, // 客户编号
    val comment: String,
    val date: String,                  // 出货日期
    val draft: Int,
    val eTypeID: String,                  // 业务员编号
    val kTypeID: String,            // 要货仓库编号
    val nTotal: Int,                   // 总价
    val number: String,                 // 要货单编号
    val summary: String,                 // 摘要（备注）
    val vchType: Int
) : BaseIN()
