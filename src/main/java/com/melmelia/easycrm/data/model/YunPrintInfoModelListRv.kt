/*
 * Carries a list of cloud-print job records together with a hasNext flag, as a subtype of
 * BaseReturnValue. It parcels hasNext as 1 or 0, then the list as a presence flag, a count, and
 * each YunPrintInfoModel's own fields. The CREATOR reads these back in the same sequence.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class YunPrintInfoModelListRv(
    val hasNext: Boolean,
    val listData: List<YunPrintInfoModel>?
) : BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        if (listData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listData.size)
            for (yunPrintInfoModel in listData) {
                yunPrintInfoModel.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<YunPrintInfoModelListRv> {
        override fun createFromParcel(parcel: Parcel): YunPrintInfoModelListRv {
            return YunPrintInfoModelListRv(
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // element count followed by the elements themselves
                    val size = parcel.readInt()
                    ArrayList<YunPrintInfoModel>(size).apply {
                        repeat(size) { add(YunPrintInfoModel.CREATOR.createFromParcel(parcel)) }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<YunPrintInfoModelListRv?> {
            return arrayOfNulls(size)
        }
    }
}
