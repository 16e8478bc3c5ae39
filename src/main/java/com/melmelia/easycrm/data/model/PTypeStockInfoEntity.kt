package com.melmelia.easycrm.data.model

/**
 * 商品库存信息
 */
data class PTypeStockInfoEntity (
    val Area: String,
    val AssistUnitName: String,
    val BarCode: String,
    val CostingAuth: Int,
    val IsStop: Int,
    val OrdQty: Double,
    val PSonNum: Int,
    val PTypeID: String,
    val PTypeName: String,
    val PUserCode: String,
    val Qty: Double,
    val Standard: String,
    val Total: Double,
    val Type: String,
    val URL: String,
    val XyQty: Int,
    val Costing: Double,
    val PJobManCode: Int,
    val Price: Double,
    val ImageList: List<PTypeImageModel>,
    val PTypeUnitList: List<PTypeUnit>,
    val PTypePriceList: List<PTypePrice>
)
