/*
 * Holds a paged reconciliation result, with balances, entries, a total and an auth flag, and moves
 * it across a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so a change to one side must be
 * mirrored on the other.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import android.os.Parcel
import android.os.Parcelable

/**
 * 往来对账
 */
data class GetWldzRv(
    val balanceYS: Double,
    val beforeYSTota: Double,
    val hasNext: Boolean,
    val lastBalanceYS: Double,
    val listData: List<WldzDataEntity>,
    val total: Int,
    val costingAuth: Int
):BaseReturnValue(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balanceYS)
        parcel.writeDouble(beforeYSTota)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeDouble(lastBalanceYS)
        // List is written as its size followed by each entry, without per-entry presence flags
        parcel.writeInt(listData.size)
        for (entity in listData) {
            entity.writeToParcel(parcel, 0)
        }
        parcel.writeInt(total)
        parcel.writeInt(costingAuth)
    }


    class Creator : Parcelable.Creator<GetWldzRv> {
        override fun createFromParcel(parcel: Parcel): GetWldzRv {
            val balanceYS = parcel.readDouble()
            val beforeYSTota = parcel.readDouble()
            val hasNext = parcel.readInt() != 0
            val lastBalanceYS = parcel.readDouble()
            var size = parcel.readInt()
            val listData = ArrayList<WldzDataEntity>(size)
            // Counts down the size written before the entries. For example, with size 3 it reads
            // three entries and then continues to total.
            while (size != 0) {
                // Each read must consume exactly the bytes that WldzDataEntity.writeToParcel
                // wrote, or every later field is misaligned.
                listData.add(creatorOf<WldzDataEntity>().createFromParcel(parcel) as WldzDataEntity)
                size--
            }
            val total = parcel.readInt()
            val costingAuth = parcel.readInt()
            return GetWldzRv(balanceYS, beforeYSTota, hasNext, lastBalanceYS, listData, total, costingAuth)
        }

        override fun newArray(size: Int): Array<GetWldzRv?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Android Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetWldzRv> = Creator()
    }

}
