package com.melmelia.easycrm.data.model

/**
 * Description:银行现金客户端的流水账的对应的Item
 *
 */
data class CPPCashBankBillEntity(val bTypeID: String,
                                 val comment: String,
                                 val date: String,
                                 val eTypeID: String,
                                 val increase: Double,
                                 val number: String,
                                 val reduce: Double,
                                 val rowFontColor: String,
                                 val total: Double,
                                 val vName: String,
                                 val vchCode: Int,
                                 val balance: Double,
                                 val vchType: Int)
