/*
 * Holds one balance record and lets it travel inside an Android Parcel. A Parcel keeps no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the nine fields in the same
 * order and with the same read and write types. Adding, removing or reordering a property means
 * changing both methods together, or every later read is misaligned.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SFBalanceEntity(
    val isFinished: Int,
    val vchCode: Int,
    val vchType: Int,
    val vchName: String,
    val number: String,
    val vchTotal: Double,
    val balanceTotal: Double,
    val summary: String?,
    var jieTotal: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isFinished)
        parcel.writeInt(vchCode)
        parcel.writeInt(vchType)
        parcel.writeString(vchName)
        parcel.writeString(number)
        parcel.writeDouble(vchTotal)
        parcel.writeDouble(balanceTotal)
        parcel.writeString(summary)
        parcel.writeDouble(jieTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFBalanceEntity> {
        /**
         * Reads the fields back in constructor order. The !! on vchName and number throws if a
         * null string was written, while summary may stay null.
         */
        override fun createFromParcel(parcel: Parcel): SFBalanceEntity {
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
