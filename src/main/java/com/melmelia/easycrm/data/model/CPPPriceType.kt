/*
 * Holds a price type's display name and ID, and lets it be passed through an Android Parcel by
 * writing both strings and reading them back in the same order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPPriceType(
    val prDisName: String,
    val prTypeID: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: the name first, then the ID.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prDisName)
        dest.writeString(prTypeID)
    }

    companion object CREATOR : Parcelable.Creator<CPPPriceType> {
        override fun createFromParcel(parcel: Parcel): CPPPriceType {
            return CPPPriceType(parcel)
        }

        override fun newArray(size: Int): Array<CPPPriceType?> {
            return arrayOfNulls(size)
        }
    }

}
