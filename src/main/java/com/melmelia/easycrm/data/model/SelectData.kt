/*
 * Parcelable option that can be selected: Gson maps the JSON "ID" to id, and selected and sonnum
 * are mutable, defaulting to false and 0.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectData(@SerializedName("ID") val id: String, val name: String, val businessCode: String = "", var selected: Boolean = false,var sonnum: Int = 0) : Parcelable
