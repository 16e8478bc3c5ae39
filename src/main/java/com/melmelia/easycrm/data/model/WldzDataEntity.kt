/*
 * Holds one immutable record of twenty non-nullable fields with no defaults, so every value must
 * be supplied when it is built.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties, so the
 * record can travel in Android bundles and intents.
 */
@Parcelize
data class WldzDataEntity(
    val aTypeId: String,
    val aFullName: String,
    val addYS: Double,
    val bFullName: String,
    val bTypeID: String,
    val bUserCode: String,
    val balanceYS: Double,
    val date: String,
    val feeType: Int,
    val jsczTotal: Double,
    val number: String,
    val redold: String,
    val reduceYS: Double,
    val table: String,
    val uninvoceTotal: Double,
    val usedType: String,
    val vchCode: Int,
    val vchType: Int,
    val noinvoice: Int,
    val total: Double
) : Parcelable
