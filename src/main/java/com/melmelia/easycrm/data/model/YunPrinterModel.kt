/*
 * Holds one printer record as decoded by Gson, with the JSON key "ID" mapped to id, and flattens
 * it into a Parcel on its own or inside YunPrinterModelListRv's parcel. The three ints are written
 * before the three strings, and CREATOR reads them in exactly that order.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class YunPrinterModel(
    @SerializedName("ID") val id: Int,
    val companyID: Int,
    val statusCode: Int,
    val statusStr: String,
    val diviceType: String,
    val remark: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(companyID)
        dest.writeInt(statusCode)
        dest.writeString(statusStr)
        dest.writeString(diviceType)
        dest.writeString(remark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YunPrinterModel> = object : Parcelable.Creator<YunPrinterModel> {
            override fun createFromParcel(source: Parcel): YunPrinterModel? {
                // Each readString()!! throws if the parcel held null at that slot, so statusStr,
                // diviceType and remark must be non-null when written.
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
