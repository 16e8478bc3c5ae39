package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class YunPrinterModel(
    val ID: Int,
    val CompanyID: Int,
    val StatusCode: Int,
    val StatusStr: String,
    val DiviceType: String,
    val Remark: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as three ints, then three strings; createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ID)
        dest.writeInt(CompanyID)
        dest.writeInt(StatusCode)
        dest.writeString(StatusStr)
        dest.writeString(DiviceType)
        dest.writeString(Remark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YunPrinterModel> = object : Parcelable.Creator<YunPrinterModel> {
            override fun createFromParcel(source: Parcel): YunPrinterModel? {
                // All three strings are non-null fields, so each readString()!! expects a value
                // that writeToParcel always writes.
                return YunPrinterModel(source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<YunPrinterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
