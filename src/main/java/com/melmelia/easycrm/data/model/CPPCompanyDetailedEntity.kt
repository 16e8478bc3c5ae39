/*
 * Immutable value holding one row of figures: income, increase, reduce and balance amounts, plus
 * voucher code, voucher type and name, date, and a row font color string.
 */
package com.melmelia.easycrm.data.model

data class CPPCompanyDetailedEntity(
    val btypeid: String,
    val date: String,
    val income: Double,
    val increase: Double,
    val name: String,
    val number: String,
    val reduce: Double,
    val rowFontColor: String,
    val vchCode: Int,
    val vchtype: Int,
    val vchtypeName: String,
    val balance : Double
)
