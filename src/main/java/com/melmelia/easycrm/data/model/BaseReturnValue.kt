/*
 * Base reply type that holds a string result status, with a Parcelable form that writes only an
 * int marker.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

open class BaseReturnValue() :Parcelable {
    var result: String = ""

    /**
     * True only when result is exactly lowercase "ok", so any other text fails, including a
     * different case.
     */
    fun isOK () : Boolean {
        return result == "ok"
    }

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseReturnValue> {
        override fun createFromParcel(parcel: Parcel): BaseReturnValue? {
            // A zero marker gives null; otherwise a new instance is built and no further fields
            // are read.
            return if (parcel.readInt() != 0)
                BaseReturnValue(parcel)
            else
                null
        }

        override fun newArray(size: Int): Array<BaseReturnValue?> {
            return arrayOfNulls(size)
        }
    }
}
