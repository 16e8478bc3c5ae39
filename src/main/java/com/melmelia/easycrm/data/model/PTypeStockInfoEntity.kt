package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

/**
 * 商品库存信息
 */
data class PTypeStockInfoEntity (
    val area: String,
    val assistUnitName: String,
    val barCode: String,
    val costingAuth: Int,
    val isStop: Int,
    val ordQty: Double,
    val pSonNum: Int,
    val pTypeID: String,
    val pTypeName: String,
    val pUserCode: String,
    val qty: Double,
    val standard: String,
    val total: Double,
    val type: String,
    @SerializedName("URL") val url: String,
    val xyQty: Int,
    val costing: Double,
    val pJobManCode: Int,
    val price: Double,
    val imageList: List<PTypeImageModel>,
    val pTypeUnitList: List<PTypeUnit>,
    val pTypePriceList: List<PTypePrice>
)
