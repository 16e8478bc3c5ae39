/*
 * Wraps one page of balance records with hasNext. Parceling writes hasNext as 1 or 0, then the
 * list size, then each record through SFBalanceEntity's own writer. createFromParcel reads them
 * back in that same order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SFBalanceEntityListRv(
    var hasNext :Boolean,
    var listData: List<SFBalanceEntity>
): BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(listData.size)
        listData.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SFBalanceEntityListRv> {
        override fun createFromParcel(parcel: Parcel): SFBalanceEntityListRv {
            val hasNext = parcel.readInt() != 0
            val dataSize = parcel.readInt()
            val list = ArrayList<SFBalanceEntity>(dataSize)
            // Counts down only so the loop runs dataSize times: a size of 3 reads three records,
            // and a size of 0 reads none.
            for (i in dataSize downTo 1) {
                val createFromParcel = SFBalanceEntity.createFromParcel(parcel)
                list.add(createFromParcel)
            }

            return SFBalanceEntityListRv(hasNext, list)
        }

        override fun newArray(size: Int): Array<SFBalanceEntityListRv?> {
            return arrayOfNulls(size)
        }
    }
}
