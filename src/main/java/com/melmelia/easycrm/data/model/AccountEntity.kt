package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 账户
 * */
@Parcelize
data class AccountEntity(
    var usedType: Int,
    val aTypeID: String,
    var total: Double,
    val aFullName: String,
    val aUserCode: String,
    val businessCode: String,
    var comment: String = "",
    var sonnum: Int = 0
) : Parcelable
