package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberTrackingEntity(
    val VchCode: Int,
    val Number: String,
    val VchType: Int,
    val PFullName: String,
    val BFullName: String,
    val KFullName: String,
    val SnNo: String,
    val State: Int,
    val Date: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nine values are written with ints and strings interleaved in declaration order. Reordering
     * here without matching createFromParcel shifts every later value into the wrong field or
     * type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(VchCode)
        dest.writeString(Number)
        dest.writeInt(VchType)
        dest.writeString(PFullName)
        dest.writeString(BFullName)
        dest.writeString(KFullName)
        dest.writeString(SnNo)
        dest.writeInt(State)
        dest.writeString(Date)
    }

    companion object CREATOR : Parcelable.Creator<SerialNumberTrackingEntity> {
        /**
         * The !! on each string holds because writeToParcel only writes non-null String
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): SerialNumberTrackingEntity {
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
