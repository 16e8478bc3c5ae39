/*
 * Describes one serial number entry, with its goods, warehouse and code, and moves it through
 * Android Parcels. writeToParcel writes dlyOrder behind a presence flag and then five strings.
 * Creator reads the same fields in the same order, so a reordered field on either side would shift
 * every value that follows.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class SnManCodeInfo(

    val dlyOrder: Int? = 0,//默认0
    val ktypeID: String? = "",//仓库ID
    val ptypeID: String? = "",//商品ID
    val pfullName: String? = "",//商品名称
    val kfullName: String? = "",//仓库名称
    val snNo: String? = "" //商品条码



) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<SnManCodeInfo> {
        override fun createFromParcel(source: Parcel): SnManCodeInfo {
            // A nonzero first int means the next int is dlyOrder. Zero gives a null dlyOrder, not
            // the constructor default of 0.
            return SnManCodeInfo(
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SnManCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a presence flag precedes the nullable DlyOrder
        if (dlyOrder != null) {
            dest.writeInt(1)
            dest.writeInt(dlyOrder)
        } else {
            dest.writeInt(0)
        }
        // The strings keep the constructor's argument order, which createFromParcel relies on.
        dest.writeString(ktypeID)
        dest.writeString(ptypeID)
        dest.writeString(pfullName)
        dest.writeString(kfullName)
        dest.writeString(snNo)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
