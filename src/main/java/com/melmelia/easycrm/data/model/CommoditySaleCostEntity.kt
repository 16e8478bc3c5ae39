package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CommoditySaleCostEntity (
    val VchCode: Int,
    val Date: String,
    val Summary: String,
    val BTypeID: String,
    val BFullName: String,
    val ETypeID: String,
    val EFullName: String,
    val VchType: Int,
    val Number: String,
    val KTypeID: String,
    val KFullName:String,
    val DiscountTotal: Double,
    val CostTotal: Double,
    val FeeTotal: Double,
    val YhTotal: Double,
    val YHHProfit: Double,
    val XSProfit :Double
) : Parcelable {
    /**
     * Must read in the exact order writeToParcel writes: an int, six strings, an int, three
     * strings, then six doubles. Any reordering silently shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<CommoditySaleCostEntity> {
        override fun createFromParcel(parcel: Parcel): CommoditySaleCostEntity {
            // readString()!! throws if a null was written. Every String property here is non-null,
            // so writeToParcel never writes one.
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
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the parcel layout that createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(VchCode)
        parcel.writeString(Date)
        parcel.writeString(Summary)
        parcel.writeString(BTypeID)
        parcel.writeString(BFullName)
        parcel.writeString(ETypeID)
        parcel.writeString(EFullName)
        parcel.writeInt(VchType)
        parcel.writeString(Number)
        parcel.writeString(KTypeID)
        parcel.writeString(KFullName)
        parcel.writeDouble(DiscountTotal)
        parcel.writeDouble(CostTotal)
        parcel.writeDouble(FeeTotal)
        parcel.writeDouble(YhTotal)
        parcel.writeDouble(YHHProfit)
        parcel.writeDouble(XSProfit)
    }
}
