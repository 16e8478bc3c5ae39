/*
 * Pairs a template ID, which defaults to 0, with a nullable name, and lets the pair pass through a
 * Parcel.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class TemplateData(
        val templateID : Int = 0,
        val templateName : String?,
) : Parcelable {
        /**
         * Writes the int and then the string, the same order that createFromParcel reads them
         * back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(templateID)
                parcel.writeString(templateName)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TemplateData> {
                override fun createFromParcel(parcel: Parcel): TemplateData {
                        // A null name comes back as null, since templateName is nullable.
                        return TemplateData(parcel.readInt(), parcel.readString())
                }

                override fun newArray(size: Int): Array<TemplateData?> {
                        return arrayOfNulls(size)
                }
        }
}
