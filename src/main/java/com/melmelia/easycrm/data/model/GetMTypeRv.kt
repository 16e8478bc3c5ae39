/*
 * Carries an optional list of GetMTypeEntity values through a Parcel. writeToParcel writes a 0/1
 * presence flag, then the count, then each entity in order. CREATOR reads these fields back in the
 * same order, so the two sides must change together.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetMTypeRv(
        var mTypeList: List<GetMTypeEntity>? = null
) : BaseReturnValue() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = mTypeList
        if (list != null) {
            // presence flag, then size and each entry
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetMTypeRv> {
            override fun createFromParcel(parcel: Parcel): GetMTypeRv {
                val list: ArrayList<GetMTypeEntity>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    list = ArrayList(count)
                    // Counts down from the stored size, so a size of 3 reads exactly three
                    // entities. A size of 0 gives an empty list, not null.
                    while (count != 0) {
                        list.add(GetMTypeEntity.CREATOR.createFromParcel(parcel))
                        count--
                    }
                } else {
                    list = null
                }
                return GetMTypeRv(list)
            }

            override fun newArray(size: Int): Array<GetMTypeRv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
