/*
 * A plain data class of twelve fields, where only redWord may be null; values are not checked.
 */
package com.melmelia.easycrm.data.model

data class CPPStockDetail(
    val costingAuth: Int, val date: String, val efullName: String,
    val inStock: Double, val number: String, val outStock: Double,
    val pFullName: String, val price: Double, val redWord: String?, val vchCode: Int,
    val vchType: Int, val vchTypeName: String
)
