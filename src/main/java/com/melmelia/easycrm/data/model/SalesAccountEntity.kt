package com.melmelia.easycrm.data.model

/**
 * 往来账-销售明细-明细
 */
data class SalesAccountEntity(
        val BTypeID: String,
        val DTypeID: String,
        val Date: String,
        val EName: String,
        val ETypeID: String,
        val FZUnit: String,
        val Number: String,
        val PFullName: String,
        val PTypeID: String,
        val PUserCode: String,
        val Price: Double,
        val Qty: Double,
        val RowFontColor: String,
        val SCDQty: String,
        val Total: Double,
        val UnitName: String,
        val VchCode: Int,
        val VchType: Int,
        val Vname: String,
        val BFullName: String)
