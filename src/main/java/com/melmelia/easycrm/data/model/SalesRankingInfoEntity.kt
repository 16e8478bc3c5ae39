package com.melmelia.easycrm.data.model

import java.math.BigDecimal

//商品数据
data class SalesRankingInfoEntity(val PTypeID : String, val BTypeID : String, val ETypeID : String,
                                  val Name : String, val QTY : Double, val Tax_Total : Double,
                                  val CostTotal : Double, val CostPrice : Double, val Total : Double,
                                  val DiscountTotal : Double, val GrossProfitRate : Double, val GrossMargin : BigDecimal, val Type : String ,val Standard : String,
                                  val PUserCode : String)
