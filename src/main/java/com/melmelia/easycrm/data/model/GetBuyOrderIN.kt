/*
 * Bundles ID, date and type filters into one BaseListIN request; sortType is 0 unless the caller
 * passes another value.
 */
package com.melmelia.easycrm.data.model

data class GetBuyOrderIN(
    val kTypeID:String,
    val pTypeID:String,
    val eTypeID :String,
    val beginDate:String,
    val endDate:String,
    val type:Int,
    val bTypeID:String,
    val sortType:Int=0,
):BaseListIN()
