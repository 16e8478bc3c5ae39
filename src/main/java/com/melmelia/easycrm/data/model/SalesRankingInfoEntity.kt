package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

//商品数据
data class SalesRankingInfoEntity(val pTypeID : String, val bTypeID : String, val eTypeID : String,
                                  val name : String, @SerializedName("QTY") val qty : Double, val tax_Total : Double,
                                  val costTotal : Double, val costPrice : Double, val total : Double,
                                  val discountTotal : Double, val grossProfitRate : Double, val grossMargin : BigDecimal, val type : String ,val standard : String,
                                  val pUserCode : String)
