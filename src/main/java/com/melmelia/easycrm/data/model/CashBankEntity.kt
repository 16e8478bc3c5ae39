package com.melmelia.easycrm.data.model

/**
 * Unlike the request and result types here, this row extends no base class.
 */
data class CashBankEntity(
        val ASonNum: Int,
        val ATypeID: String,
        val AllTotal: Double,
        val Name: String,
        val RowLevel: Int,
        val TTL: Double,
        val TTL00: Double,
        val Total: Double
)
