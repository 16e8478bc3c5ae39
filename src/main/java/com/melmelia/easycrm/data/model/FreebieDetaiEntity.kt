package com.melmelia.easycrm.data.model

/**
 * Row type of the list carried by FreebieDetailListRv.
 */
data class FreebieDetaiEntity(
    val Price: Double,
    val Qty: Int,
    val Total: Double,
    val Number: String,
    val BFullName: String,
    val EFullName: String,
    val VchCode: Int,
    val VchType: Int,
    val RowFontColor: String
)
