/*
 * Describes one goods image and lets it pass through an Android Parcel. With Gson, the JSON key
 * URL fills url through @SerializedName, while the other fields keep their own names. The Parcel
 * constructor reads the five fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品大图
 *
 * 大图：URL
 * 小图：MobileThumbUrl
 */
data class PTypeImageModel(val pTypeID: String,
                           @SerializedName("URL") val url: String,
                           val mobileThumbUrl: String,
                           val size: Double,
                           var ordID: Int) : Parcelable {

    //下面将这个类Parcelable功能补充完整。
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
    )

    /**
     * Writes three strings, then a double, then an int; swapping any two writes would shift every
     * later read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pTypeID)
        parcel.writeString(url)
        parcel.writeString(mobileThumbUrl)
        parcel.writeDouble(size)
        parcel.writeInt(ordID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTypeImageModel> {
        override fun createFromParcel(parcel: Parcel): PTypeImageModel {
            return PTypeImageModel(parcel)
        }

        /**
         * Returns an array whose slots are all null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<PTypeImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
