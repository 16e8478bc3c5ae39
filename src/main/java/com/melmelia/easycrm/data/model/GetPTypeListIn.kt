package com.melmelia.easycrm.data.model

//商品小分类 品牌等
data class GetPTypeListIn(
    val filterName: String,
    val level: Int,
    val isStop: Int,
    val parID: String,
    val kTypeID: String,
    val type: Int,
    val isLine: Int, //是否含有流水号
    val isPicture: Int,
    val vchType: Int =0,//(默认0)
    var needShowStockQty: Int = 0, //是否显示库存数量(1=是，默认0=否)
    var needJobNum: Int = 0 //是否显示工号(1=是，默认0=否)
) : BaseListIN()
