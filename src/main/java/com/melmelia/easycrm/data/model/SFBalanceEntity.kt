package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SFBalanceEntity(
    val IsFinished: Int,
    val VchCode: Int,
    val VchType: Int,
    val VchName: String,
    val Number: String,
    val VchTotal: Double,
    val BalanceTotal: Double,
    val Summary: String?,
    var JieTotal: Double
): Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly. Moving a field on one
     * side only shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(IsFinished)
        parcel.writeInt(VchCode)
        parcel.writeInt(VchType)
        parcel.writeString(VchName)
        parcel.writeString(Number)
        parcel.writeDouble(VchTotal)
        parcel.writeDouble(BalanceTotal)
        parcel.writeString(Summary)
        parcel.writeDouble(JieTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFBalanceEntity> {
        override fun createFromParcel(parcel: Parcel): SFBalanceEntity {
            // VchName and Number are read with !!, so a null written for either throws here.
            // Summary is allowed to be null.
            return SFBalanceEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SFBalanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
