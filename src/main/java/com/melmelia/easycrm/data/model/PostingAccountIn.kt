package com.melmelia.easycrm.data.model

/**
 * TradeNo has a default, so callers may leave it out. The other fields must be given.
 */
data class PostingAccountIn(
    val Number: String?,// 单号
    val VchCode: Int,// 订单id
    val VchType: Int,//订单类型  预售、订货、销售、退货
    val TradeNo: String = "",
    val RemoveCheckFlag: List<Int>// 是否删行
) : BaseIN()
