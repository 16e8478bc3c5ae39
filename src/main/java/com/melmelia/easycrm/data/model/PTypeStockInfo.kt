package com.melmelia.easycrm.data.model

//商品信息
data class PTypeStockInfo (
    var PTypeID: String,
    val UnitID:Int,
    val GoodsOrderID:Int
)
