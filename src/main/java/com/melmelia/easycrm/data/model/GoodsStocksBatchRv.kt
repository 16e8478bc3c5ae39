/*
 * Carries a page of stock-batch records, two name strings and a nullable Int, and moves them
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Each nullable Boolean, list or Int is preceded by an int marker: 1 when present, 0
 * when null. The strings go straight through writeString and readString, and each list element
 * uses GoodsStocksBatchEntity's own parcel methods.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStocksBatchRv(
    val hasNext:Boolean?,
    val listData:List<GoodsStocksBatchEntity>?,
    val pFullName:String?,
    //当前操作仓库名称
    val kFullName:String?,
    val costingAuth:Int?
) : BaseReturnValue(),Parcelable {

    companion object CREATOR : Parcelable.Creator<GoodsStocksBatchRv> {
        override fun createFromParcel(parcel: Parcel): GoodsStocksBatchRv {
            // Fields are read in write order, and a 0 marker yields null without reading a value;
            // for example, hasNext false arrives as 1,0 and is read back as false.
            return GoodsStocksBatchRv(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) {
                    // The size is read before the elements, so an empty list written as 1,0 comes
                    // back as an empty list, not null.
                    val size = parcel.readInt()
                    ArrayList<GoodsStocksBatchEntity>(size).apply {
                        repeat(size) {
                            add(GoodsStocksBatchEntity.createFromParcel(parcel))
                        }
                    }
                } else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,

            )
        }

        override fun newArray(size: Int): Array<GoodsStocksBatchRv?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hasNext != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (listData != null) {
            parcel.writeInt(1)
            parcel.writeInt(listData.size)
            listData.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pFullName)
        parcel.writeString(kFullName)
        if (costingAuth != null) {
            parcel.writeInt(1)
            parcel.writeInt(costingAuth)
        } else {
            parcel.writeInt(0)
        }
    }
}
