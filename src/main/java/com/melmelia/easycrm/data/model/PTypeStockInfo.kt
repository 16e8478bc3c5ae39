package com.melmelia.easycrm.data.model

//商品信息
data class PTypeStockInfo (
    var pTypeID: String,
    val unitID:Int,
    val goodsOrderID:Int
)
