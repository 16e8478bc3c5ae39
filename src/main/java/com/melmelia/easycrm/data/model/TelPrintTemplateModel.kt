/*
 * An immutable print template record that Gson can fill from JSON, with the JSON key ID mapped to
 * id, and that Android can pass through a Parcel.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class TelPrintTemplateModel(
        @SerializedName("ID") val id:Int,
        val companyID:Int,
        val vchType:Int,
        val templateName:String,
        val styleType:Int,
        val templateJson:String?
): Parcelable {
        /**
         * Fields go out in the same order that createFromParcel reads them back, because a Parcel
         * is read by position, so swapping any two writes would scramble every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeInt(companyID)
                parcel.writeInt(vchType)
                parcel.writeString(templateName)
                parcel.writeInt(styleType)
                parcel.writeString(templateJson)
        }

        /**
         * Returns zero because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TelPrintTemplateModel> {
                override fun createFromParcel(parcel: Parcel): TelPrintTemplateModel {
                        // Reads in write order; templateName is forced non-null with !!, while
                        // templateJson may come back null.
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
