package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPPriceType(
    val PrDisName: String,
    val PrTypeID: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, PrDisName then PrTypeID; a null
     * string in the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PrDisName)
        dest.writeString(PrTypeID)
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
