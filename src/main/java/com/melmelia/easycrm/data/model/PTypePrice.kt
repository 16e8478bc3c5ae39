package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//商品的价格类型选择设置
@Parcelize
data class PTypePrice (
    val unitID: Int,
    val prTypeID: String,
    @SerializedName("PRDisName") var prDisName: String?,
    var price:Double,
    var isChecked:Boolean = false
):Parcelable
