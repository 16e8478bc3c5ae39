/*
 * Paged reply that holds cost-detail rows, a hasNext flag and an int costAuth. Its Parcel layout
 * is hasNext, list flag, size, rows and then costAuth, and the constructor reads them back in that
 * order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class BillCostDetailRv(
    var hasNext: Boolean = false,
    var listData: List<BillCostDetailEntity>? = emptyList(),
    val costAuth:Int
) : BaseReturnValue() {
    // list is written as a presence flag, then its size and the entities
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0)
            List(parcel.readInt()) { BillCostDetailEntity.createFromParcel(parcel) }
        else
            null,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        val list = listData
        // A list of two rows writes 1 and 2, then both rows; an empty list writes 1 and 0 and is
        // read back as an empty list rather than null.
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Written last, so the constructor reads it only after every row has been read.
        parcel.writeInt(costAuth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillCostDetailRv> {
        override fun createFromParcel(parcel: Parcel): BillCostDetailRv {
            return BillCostDetailRv(parcel)
        }

        override fun newArray(size: Int): Array<BillCostDetailRv?> {
            return arrayOfNulls(size)
        }
    }
}
