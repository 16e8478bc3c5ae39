package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

/**
 * 往来账-销售明细-明细
 */
data class SalesAccountEntity(
        val bTypeID: String,
        val dTypeID: String,
        val date: String,
        val eName: String,
        val eTypeID: String,
        @SerializedName("FZUnit") val fzUnit: String,
        val number: String,
        val pFullName: String,
        val pTypeID: String,
        val pUserCode: String,
        val price: Double,
        val qty: Double,
        val rowFontColor: String,
        @SerializedName("SCDQty") val scdQty: String,
        val total: Double,
        val unitName: String,
        val vchCode: Int,
        val vchType: Int,
        val vname: String,
        val bFullName: String)
