package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceTrackDataEntity(
    val BFullName: String,
    val BarCode: String,
    val BuyDate: String,
    val BuyDiscount: Double,
    val CostPrice: Double,
    val PFullName: String,
    val PTypeID: String,
    val PUnit1: String,
    val PUserCode: String,
    val SaleDate: String,
    val SaleDiscount: Double,
    val SalePrice: Double,
    val Standard: String,
    val Type: String,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side alone shifts every later value. The !! fails only on a parcel holding null strings,
     * which writeToParcel never writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    /**
     * Four strings are followed by two doubles, which must match the constructor's read sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BFullName)
        parcel.writeString(BarCode)
        parcel.writeString(BuyDate)
        parcel.writeDouble(BuyDiscount)
        parcel.writeDouble(CostPrice)
        parcel.writeString(PFullName)
        parcel.writeString(PTypeID)
        parcel.writeString(PUnit1)
        parcel.writeString(PUserCode)
        parcel.writeString(SaleDate)
        parcel.writeDouble(SaleDiscount)
        parcel.writeDouble(SalePrice)
        parcel.writeString(Standard)
        parcel.writeString(Type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceTrackDataEntity> {
        override fun createFromParcel(parcel: Parcel): PriceTrackDataEntity {
            return PriceTrackDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<PriceTrackDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}
