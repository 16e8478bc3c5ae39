package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStock(
    val DefaultPrice: Double,
    val GoodsOrderID: Int,
    val KFullName: String,
    val KTypeID: String,
    val PTypeID: String,
    val Price: Double,
    val Qty: Double,
    val UnitID: Int,
    val Discount: Double,
    val JobNumber: String,
    val OutFactoryDate: String,
    val GoodsBatchID: String,
    val UsefulEndDate: String
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads the same sequence of
     * types. Adding, removing or reordering a field means changing both methods, or later values
     * are read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(DefaultPrice)
        parcel.writeInt(GoodsOrderID)
        parcel.writeString(KFullName)
        parcel.writeString(KTypeID)
        parcel.writeString(PTypeID)
        parcel.writeDouble(Price)
        parcel.writeDouble(Qty)
        parcel.writeInt(UnitID)
        parcel.writeDouble(Discount)
        parcel.writeString(JobNumber)
        parcel.writeString(OutFactoryDate)
        parcel.writeString(GoodsBatchID)
        parcel.writeString(UsefulEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsStock> {
        override fun createFromParcel(parcel: Parcel): GoodsStock {
            // Each readString()!! fails only if a null was written. Every String field here is
            // non-null, so parcels from writeToParcel always pass.
            return GoodsStock(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodsStock?> {
            return arrayOfNulls(size)
        }
    }
}
