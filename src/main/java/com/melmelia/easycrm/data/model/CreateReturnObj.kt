/*
 * Holds the result returned by a create call and moves it between Android components through a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them. Each
 * nullable value is preceded by an int flag: 1 when present, 0 when null. Lists also write their
 * size after the flag. CREATOR rebuilds instances from that layout.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CreateReturnObj(
    val obj: String,
    val vchCode: Int,
    val vchType: Int,
    val printAuth: Int,
    var gz: Boolean,
    var receive: Double? = 0.0,
    val removeCheckFlag: List<Int>?,
    val checkPTypeList: List<CPPCheckPTypeModel>?
) : BaseReturnValue(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.let {
            // A leading 0 means null was written, so receive comes back as null rather than its
            // 0.0 default.
            val hasReceive = it.readInt()
            if (hasReceive != 0) {
                it.readDouble()
            } else {
                null
            }
        },
        parcel.let {
            val hasDate = it.readInt()
            if (hasDate != 0) {
                val size = it.readInt()
                val list = ArrayList<Int>(size)
                // Counting down from size to 1 reads exactly size ints. A size of 0 gives an empty
                // list, which stays distinct from the null case.
                for (i in size downTo 1) {
                    list.add(it.readInt())
                }
                list
            } else {
                null
            }
        },
        parcel.let {
            val hasDate = it.readInt()
            if (hasDate != 0) {
                val size = it.readInt()
                val list = ArrayList<CPPCheckPTypeModel>(size)
                for (i in size downTo 1) {
                    // Each element is rebuilt by CPPCheckPTypeModel's creator, so its format must
                    // match the item.writeToParcel call used when writing.
                    list.add(CPPCheckPTypeModel.CREATOR.createFromParcel(it))
                }
                list
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(obj)
        parcel.writeInt(vchCode)
        parcel.writeInt(vchType)
        parcel.writeInt(printAuth)
        parcel.writeInt(if (gz) 1 else 0)
        if (receive != null) {
            parcel.writeInt(1)
            parcel.writeDouble(receive!!)
        } else {
            parcel.writeInt(0)
        }
        // For example, [3, 5] is written as 1, 2, 3, 5, while a null list writes only 0.
        removeCheckFlag?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {item ->
                parcel.writeInt(item)
            }
        } ?: parcel.writeInt(0)
        checkPTypeList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CreateReturnObj> {
        override fun createFromParcel(parcel: Parcel): CreateReturnObj {
            return CreateReturnObj(parcel)
        }

        override fun newArray(size: Int): Array<CreateReturnObj?> {
            return arrayOfNulls(size)
        }
    }
}
