package com.melmelia.easycrm.data.model

/**
 * RedWord is the only field here that may be null.
 */
data class CPPStockDetail(
    val CostingAuth: Int, val Date: String, val EfullName: String,
    val InStock: Double, val Number: String, val OutStock: Double,
    val PFullName: String, val Price: Double, val RedWord: String?, val VchCode: Int,
    val VchType: Int, val VchTypeName: String
)
