package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

// 商品小分类 品牌等
class GetPTypeListRv(
    val PriceCheckAuth: Int,
    val CostingAuth: Int,
    val ParID: String,
    val ParName: String,
    val StandardName: String,
    val TypeName: String,
    val UseShop: Int
) : BaseListRV<PType>() {
    /**
     * Parcel data has no field names, so the write order here must match the read order in
     * createFromParcel exactly: two ints, four strings, then UseShop.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(PriceCheckAuth)
        dest.writeInt(CostingAuth)
        dest.writeString(ParID)
        dest.writeString(ParName)
        dest.writeString(StandardName)
        dest.writeString(TypeName)
        dest.writeInt(UseShop)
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
            )
        }

        override fun newArray(size: Int): Array<GetPTypeListRv?> {
            return arrayOfNulls(size)
        }
    }
}
