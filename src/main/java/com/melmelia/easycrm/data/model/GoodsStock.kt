/*
 * Holds one product stock line across Android Parcels: prices, quantity, unit, discount, and batch
 * and date strings. writeToParcel writes the thirteen fields in declaration order, and
 * CREATOR.createFromParcel reads them back in the same order. The two sequences must change
 * together. Every field is non-null, so each string is read back with !!.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStock(
    val defaultPrice: Double,
    val goodsOrderID: Int,
    val kFullName: String,
    val kTypeID: String,
    val pTypeID: String,
    val price: Double,
    val qty: Double,
    val unitID: Int,
    val discount: Double,
    val jobNumber: String,
    val outFactoryDate: String,
    val goodsBatchID: String,
    val usefulEndDate: String
) : Parcelable {
    /**
     * The order here is the wire format. Inserting or reordering one write shifts every later read
     * in createFromParcel and misaligns the doubles, ints and strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(defaultPrice)
        parcel.writeInt(goodsOrderID)
        parcel.writeString(kFullName)
        parcel.writeString(kTypeID)
        parcel.writeString(pTypeID)
        parcel.writeDouble(price)
        parcel.writeDouble(qty)
        parcel.writeInt(unitID)
        parcel.writeDouble(discount)
        parcel.writeString(jobNumber)
        parcel.writeString(outFactoryDate)
        parcel.writeString(goodsBatchID)
        parcel.writeString(usefulEndDate)
    }

    /**
     * Zero, because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsStock> {
        /**
         * The !! on each readString turns a null in the parcel into a NullPointerException, so no
         * object is built with null in a non-null field.
         */
        override fun createFromParcel(parcel: Parcel): GoodsStock {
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
