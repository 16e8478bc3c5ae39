/*
 * Carries a page of HomeInfoModel items and three permission codes, and moves them through an
 * Android Parcel. writeToParcel writes hasNext as an int, then the optional list, then
 * costingAuth, salePriceAuth and stockAuth. CREATOR.createFromParcel reads the same values back in
 * the same order, so a change to either side must be made to both.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPHomeInfoRv(

    var hasNext: Boolean = false,
    var listData: List<HomeInfoModel>? = listOf(),
    //成本查看权限
    val costingAuth: Int,
    //售价查看权限
    val salePriceAuth: Int,
    //库存现量查看权限
    val stockAuth: Int,

    ):BaseReturnValue() {

    /**
     * Booleans go out as 1 or 0, and each item writes itself with flags 0. A two-item list
     * therefore yields the ints 1 and 2, then both items' fields, then the three permission ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        // a marker (1 present, 0 null) precedes the list size and items
        val list = listData
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(costingAuth)
        parcel.writeInt(salePriceAuth)
        parcel.writeInt(stockAuth)
    }

    companion object CREATOR : Parcelable.Creator<CPPHomeInfoRv> {
        override fun createFromParcel(parcel: Parcel): CPPHomeInfoRv {
            val hasNext = parcel.readInt() != 0
            // Any nonzero marker means a list follows; its size presizes the ArrayList and sets
            // exactly how many items are read.
            val listData = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<HomeInfoModel>(size).apply {
                    repeat(size) {
                        add(HomeInfoModel.CREATOR.createFromParcel(parcel) as HomeInfoModel)
                    }
                }
            } else {
                null
            }
            // Kotlin evaluates arguments left to right, so the three trailing reads land on
            // costingAuth, salePriceAuth and stockAuth in the order they were written.
            return CPPHomeInfoRv(
                hasNext,
                listData,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CPPHomeInfoRv?> {
            return arrayOfNulls(size)
        }
    }

}
