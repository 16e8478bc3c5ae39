package com.melmelia.easycrm.data.model

/**
 * Description:银行现金客户端的流水账的对应的Item
 *
 */
data class CPPCashBankBillEntity(val BTypeID: String,
                                 val Comment: String,
                                 val Date: String,
                                 val ETypeID: String,
                                 val Increase: Double,
                                 val Number: String,
                                 val Reduce: Double,
                                 val RowFontColor: String,
                                 val Total: Double,
                                 val VName: String,
                                 val VchCode: Int,
                                 val Balance: Double,
                                 val VchType: Int)
