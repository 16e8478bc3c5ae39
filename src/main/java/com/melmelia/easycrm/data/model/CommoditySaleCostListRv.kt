/*
 * Holds a list of commodity sale cost rows with cost, discount and profit totals, read from JSON
 * by Gson and flattened into an Android Parcel. The secondary constructor reads values in exactly
 * the order writeToParcel writes them, so any field change must update both. CREATOR hands that
 * constructor to Android when it rebuilds objects or arrays.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CommoditySaleCostListRv(
    var hasNext: Boolean = false,
    var listData: List<CommoditySaleCostEntity>? = emptyList(),
    val costAuth: Int,                  //1.查看成本 2.查看毛利
    val costTotal: Double,              //成本合计
    val discountTotal: Double,          //优惠合计
    @SerializedName("YHHProfit") val yhhProfit: Double,              //优惠后毛利
    @SerializedName("XSProfit") val xsProfit: Double,               //销售毛利
) : BaseReturnValue() {
    /**
     * A null list comes back as null, while an empty list comes back as an empty ArrayList,
     * because its marker is 1 and its size is 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // a non-zero marker means the list is present, followed by its size and entries
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<CommoditySaleCostEntity>(size).apply {
                repeat(size) {
                    add(CommoditySaleCostEntity.CREATOR.createFromParcel(parcel) as CommoditySaleCostEntity)
                }
            }
        } else {
            null
        },
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        // listData is a var, so it is copied into a local; this lets the null check hold for the
        // whole block.
        val list = listData
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (entity in list) {
                // Each entry writes its own fields, and their layout must match what
                // CommoditySaleCostEntity.CREATOR reads back.
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The doubles are written in the same order the constructor reads them, so swapping two
        // would quietly exchange the totals when the object is read back.
        parcel.writeInt(costAuth)
        parcel.writeDouble(costTotal)
        parcel.writeDouble(discountTotal)
        parcel.writeDouble(yhhProfit)
        parcel.writeDouble(xsProfit)
    }

    companion object CREATOR : Parcelable.Creator<CommoditySaleCostListRv> {
        override fun createFromParcel(parcel: Parcel): CommoditySaleCostListRv {
            return CommoditySaleCostListRv(parcel)
        }

        override fun newArray(size: Int): Array<CommoditySaleCostListRv?> {
            return arrayOfNulls(size)
        }
    }
}
