package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

open class BaseListRV<T: Any> : BaseReturnValue(), Parcelable {

    var hasNext = false
    var listData:ArrayList<T>? = ArrayList<T>()

    /**
     * Only the marker 1 is written. HasNext, ListData and subclass fields are not carried.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseListRV<*>> {
        override fun createFromParcel(parcel: Parcel): BaseListRV<*>? {
            // A zero marker gives null. Any other value gives a new empty BaseListRV<Any>, never a
            // subclass.
            return parcel.readInt().let {
                if (it != 0) BaseListRV<Any>() else null
            }
        }

        override fun newArray(size: Int): Array<BaseListRV<*>?> {
            return arrayOfNulls(size)
        }
    }
}
