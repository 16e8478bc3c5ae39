package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Constructor parameter order matters: createFromParcel passes every value by position.
 */
data class PDDOrderList(
    var VchCode: Int = 0,
    var IsDraft: Int = 0,
    var VchType: Int = 0,
    var Date: String? = null,
    var PDDate: String? = null,
    var PDNum: Double = 0.0,
    var Number: String? = null,
    var Comment: String? = null,
    var ETypeID: String? = null,
    var ETypeName: String? = null,
    var KTypeID: String? = null,
    var KTypeName: String? = null,
    var SaveDate: String? = null,
    var InputNo: String? = null,
    var InputName: String? = null,
    var UpdateTag: String? = null
) : Parcelable {

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly; adding or moving a field on one side only shifts every later
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(VchCode)
        parcel.writeInt(IsDraft)
        parcel.writeInt(VchType)
        parcel.writeString(Date)
        parcel.writeString(PDDate)
        parcel.writeDouble(PDNum)
        parcel.writeString(Number)
        parcel.writeString(Comment)
        parcel.writeString(ETypeID)
        parcel.writeString(ETypeName)
        parcel.writeString(KTypeID)
        parcel.writeString(KTypeName)
        parcel.writeString(SaveDate)
        parcel.writeString(InputNo)
        parcel.writeString(InputName)
        parcel.writeString(UpdateTag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PDDOrderList> {
        /**
         * Positional reads follow writeToParcel: three ints, two strings, one double, then ten
         * strings. Null strings come back as null.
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

        override fun newArray(size: Int) = arrayOfNulls<PDDOrderList>(size)
    }
}
