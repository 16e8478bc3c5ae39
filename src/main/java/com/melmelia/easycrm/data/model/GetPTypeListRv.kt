package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

// 商品小分类 品牌等
class GetPTypeListRv(
    val priceCheckAuth: Int,
    val costingAuth: Int,
    val parID: String,
    val parName: String,
    val standardName: String,
    val typeName: String,
    val useShop: Int
) : BaseListRV<PType>() {
    /**
     * Parcel data has no field names, so the write order here must match the read order in
     * createFromParcel exactly: two ints, four strings, UseShop, then the list base's data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priceCheckAuth)
        dest.writeInt(costingAuth)
        dest.writeString(parID)
        dest.writeString(parName)
        dest.writeString(standardName)
        dest.writeString(typeName)
        dest.writeInt(useShop)
        writeListTo(dest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPTypeListRv> {
        override fun createFromParcel(parcel: Parcel): GetPTypeListRv {
            // Arguments are read in the same order as writeToParcel. The !! holds because all four
            // strings are non-null when written.
            return GetPTypeListRv(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            ).also { it.readListFrom(parcel) }
        }

        override fun newArray(size: Int): Array<GetPTypeListRv?> {
            return arrayOfNulls(size)
        }
    }
}
