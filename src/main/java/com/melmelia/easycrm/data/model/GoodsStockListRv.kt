/*
 * Wraps a list of GoodsStock as a parcelable BaseReturnValue. writeToParcel puts the count and
 * then each item's fields, and createFromParcel reads the count and rebuilds that many items in
 * their original order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStockListRv(
    val obj: List<GoodsStock>
) : BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(obj.size)
        obj.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsStockListRv> {
        override fun createFromParcel(parcel: Parcel): GoodsStockListRv {
            // For an empty list the count is 0, the loop body never runs, and an empty list comes
            // back.
            val size = parcel.readInt()
            val stocks: ArrayList<GoodsStock> = ArrayList(size)
            var i = size
            while (i != 0) {
                stocks.add(GoodsStock.createFromParcel(parcel))
                i--
            }
            return GoodsStockListRv(
                stocks
            )
        }

        override fun newArray(size: Int): Array<GoodsStockListRv?> {
            return arrayOfNulls(size)
        }
    }
}
