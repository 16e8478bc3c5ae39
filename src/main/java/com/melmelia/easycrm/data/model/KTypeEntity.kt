package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 仓库编号
 */
data class KTypeEntity(
    var KTypeID: String,
    var RowIndex: Int,
    var IsStop: Int,
    var ParId: String,
    var KFullName: String,
    var KUserCode: String,
    var KComment: String,
    var Soncount: Int,
    var KSonnum: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Reordering either side shifts
     * every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(KTypeID)
        parcel.writeInt(RowIndex)
        parcel.writeInt(IsStop)
        parcel.writeString(ParId)
        parcel.writeString(KFullName)
        parcel.writeString(KUserCode)
        parcel.writeString(KComment)
        parcel.writeInt(Soncount)
        parcel.writeInt(KSonnum)
    }

    class Creator : Parcelable.Creator<KTypeEntity> {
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
