/*
 * One cost-detail row of names, prices, quantity, totals and profit, filled by Gson and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order, since Parcel data has no field names.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class BillCostDetailEntity(
    val date:String,
    val pFullName: String,
    val kFullName: String,
    val discountPrice: Double,
    val costPrice: Double,
    val feeTotal: Double,
    val qty: Double,
    val discountTotal: Double,
    val costTotal: Double,
    @SerializedName("XSProfit") val xsProfit: Double
) : Parcelable {
    /**
     * Reads three strings and then seven doubles; a null string read from the parcel throws at its
     * !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()){
    }

    /**
     * The order here must match the constructor exactly, because Parcel values are positional:
     * inserting a field on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(date)
    parcel.writeString(pFullName)
    parcel.writeString(kFullName)
    parcel.writeDouble(discountPrice)
    parcel.writeDouble(costPrice)
    parcel.writeDouble(feeTotal)
    parcel.writeDouble(qty)
    parcel.writeDouble(discountTotal)
    parcel.writeDouble(costTotal)
    parcel.writeDouble(xsProfit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillCostDetailEntity> {
        override fun createFromParcel(parcel: Parcel): BillCostDetailEntity {
            return BillCostDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<BillCostDetailEntity?> {
            return arrayOfNulls(size)
        }
    }


}
