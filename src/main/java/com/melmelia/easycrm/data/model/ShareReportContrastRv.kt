/*
 * Return value that wraps a single string and moves it through Android Parcels. writeToParcel
 * writes only obj, and Creator reads that one string back.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShareReportContrastRv(
    val obj: String
) : BaseReturnValue() {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ShareReportContrastRv> {
        override fun createFromParcel(source: Parcel): ShareReportContrastRv {
            // Parcel.readString can return null, and the !! turns that case into a
            // NullPointerException instead of an object.
            return ShareReportContrastRv(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareReportContrastRv?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(obj)
    }
}
