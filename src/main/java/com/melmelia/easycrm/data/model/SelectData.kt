package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * selected and Sonnum are mutable yet part of equals and hashCode.
 */
@Parcelize
data class SelectData(val ID: String, val Name: String, val BusinessCode: String = "", var selected: Boolean = false,var Sonnum: Int = 0) : Parcelable
