/*
 * Carries one business-partner subcategory row, plus a selected flag for single or multiple
 * choice, and copies it through a Parcel via CREATOR. Parcel data is positional, so
 * createFromParcel must read the seven fields in exactly the order writeToParcel writes them.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

// 业务伙伴小分类
data class GetParentBtypeRv(
    val bSonNum: Int,
    val bTypeID: String,
    val bTypeName: String,
    val bUserCode: String,
    val parID: String,
    val rState: Int,
    // 单选/多选用
    var selected: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bSonNum)
        dest.writeString(bTypeID)
        dest.writeString(bTypeName)
        dest.writeString(bUserCode)
        dest.writeString(parID)
        dest.writeInt(rState)
        // selected is stored as an int, 1 or 0, and createFromParcel maps any nonzero value back
        // to true.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetParentBtypeRv> {
        override fun createFromParcel(parcel: Parcel): GetParentBtypeRv {
            return GetParentBtypeRv(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GetParentBtypeRv?> {
            return arrayOfNulls(size)
        }
    }
}
