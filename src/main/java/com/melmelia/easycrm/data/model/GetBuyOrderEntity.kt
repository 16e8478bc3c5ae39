package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**获取采购经营分析数据返回参数*/
data class GetBuyOrderEntity (
    val qty : Double,//购货数
    val disCountTotal : BigDecimal,//购货优惠
    val disCountPrice : BigDecimal,//购货均价
    val bsonnum : Int,//单据数
    val bFullName : String,//供应商名称
    val btypeID : String,//供应商id
    val buserCode : String,//供应商编码
)
