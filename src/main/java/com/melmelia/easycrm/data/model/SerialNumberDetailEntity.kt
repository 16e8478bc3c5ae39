/*
 * Parcelable wrapper holding a single serial number string.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SerialNumberDetailEntity(
    val snNo: String
) : Parcelable
