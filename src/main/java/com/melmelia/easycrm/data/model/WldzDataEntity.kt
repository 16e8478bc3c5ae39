package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties, so any field added must be a
 * parcelable type.
 */
@Parcelize
data class WldzDataEntity(
    val ATypeId: String,
    val AFullName: String,
    val AddYS: Double,
    val BFullName: String,
    val BTypeID: String,
    val BUserCode: String,
    val BalanceYS: Double,
    val Date: String,
    val FeeType: Int,
    val JsczTotal: Double,
    val Number: String,
    val Redold: String,
    val ReduceYS: Double,
    val Table: String,
    val UninvoceTotal: Double,
    val UsedType: String,
    val VchCode: Int,
    val VchType: Int,
    val noinvoice: Int,
    val total: Double
) : Parcelable
