/*
 * Immutable record for one memo row: voucher and ID fields, BigDecimal amounts, and the text and
 * stock values that go with them.
 */
package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**
 * qty, total, price, inStock and outStock are BigDecimal, so decimal amounts are held exactly
 * rather than as floating point.
 */
data class GetDlyMemoEntity(
    val vchType: Int,
    val vchCode: Int,
    val pTypeID: String,
    val eTypeID: String,
    val qty: BigDecimal,
    val total: BigDecimal,
    val price: BigDecimal,
    val rowFontColor: String,

    val date: String,
    val number: String,
    val pFullName: String,
    val pUserCode: String,
    val eFullName: String,
    val inStock: BigDecimal,
    val outStock: BigDecimal,

    )
