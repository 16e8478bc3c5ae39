/*
 * Holds one page of price-track rows, two auth ints and a hasNext marker, and copies itself
 * through a Parcel. writeToParcel writes the two ints, hasNext as 1 or 0, a count, then each
 * entry. createFromParcel must read them back in that same order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

// "Data": {
//         "CostingAuth": 0,
//         "SaleOrderAuth": 0,
//         "HasNext": false,
//         "ListData": [
data class GetPriceTrackRv(
    val costingAuth: Int,
    val saleOrderAuth: Int,
    val hasNext: Boolean,
    val listData: List<PriceTrackDataEntity>
)  : BaseReturnValue() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(costingAuth)
        dest.writeInt(saleOrderAuth)
        dest.writeInt(if (hasNext) 1 else 0)
        // Writing the size first tells createFromParcel how many entries to read; for an empty
        // list only 0 is written.
        dest.writeInt(listData.size)
        for (listData in listData) {
            listData.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetPriceTrackRv> {
        override fun createFromParcel(parcel: Parcel): GetPriceTrackRv {
            val costingAuth = parcel.readInt()
            val saleOrderAuth = parcel.readInt()
            val hasNext = parcel.readInt() != 0
            val size = parcel.readInt()
            val listData = ArrayList<PriceTrackDataEntity>(size)
            for (i in 0 until size) {
                listData.add(PriceTrackDataEntity.createFromParcel(parcel))
            }
            return GetPriceTrackRv(
                costingAuth,
                saleOrderAuth,
                hasNext,
                listData
            )
        }

        override fun newArray(size: Int): Array<GetPriceTrackRv?> {
            return arrayOfNulls(size)
        }
    }
}
