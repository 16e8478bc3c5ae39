/*
 * Holds one row of sale cost data, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Gson matches fields by property name, except yhhProfit and xsProfit, which take
 * their JSON keys from SerializedName. The parcel format is positional: createFromParcel reads
 * values in exactly the order writeToParcel writes them, so adding or reordering a property means
 * changing both in the same way.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CommoditySaleCostEntity (
    val vchCode: Int,
    val date: String,
    val summary: String,
    val bTypeID: String,
    val bFullName: String,
    val eTypeID: String,
    val eFullName: String,
    val vchType: Int,
    val number: String,
    val kTypeID: String,
    val kFullName:String,
    val discountTotal: Double,
    val costTotal: Double,
    val feeTotal: Double,
    val yhTotal: Double,
    @SerializedName("YHHProfit") val yhhProfit: Double,
    @SerializedName("XSProfit") val xsProfit :Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommoditySaleCostEntity> {
        override fun createFromParcel(parcel: Parcel): CommoditySaleCostEntity {
            // Arguments are positional, so each read must match the type and order of the
            // constructor parameter and of the write at the same position. The !! after each
            // readString makes a null string read from the parcel throw NullPointerException here.
            return CommoditySaleCostEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CommoditySaleCostEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vchCode)
        parcel.writeString(date)
        parcel.writeString(summary)
        parcel.writeString(bTypeID)
        parcel.writeString(bFullName)
        parcel.writeString(eTypeID)
        parcel.writeString(eFullName)
        parcel.writeInt(vchType)
        parcel.writeString(number)
        parcel.writeString(kTypeID)
        parcel.writeString(kFullName)
        parcel.writeDouble(discountTotal)
        parcel.writeDouble(costTotal)
        parcel.writeDouble(feeTotal)
        parcel.writeDouble(yhTotal)
        parcel.writeDouble(yhhProfit)
        parcel.writeDouble(xsProfit)
    }
}
