/*
 * Wraps one page of serial number inventory rows plus a hasNext flag, and parcels them as an int
 * flag, then an int count, then each row's own fields.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberInventoryRv(
    val hasNext: Boolean,
    val listData: List<SerialNumberInventoryEntity>
) : BaseReturnValue() {

    /**
     * The count has to come before the rows so that createFromParcel knows how many entities to
     * read. For example, two rows write 1 or 0, then 2, then six strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasNext) 1 else 0)
        dest.writeInt(listData.size)
        for (data in listData) {
            data.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SerialNumberInventoryRv> {
        override fun createFromParcel(parcel: Parcel): SerialNumberInventoryRv {
            // Any nonzero int reads as true, matching the 1 or 0 written above.
            val hasNext = parcel.readInt() != 0
            val size = parcel.readInt()
            val list = ArrayList<SerialNumberInventoryEntity>(size)
            repeat(size) {
                list.add(SerialNumberInventoryEntity.createFromParcel(parcel))
            }
            return SerialNumberInventoryRv(hasNext, list)
        }

        override fun newArray(size: Int): Array<SerialNumberInventoryRv?> {
            return arrayOfNulls(size)
        }
    }

}
