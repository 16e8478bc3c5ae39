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
    val AFullName: String,
    val ATypeID: String,
    val AUserCode: String,
    val Total: Int,
    val UsedType: Int
) : Parcelable
