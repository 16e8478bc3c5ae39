package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class TelPrintTemplateModel(
        val ID:Int,
        val CompanyID:Int,
        val VchType:Int,
        val TemplateName:String,
        val StyleType:Int,
        val TemplateJson:String?
): Parcelable {
        /**
         * Fields are written in declaration order; createFromParcel must read them back in exactly
         * this order and type, or every later field shifts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ID)
                parcel.writeInt(CompanyID)
                parcel.writeInt(VchType)
                parcel.writeString(TemplateName)
                parcel.writeInt(StyleType)
                parcel.writeString(TemplateJson)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TelPrintTemplateModel> {
                override fun createFromParcel(parcel: Parcel): TelPrintTemplateModel {
                        // TemplateName is never null when written, so its readString is asserted
                        // with !!; TemplateJson stays nullable.
                        return TelPrintTemplateModel(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<TelPrintTemplateModel?> {
                        return arrayOfNulls(size)
                }
        }
}
