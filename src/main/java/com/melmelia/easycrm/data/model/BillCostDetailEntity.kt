package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class BillCostDetailEntity(
    val Date:String,
    val PFullName: String,
    val KFullName: String,
    val DiscountPrice: Double,
    val CostPrice: Double,
    val FeeTotal: Double,
    val Qty: Double,
    val DiscountTotal: Double,
    val CostTotal: Double,
    val XSProfit: Double
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or reordering a field
     * means changing both places. The three strings are asserted non-null, so reading a parcel
     * that held null strings throws.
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
     * This order (three strings, then seven doubles) must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(Date)
    parcel.writeString(PFullName)
    parcel.writeString(KFullName)
    parcel.writeDouble(DiscountPrice)
    parcel.writeDouble(CostPrice)
    parcel.writeDouble(FeeTotal)
    parcel.writeDouble(Qty)
    parcel.writeDouble(DiscountTotal)
    parcel.writeDouble(CostTotal)
    parcel.writeDouble(XSProfit)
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
