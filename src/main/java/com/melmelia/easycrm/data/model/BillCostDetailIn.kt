package com.melmelia.easycrm.data.model

/**
 * Request for the cost detail of one bill on the given Date.
 */
data class BillCostDetailIn(
    val Date:String,
    val VchCode:Int, //单据Orderid
    val VchType:Int):BaseListIN() { //单据类型

}
