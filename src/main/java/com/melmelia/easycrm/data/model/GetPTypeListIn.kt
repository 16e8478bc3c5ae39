package com.melmelia.easycrm.data.model

//商品小分类 品牌等
data class GetPTypeListIn(
    val FilterName: String,
    val Level: Int,
    val IsStop: Int,
    val ParID: String,
    val KTypeID: String,
    val Type: Int,
    val IsLine: Int, //是否含有流水号
    val IsPicture: Int,
    val VchType: Int =0,//(默认0)
    var NeedShowStockQty: Int = 0, //是否显示库存数量(1=是，默认0=否)
    var NeedJobNum: Int = 0 //是否显示工号(1=是，默认0=否)
) : BaseListIN()
