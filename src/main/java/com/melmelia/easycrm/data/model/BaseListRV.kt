package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

open class BaseListRV<T: Any> : BaseReturnValue(), Parcelable {

    var hasNext = false
    var listData:ArrayList<T>? = ArrayList<T>()

    /**
     * The marker 1, then HasNext and ListData. Subclass fields are not carried here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        writeListTo(parcel)
    }

    /** HasNext and ListData, which a subclass writes after its own fields. */
    fun writeListTo(parcel: Parcel) {
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeValue(listData)
    }

    /** Reads back what [writeListTo] wrote. */
    @Suppress("UNCHECKED_CAST")
    fun readListFrom(parcel: Parcel) {
        hasNext = parcel.readInt() != 0
        listData = parcel.readValue(javaClass.classLoader) as ArrayList<T>?
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseListRV<*>> {
        override fun createFromParcel(parcel: Parcel): BaseListRV<*>? {
            // A zero marker gives null. Any other value gives a new BaseListRV<Any>, never a subclass.
            return parcel.readInt().let {
                if (it != 0) BaseListRV<Any>().also { rv -> rv.readListFrom(parcel) } else null
            }
        }

        override fun newArray(size: Int): Array<BaseListRV<*>?> {
            return arrayOfNulls(size)
        }
    }
}
