/*
 * Holds one type record, with its level, child count, own and parent IDs and a changeable selected
 * flag, and lets it pass through an Android Parcel. writeToParcel writes the seven fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR gives the platform that constructor and sized arrays.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PTypeClassInfo(val level: Int,
                          val pFullName: String,
                          val pSonNum: Int,
                          val pTypeID: String,
                          val pUserCode: String,
                          val parID: String,
                          var selected: Boolean) : Parcelable {

    /**
     * Each string read uses !!, so a null string in the parcel throws instead of building a record
     * with a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(pFullName)
        parcel.writeInt(pSonNum)
        parcel.writeString(pTypeID)
        parcel.writeString(pUserCode)
        parcel.writeString(parID)
        // The Boolean travels as an int, 1 or 0; the constructor turns any nonzero value back into
        // true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTypeClassInfo> {
        override fun createFromParcel(parcel: Parcel): PTypeClassInfo {
            return PTypeClassInfo(parcel)
        }

        override fun newArray(size: Int): Array<PTypeClassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
