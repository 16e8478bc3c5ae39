package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 账户
 * */
@Parcelize
data class AccountEntity(
    var UsedType: Int,
    val ATypeID: String,
    var Total: Double,
    val AFullName: String,
    val AUserCode: String,
    val BusinessCode: String,
    var Comment: String = "",
    var Sonnum: Int = 0
) : Parcelable
