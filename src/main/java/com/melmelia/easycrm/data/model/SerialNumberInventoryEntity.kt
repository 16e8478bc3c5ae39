/*
 * Holds one serial number row with its p and k full names, and converts it to and from an Android
 * Parcel so it can be passed between components.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberInventoryEntity(
    val pFullName: String,
    /** k仓库名称 */
    val kFullName: String,
    val snNo: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the three strings in constructor order, and createFromParcel reads them back in that
     * same order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pFullName)
        dest.writeString(kFullName)
        dest.writeString(snNo)
    }

    companion object CREATOR : Parcelable.Creator<SerialNumberInventoryEntity> {
        override fun createFromParcel(parcel: Parcel): SerialNumberInventoryEntity {
            // Each !! throws if the parcel holds a null string in that slot.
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
