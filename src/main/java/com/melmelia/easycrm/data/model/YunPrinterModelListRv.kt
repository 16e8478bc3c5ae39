/*
 * Wraps a page of YunPrinterModel items and a hasNext flag, and parcels them with an explicit
 * marker for a null list. The writer emits hasNext, then either 1 followed by a count and the
 * items, or 0 alone. CREATOR mirrors that layout, so a null list stays null rather than becoming
 * empty.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class YunPrinterModelListRv(
    val hasNext: Boolean,
    val listData: List<YunPrinterModel>?
) : BaseReturnValue() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        listData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        }
        // Runs only when listData is null and writes the 0 marker that tells CREATOR no count
        // follows.
        listData ?: let {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YunPrinterModelListRv> = object : Parcelable.Creator<YunPrinterModelListRv> {
            override fun createFromParcel(source: Parcel): YunPrinterModelListRv? {
                var list: ArrayList<YunPrinterModel>? = null
                val hasNext = source.readInt() != 0
                if (source.readInt() != 0) {
                    val listCount = source.readInt()
                    var temp = listCount
                    list = ArrayList(listCount)
                    // Counts down from listCount and reads one model per pass; for example, a
                    // count of 3 reads three consecutive YunPrinterModel records.
                    while (temp != 0) {
                        list.add(YunPrinterModel.CREATOR.createFromParcel(source))
                        temp--
                    }
                }
                return YunPrinterModelListRv(hasNext, list)
            }

            override fun newArray(size: Int): Array<YunPrinterModelListRv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
