/*
 * Describes one serial number tracking record: vchCode, number and vchType, the p, b and k full
 * names, the serial number, a state code and a date string, all parcelled field by field.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberTrackingEntity(
    val vchCode: Int,
    val number: String,
    val vchType: Int,
    val pFullName: String,
    val bFullName: String,
    val kFullName: String,
    val snNo: String,
    val state: Int,
    val date: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes a fixed sequence of nine values that mixes ints and strings. A Parcel stores no field
     * names, so createFromParcel must read the same types in the same positions, or every later
     * read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vchCode)
        dest.writeString(number)
        dest.writeInt(vchType)
        dest.writeString(pFullName)
        dest.writeString(bFullName)
        dest.writeString(kFullName)
        dest.writeString(snNo)
        dest.writeInt(state)
        dest.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<SerialNumberTrackingEntity> {
        override fun createFromParcel(parcel: Parcel): SerialNumberTrackingEntity {
            // Arguments map by position to the constructor, so this read order must also match the
            // constructor order. Each !! throws if a string slot holds null.
            return SerialNumberTrackingEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SerialNumberTrackingEntity?> {
            return arrayOfNulls(size)
        }
    }
}
