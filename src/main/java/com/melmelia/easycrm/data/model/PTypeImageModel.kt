package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品大图
 *
 * 大图：URL
 * 小图：MobileThumbUrl
 */
data class PTypeImageModel(val PTypeID: String,
                           val URL: String,
                           val MobileThumbUrl: String,
                           val Size: Double,
                           var OrdID: Int) : Parcelable {

    //下面将这个类Parcelable功能补充完整。
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
    )

    /**
     * The write order must match the Parcel constructor. Changing one without the other shifts
     * values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PTypeID)
        parcel.writeString(URL)
        parcel.writeString(MobileThumbUrl)
        parcel.writeDouble(Size)
        parcel.writeInt(OrdID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the object named CREATOR to rebuild this class from a Parcel, so the
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<PTypeImageModel> {
        override fun createFromParcel(parcel: Parcel): PTypeImageModel {
            return PTypeImageModel(parcel)
        }

        override fun newArray(size: Int): Array<PTypeImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
