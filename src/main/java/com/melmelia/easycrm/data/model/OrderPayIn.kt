package com.melmelia.easycrm.data.model

/**
 * PayTotal is a Double, so amounts can carry binary rounding error.
 */
data class OrderPayIn(
        val PayTotal: Double,
        val TempToken: String,
        val ErpBillNumber: String,
        val BTypeID: String,//往来单位
        val BTypeName: String,//往来单位名称
        val VchType: Int,//单据类型
        val ATypeID: String//收款账户
): BaseIN()
