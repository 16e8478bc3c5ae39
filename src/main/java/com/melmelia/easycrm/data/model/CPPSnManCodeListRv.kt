/*
 * Carries a nullable hasNext flag and a nullable list of CPPSnManCodeRv items and flattens both to
 * a Parcel and back. writeToParcel writes each field as a presence int followed by its value, and
 * CREATOR reads the same ints in the same order, so the two sides must change together.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPSnManCodeListRv(
    val hasNext: Boolean?,
    val listData: List<CPPSnManCodeRv>?
) : BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null hasNext writes just 0; true writes 1 then 1, and false writes 1 then 0.
        if (hasNext != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (listData != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to rebuild; an empty
            // list writes 1 then 0.
            parcel.writeInt(listData.size)
            for (item in listData) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CPPSnManCodeListRv> {
        override fun createFromParcel(parcel: Parcel): CPPSnManCodeListRv {
            // The first int is the presence flag, and only when it is nonzero is a second int read
            // as the value.
            val hasNext = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            val listData = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<CPPSnManCodeRv>(size).apply {
                    repeat(size) { add(CPPSnManCodeRv.CREATOR.createFromParcel(parcel)) }
                }
            } else null

            return CPPSnManCodeListRv(hasNext, listData)
        }

        override fun newArray(size: Int): Array<CPPSnManCodeListRv?> {
            return arrayOfNulls(size)
        }
    }
}
