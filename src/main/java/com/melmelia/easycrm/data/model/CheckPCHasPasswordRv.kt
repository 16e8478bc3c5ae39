/*
 * Carries one integer result that can be sent through a Parcel. The companion rebuilds it through
 * the private constructor, which reads the single int that writeToParcel writes, so the two must
 * stay in step.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CheckPCHasPasswordRv(val obj: Int):BaseReturnValue() {

    companion object CREATOR : Parcelable.Creator<CheckPCHasPasswordRv> {
        override fun createFromParcel(parcel: Parcel): CheckPCHasPasswordRv {
            return CheckPCHasPasswordRv(parcel)
        }

        override fun newArray(size: Int): Array<CheckPCHasPasswordRv?> {
            return arrayOfNulls(size)
        }

        /**
         * Named values for obj; any other int is stored as is.
         */
        const val NEED_CHECK_PASSWORD=0
        const val MUST_SET_PASSWORD=-1
    }

    private constructor(parcel: Parcel) : this(
    parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(obj)
    }
}
