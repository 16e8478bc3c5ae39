/*
 * Holds two nullable strings and makes them Parcelable by writing and reading them in a fixed
 * order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPSnManCodeRv(
    val snNo: String?,
    val pFullName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads snNo then pFullName in this same order, so reordering either side
        // would swap the fields.
        parcel.writeString(snNo)
        parcel.writeString(pFullName)
    }

    companion object CREATOR : Parcelable.Creator<CPPSnManCodeRv> {
        override fun createFromParcel(parcel: Parcel): CPPSnManCodeRv {
            return CPPSnManCodeRv(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CPPSnManCodeRv?> {
            return arrayOfNulls(size)
        }

    }
}
