package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberInventoryEntity(
    val PFullName: String,
    /** k仓库名称 */
    val KFullName: String,
    val SnNo: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order; createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PFullName)
        dest.writeString(KFullName)
        dest.writeString(SnNo)
    }

    companion object CREATOR : Parcelable.Creator<SerialNumberInventoryEntity> {
        /**
         * The !! holds because writeToParcel only writes the three non-null String properties.
         */
        override fun createFromParcel(parcel: Parcel): SerialNumberInventoryEntity {
            return SerialNumberInventoryEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SerialNumberInventoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
