/*
 * Describes a warehouse entry that Android can pass through a Parcel by hand: writeToParcel writes
 * the nine fields in declaration order, and the Creator reads them back in that same order.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 仓库编号
 */
data class KTypeEntity(
    var kTypeID: String,
    var rowIndex: Int,
    var isStop: Int,
    var parId: String,
    var kFullName: String,
    var kUserCode: String,
    var kComment: String,
    var soncount: Int,
    var kSonnum: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes must match the reads in createFromParcel, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kTypeID)
        parcel.writeInt(rowIndex)
        parcel.writeInt(isStop)
        parcel.writeString(parId)
        parcel.writeString(kFullName)
        parcel.writeString(kUserCode)
        parcel.writeString(kComment)
        parcel.writeInt(soncount)
        parcel.writeInt(kSonnum)
    }

    class Creator : Parcelable.Creator<KTypeEntity> {
        /**
         * Each string is asserted non-null with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): KTypeEntity {
            return KTypeEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KTypeEntity> = Creator()
    }
}
