package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**
 * Qty, Price, Total and stock amounts use BigDecimal, so decimal values stay exact.
 */
data class GetDlyMemoEntity(
    val VchType: Int,
    val VchCode: Int,
    val PTypeID: String,
    val ETypeID: String,
    val Qty: BigDecimal,
    val Total: BigDecimal,
    val Price: BigDecimal,
    val RowFontColor: String,

    val Date: String,
    val Number: String,
    val PFullName: String,
    val PUserCode: String,
    val EFullName: String,
    val InStock: BigDecimal,
    val OutStock: BigDecimal,

    )
