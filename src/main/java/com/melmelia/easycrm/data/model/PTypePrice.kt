package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//商品的价格类型选择设置
@Parcelize
data class PTypePrice (
    val UnitID: Int,
    val PrTypeID: String,
    var PRDisName: String?,
    var Price:Double,
    var isChecked:Boolean = false
):Parcelable
