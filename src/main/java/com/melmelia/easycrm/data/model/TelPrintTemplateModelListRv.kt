/*
 * A paged list result that adds a hasNext flag and an optional list of print template models to
 * BaseReturnValue. Each model is written in its own parcel format, nested inside this one. A
 * presence flag comes before the list, so null and an empty list stay distinct after a round trip.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class TelPrintTemplateModelListRv(
        var hasNext: Boolean = false,
        var listData: List<TelPrintTemplateModel>? = emptyList()
) : Parcelable,BaseReturnValue() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Stores the boolean as an int, 1 for true and 0 for false.
                parcel.writeInt(if (hasNext) 1 else 0)
                // Presence flag, then item count and the items themselves
                val list = listData
                if (list != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        for (model in list) {
                                model.writeToParcel(parcel, 0)
                        }
                } else {
                        parcel.writeInt(0)
                }
        }

        companion object CREATOR : Parcelable.Creator<TelPrintTemplateModelListRv> {
                override fun createFromParcel(parcel: Parcel): TelPrintTemplateModelListRv {
                        val hasNext = parcel.readInt() != 0
                        val list: ArrayList<TelPrintTemplateModel>?
                        if (parcel.readInt() != 0) {
                                // For example, a list of 3 writes 1, then 3, then three model
                                // records, and this loop reads exactly count models so the parcel
                                // position ends just past the list.
                                var count = parcel.readInt()
                                list = ArrayList(count)
                                while (count != 0) {
                                        list.add(TelPrintTemplateModel.CREATOR.createFromParcel(parcel))
                                        count--
                                }
                        } else {
                                // A zero flag restores null rather than an empty list, matching
                                // what writeToParcel saw.
                                list = null
                        }
                        return TelPrintTemplateModelListRv(hasNext, list)
                }

                override fun newArray(size: Int): Array<TelPrintTemplateModelListRv?> {
                        return arrayOfNulls(size)
                }
        }
}
