/*
 * Carries a template ID, a template JSON string, a useLocal integer and a timestamp, extending
 * BaseReturnValue. writeToParcel writes them in the order int, string, int, long.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

class PrintTemplateRv(
    var templateID: Int,
    val templateJson: String,
    val useLocal: Int,
    val timeStamp:Long
) : BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(templateID)
        parcel.writeString(templateJson)
        parcel.writeInt(useLocal)
        parcel.writeLong(timeStamp)
    }

    companion object CREATOR : Parcelable.Creator<PrintTemplateRv> {
        override fun createFromParcel(parcel: Parcel): PrintTemplateRv {
            // Reads the values in the same order writeToParcel writes them. A null JSON string
            // throws here through !!.
            return PrintTemplateRv(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<PrintTemplateRv?> {
            return arrayOfNulls(size)
        }
    }
}
