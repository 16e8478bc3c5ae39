/*
 * Input model holding a voucher type, order number and order date.
 */
package com.melmelia.easycrm.data.model

data class GetOrderNumberIn(
    val vchType:Int,
    val orderNumber:String,
    val orderDate:String
) : BaseIN()
