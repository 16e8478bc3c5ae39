/*
 * Carries one page of serial-number tracking entries plus a hasNext flag, and moves them through
 * Android Parcels. writeToParcel writes hasNext as 1 or 0, then the list size, then each entry in
 * turn. Creator reads them back in that same order, so any change to one side must be made to the
 * other.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SerialNumberTrackingRv(
        var hasNext: Boolean,
        var listData: List<SerialNumberTrackingEntity>

) : BaseReturnValue(){
        companion object {
                @JvmField
                val CREATOR = Creator()
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (this.hasNext) 1 else 0)
                dest.writeInt(listData.size)
                // Entries follow the size directly, each written with flags 0, so the read loop
                // can rebuild them one by one.
                this.listData.forEach { it.writeToParcel(dest, 0) }
        }

        class Creator : Parcelable.Creator<SerialNumberTrackingRv> {
                override fun createFromParcel(source: Parcel): SerialNumberTrackingRv {
                        val hasNext = source.readInt() != 0
                        val listData = mutableListOf<SerialNumberTrackingEntity>()
                        var count = source.readInt()
                        // Reads exactly the stored count of entries, and a count of 0 gives an
                        // empty list.
                        while (count != 0) {
                                listData.add(SerialNumberTrackingEntity.CREATOR.createFromParcel(source))
                                count -= 1
                        }
                        return SerialNumberTrackingRv(hasNext, listData)
                }

                override fun newArray(size: Int): Array<SerialNumberTrackingRv?> {
                        return arrayOfNulls(size)
                }

        }

}
