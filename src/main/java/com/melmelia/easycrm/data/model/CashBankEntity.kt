/*
 * Holds one row of account figures: ID, name, child count, level and totals.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class CashBankEntity(
        val aSonNum: Int,
        val aTypeID: String,
        val allTotal: Double,
        val name: String,
        val rowLevel: Int,
        @SerializedName("TTL") val ttl: Double,
        @SerializedName("TTL00") val ttL00: Double,
        val total: Double
)
