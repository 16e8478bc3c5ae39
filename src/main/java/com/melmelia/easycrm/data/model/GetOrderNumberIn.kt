package com.melmelia.easycrm.data.model

/**
 * All three values are required, and none has a default.
 */
data class GetOrderNumberIn(
    val VchType:Int,
    val OrderNumber:String,
    val OrderDate:String
) : BaseIN()
