/*
 * Holds one record whose JSON key "ID" maps to id through Gson.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The text fields are nullable, while the numeric fields default to zero.
 */
@Parcelize
data class YunPrintData(
    val companyID:Int = 0,
    val diviceType:String?,
    @SerializedName("ID") val id:Int = 0,
    val remark:String?,
    val statusCode:Int = 0,
    val statusStr:String?,
    val type:Int = 0
) : Parcelable
