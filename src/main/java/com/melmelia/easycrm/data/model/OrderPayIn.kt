/*
 * Carries one payment's total, token, bill number, counterparty and receiving account, plus
 * whatever BaseIN adds.
 */
package com.melmelia.easycrm.data.model

data class OrderPayIn(
        val payTotal: Double,
        val tempToken: String,
        val erpBillNumber: String,
        val bTypeID: String,//往来单位
        val bTypeName: String,//往来单位名称
        val vchType: Int,//单据类型
        val aTypeID: String//收款账户
): BaseIN()
