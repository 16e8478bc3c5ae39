package com.melmelia.easycrm.data.model

/**
 * TradeNo has a default, so callers may leave it out. The other fields must be given.
 */
data class PostingAccountIn(
    val number: String?,// 单号
    val vchCode: Int,// 订单id
    val vchType: Int,//订单类型  预售、订货、销售、退货
    val tradeNo: String = "",
    val removeCheckFlag: List<Int>// 是否删行
) : BaseIN()
