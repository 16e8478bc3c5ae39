/*
 * Holds the fields of a detail response and lets Android pass the object between components
 * through a Parcel. writeToParcel flattens the fields in declaration order and writes each list as
 * its size followed by each item's own parcel form. The secondary constructor reads them back in
 * that same order, and CREATOR builds instances through that constructor. Both sides must change
 * together, since one misplaced field shifts every later read.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import android.os.Parcel
import android.os.Parcelable

data class GetCPPPTypeDetailRv(
     var area: String,
     val barCode: String,
    val imageList: List<PTypeImageModel>,
     val level: Int,
     var pComment: String,
     val pFullName: String,
     val pTypeID: String,
     val modifyAndDeleteAuth: Int,
     val pTypePriceList: List<PTypePrice>,
     val pTypeUnitList: List<PTypeUnit>,
     val pUserCode: String,
     val parID: String,
     val parUserCode: String,
    val priceTypeList: List<CPPPriceType>,
     val standard: String,
     val type: String,
     val usefulLifeDay: Int,
     val standardName: String,
     val typeName: String,
     val pJobManCode: Int,
     val pTypeJobEditAuth: Int,
     val shopSaleStatus: Int
): BaseReturnValue(), Parcelable{
    // Lists are read as a count followed by that many items, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { PTypeImageModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        List(parcel.readInt()) { creatorOf<PTypePrice>().createFromParcel(parcel) },
        List(parcel.readInt()) { PTypeUnit.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { CPPPriceType.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt())

    /**
     * The order here is the wire format: it must mirror the Parcel constructor field for field, or
     * later values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every string written is a non-null property, which is what lets the constructor's
        // readString()!! calls succeed.
        parcel.writeString(area)
        parcel.writeString(barCode)
        // The count comes first so the constructor's List(readInt()) knows how many items to
        // rebuild; an empty list writes 0 and reads back empty.
        parcel.writeInt(imageList.size)
        imageList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(level)
        parcel.writeString(pComment)
        parcel.writeString(pFullName)
        parcel.writeString(pTypeID)
        parcel.writeInt(modifyAndDeleteAuth)
        parcel.writeInt(pTypePriceList.size)
        // These items are read back through creatorOf<PTypePrice>(), whose creator has to consume
        // exactly what each item writes here.
        pTypePriceList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(pTypeUnitList.size)
        pTypeUnitList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(pUserCode)
        parcel.writeString(parID)
        parcel.writeString(parUserCode)
        parcel.writeInt(priceTypeList.size)
        priceTypeList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(standard)
        parcel.writeString(type)
        parcel.writeInt(usefulLifeDay)
        parcel.writeString(standardName)
        parcel.writeString(typeName)
        parcel.writeInt(pJobManCode)
        parcel.writeInt(pTypeJobEditAuth)
        parcel.writeInt(shopSaleStatus)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the class's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<GetCPPPTypeDetailRv> {
        override fun createFromParcel(parcel: Parcel): GetCPPPTypeDetailRv {
            return GetCPPPTypeDetailRv(parcel)
        }

        override fun newArray(size: Int): Array<GetCPPPTypeDetailRv?> {
            return arrayOfNulls(size)
        }
    }
}
