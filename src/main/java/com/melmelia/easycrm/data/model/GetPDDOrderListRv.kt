/*
 * Holds one page of PDDOrderList results plus a hasNext flag, and moves them through a Parcel. The
 * layout is hasNext as 1 or 0, a presence flag for the list, then its size and entries.
 * createFromParcel reads them in that exact order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetPDDOrderListRv(
        var hasNext: Boolean = false,
        // 列表数据
        var listData: List<PDDOrderList>? = null
) : BaseReturnValue() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes out as an int, so true becomes 1, and any nonzero int reads back as
        // true.
        dest.writeInt(if (hasNext) 1 else 0)
        val list = listData
        if (list != null) {
            // presence flag, then size and each entry
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (order in list) {
                order.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetPDDOrderListRv> {
            override fun createFromParcel(parcel: Parcel): GetPDDOrderListRv {
                val hasNext = parcel.readInt() != 0
                val list: ArrayList<PDDOrderList>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    list = ArrayList(count)
                    // A stored size of 2 reads two PDDOrderList entries and leaves count at 0.
                    while (count != 0) {
                        list.add(PDDOrderList.CREATOR.createFromParcel(parcel))
                        count--
                    }
                } else {
                    list = null
                }
                return GetPDDOrderListRv(hasNext, list)
            }

            override fun newArray(size: Int): Array<GetPDDOrderListRv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
