package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceOrder(
    val PPType:Int,
    val PRTypeID:String,

): Parcelable{
    /**
     * Reads the Int, then the String, matching writeToParcel. The !! throws if PRTypeID was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(PPType)
        parcel.writeString(PRTypeID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceOrder> {
        override fun createFromParcel(parcel: Parcel): PriceOrder {
            return PriceOrder(parcel)
        }

        override fun newArray(size: Int): Array<PriceOrder?> {
            return arrayOfNulls(size)
        }
    }
}
