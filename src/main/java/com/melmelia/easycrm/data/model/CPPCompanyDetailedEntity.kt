package com.melmelia.easycrm.data.model

/**
 * Generated equals compares the Double fields exactly, so tiny rounding differences make rows
 * unequal.
 */
data class CPPCompanyDetailedEntity(
    val Btypeid: String,
    val Date: String,
    val Income: Double,
    val Increase: Double,
    val Name: String,
    val Number: String,
    val Reduce: Double,
    val RowFontColor: String,
    val VchCode: Int,
    val Vchtype: Int,
    val VchtypeName: String,
    val Balance : Double
)
