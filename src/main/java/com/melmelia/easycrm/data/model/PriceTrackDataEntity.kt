/*
 * Holds one price-tracking record of names, codes, dates, discounts and prices, and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes the fourteen fields
 * in declaration order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. Any field added, removed or reordered must change in both
 * places. Every string is read with !!, so a null string in the parcel throws on read.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceTrackDataEntity(
    val bFullName: String,
    val barCode: String,
    val buyDate: String,
    val buyDiscount: Double,
    val costPrice: Double,
    val pFullName: String,
    val pTypeID: String,
    val pUnit1: String,
    val pUserCode: String,
    val saleDate: String,
    val saleDiscount: Double,
    val salePrice: Double,
    val standard: String,
    val type: String,
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write below, or later fields get
     * misread.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bFullName)
        parcel.writeString(barCode)
        parcel.writeString(buyDate)
        parcel.writeDouble(buyDiscount)
        parcel.writeDouble(costPrice)
        parcel.writeString(pFullName)
        parcel.writeString(pTypeID)
        parcel.writeString(pUnit1)
        parcel.writeString(pUserCode)
        parcel.writeString(saleDate)
        parcel.writeDouble(saleDiscount)
        parcel.writeDouble(salePrice)
        parcel.writeString(standard)
        parcel.writeString(type)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceTrackDataEntity> {
        override fun createFromParcel(parcel: Parcel): PriceTrackDataEntity {
            return PriceTrackDataEntity(parcel)
        }

        /**
         * The framework fills the returned null slots itself.
         */
        override fun newArray(size: Int): Array<PriceTrackDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}
