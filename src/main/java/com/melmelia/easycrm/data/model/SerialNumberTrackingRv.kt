package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is HasNext as 0/1, then the list size, then each entity; createFromParcel reads in
 * the same order.
 */
data class SerialNumberTrackingRv(
        var HasNext: Boolean,
        var ListData: List<SerialNumberTrackingEntity>

) : BaseReturnValue(){
        companion object {
                @JvmField
                val CREATOR = Creator()
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (this.HasNext) 1 else 0)
                dest.writeInt(ListData.size)
                this.ListData.forEach { it.writeToParcel(dest, 0) }
        }

        class Creator : Parcelable.Creator<SerialNumberTrackingRv> {
                override fun createFromParcel(source: Parcel): SerialNumberTrackingRv {
                        val hasNext = source.readInt() != 0
                        val ListData = mutableListOf<SerialNumberTrackingEntity>()
                        var count = source.readInt()
                        while (count != 0) {
                                ListData.add(SerialNumberTrackingEntity.CREATOR.createFromParcel(source))
                                count -= 1
                        }
                        return SerialNumberTrackingRv(hasNext, ListData)
                }

                override fun newArray(size: Int): Array<SerialNumberTrackingRv?> {
                        return arrayOfNulls(size)
                }

        }

}
