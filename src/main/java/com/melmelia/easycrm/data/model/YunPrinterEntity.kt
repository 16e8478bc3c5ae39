/*
 * Carries vchType, vchCode, billNumber and a nested YunPrinterAndTemplateListData through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class YunPrinterEntity(
    var vchType: Int,
    var vchCode: Int,
    var billNumber: String,
    var data: YunPrinterAndTemplateListData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vchType)
        dest.writeInt(vchCode)
        dest.writeString(billNumber)
        // The nested data is written last and inline, so CREATOR hands the parcel, positioned just
        // after billNumber, to YunPrinterAndTemplateListData.CREATOR.
        data.writeToParcel(dest, 0)
    }

    companion object {
        const val KEY = "YunPrinterEntity"

        @JvmField
        val CREATOR: Parcelable.Creator<YunPrinterEntity> = object : Parcelable.Creator<YunPrinterEntity> {
            override fun createFromParcel(source: Parcel): YunPrinterEntity? {
                // Arguments are evaluated left to right, which matches the write order; a null
                // billNumber fails the !! check with an exception.
                return YunPrinterEntity(
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    YunPrinterAndTemplateListData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<YunPrinterEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
