package com.melmelia.easycrm.data.model

/**
 * Query for the buy-order list; SortType is 0 unless a caller passes one.
 */
data class GetBuyOrderIN(
    val KTypeID:String,
    val PTypeID:String,
    val ETypeID :String,
    val BeginDate:String,
    val EndDate:String,
    val Type:Int,
    val BTypeID:String,
    val SortType:Int=0,
):BaseListIN()
