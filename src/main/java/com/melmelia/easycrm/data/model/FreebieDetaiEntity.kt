/*
 * Holds one freebie detail row: price, quantity, total, voucher codes and a row font color.
 */
package com.melmelia.easycrm.data.model

data class FreebieDetaiEntity(
    val price: Double,
    val qty: Int,
    val total: Double,
    val number: String,
    val bFullName: String,
    val eFullName: String,
    val vchCode: Int,
    val vchType: Int,
    val rowFontColor: String
)
