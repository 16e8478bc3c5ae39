/*
 * Gson request for one document's cost detail, adding date, id and type to the base list request.
 */
package com.melmelia.easycrm.data.model

data class BillCostDetailIn(
    val date:String,
    val vchCode:Int, //单据Orderid
    val vchType:Int):BaseListIN() { //单据类型

}
