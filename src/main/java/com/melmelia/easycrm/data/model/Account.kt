package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * 账户余额统计入参
 *
 * */
@Parcelize
data class Account(
    val aFullName: String,
    val aTypeID: String,
    val aUserCode: String,
    val total: Int,
    val usedType: Int
) : Parcelable
