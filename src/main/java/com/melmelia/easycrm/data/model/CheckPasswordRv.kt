/*
 * Wraps one integer status and parcels it as a single int. createFromParcel goes through the
 * private constructor, which reads exactly what writeToParcel writes.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CheckPasswordRv(
    val obj: Int
) : BaseReturnValue() {
    companion object CREATOR : Parcelable.Creator<CheckPasswordRv> {
        override fun createFromParcel(parcel: Parcel): CheckPasswordRv {
            return CheckPasswordRv(parcel)
        }

        override fun newArray(size: Int): Array<CheckPasswordRv?> {
            return arrayOfNulls(size)
        }

        /**
         * Named status values for obj; -1 has no name here.
         */
        const val SUCCESS = 0
        const val EMPTY_PASSWORD = -2
        const val WRONG_PASSWORD = -3
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(obj)
    }
}
