package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**获取采购经营分析数据返回参数*/
data class GetBuyOrderEntity (
    val Qty : Double,//购货数
    val DisCountTotal : BigDecimal,//购货优惠
    val DisCountPrice : BigDecimal,//购货均价
    val Bsonnum : Int,//单据数
    val BFullName : String,//供应商名称
    val BtypeID : String,//供应商id
    val BuserCode : String,//供应商编码
)
