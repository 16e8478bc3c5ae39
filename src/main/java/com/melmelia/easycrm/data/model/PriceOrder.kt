/*
 * Holds two price fields that Gson maps to the JSON keys PPType and PRTypeID, and implements
 * Parcelable so instances can travel through Android Parcels, with the CREATOR companion
 * rebuilding them through the Parcel constructor.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PriceOrder(
    @SerializedName("PPType") val ppType:Int,
    @SerializedName("PRTypeID") val prTypeID:String,

): Parcelable{
    /**
     * Reads the int, then the string, matching the order writeToParcel writes them; a null string
     * here throws through the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ppType)
        parcel.writeString(prTypeID)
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
