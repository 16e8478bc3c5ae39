/*
 * Pairs a price type's display name with its type ID and makes the pair Parcelable. writeToParcel
 * and the Parcel constructor both use the order name, then ID. A null string read back throws
 * through !!.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceType(
    val prDisName: String,
    val prTypeID: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prDisName)
        parcel.writeString(prTypeID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceType> {
        override fun createFromParcel(parcel: Parcel): PriceType {
            return PriceType(parcel)
        }

        override fun newArray(size: Int): Array<PriceType?> {
            return arrayOfNulls(size)
        }
    }
}
