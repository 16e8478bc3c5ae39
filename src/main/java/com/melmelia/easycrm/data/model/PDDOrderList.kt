/*
 * Holds one order row that Gson reads from JSON, with the keys PDDate and PDNum mapped onto pdDate
 * and pdNum, and that Android passes between components as a Parcelable. A Parcel stores no field
 * names, so writeToParcel and createFromParcel must handle the sixteen fields in the same order
 * with matching types. A mismatch would shift every later value into the wrong field.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PDDOrderList(
    var vchCode: Int = 0,
    var isDraft: Int = 0,
    var vchType: Int = 0,
    var date: String? = null,
    @SerializedName("PDDate") var pdDate: String? = null,
    @SerializedName("PDNum") var pdNum: Double = 0.0,
    var number: String? = null,
    var comment: String? = null,
    var eTypeID: String? = null,
    var eTypeName: String? = null,
    var kTypeID: String? = null,
    var kTypeName: String? = null,
    var saveDate: String? = null,
    var inputNo: String? = null,
    var inputName: String? = null,
    var updateTag: String? = null
) : Parcelable {

    /**
     * The write order follows the constructor: three ints, two strings, one double, then ten
     * strings. writeString also records null, so nullable fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vchCode)
        parcel.writeInt(isDraft)
        parcel.writeInt(vchType)
        parcel.writeString(date)
        parcel.writeString(pdDate)
        parcel.writeDouble(pdNum)
        parcel.writeString(number)
        parcel.writeString(comment)
        parcel.writeString(eTypeID)
        parcel.writeString(eTypeName)
        parcel.writeString(kTypeID)
        parcel.writeString(kTypeName)
        parcel.writeString(saveDate)
        parcel.writeString(inputNo)
        parcel.writeString(inputName)
        parcel.writeString(updateTag)
    }

    /**
     * Returns 0 because the fields hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PDDOrderList> {
        /**
         * Arguments are read by position into the constructor, so this sequence must mirror
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel) = PDDOrderList(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The returned array starts with null slots, which the framework then fills.
         */
        override fun newArray(size: Int) = arrayOfNulls<PDDOrderList>(size)
    }
}
