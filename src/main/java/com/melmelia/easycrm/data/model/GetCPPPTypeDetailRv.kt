package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable by hand: every field is written and read in one fixed order, with each list sent as
 * its size then its items.
 */
data class GetCPPPTypeDetailRv(
     var Area: String,
     val BarCode: String,
    val ImageList: List<PTypeImageModel>,
     val Level: Int,
     var PComment: String,
     val PFullName: String,
     val PTypeID: String,
     val ModifyAndDeleteAuth: Int,
     val PTypePriceList: List<PTypePrice>,
     val PTypeUnitList: List<PTypeUnit>,
     val PUserCode: String,
     val ParID: String,
     val ParUserCode: String,
    val PriceTypeList: List<CPPPriceType>,
     val Standard: String,
     val Type: String,
     val UsefulLifeDay: Int,
     val StandardName: String,
     val TypeName: String,
     val PJobManCode: Int,
     val PTypeJobEditAuth: Int,
     val ShopSaleStatus: Int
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
        List(parcel.readInt()) { PTypePrice.CREATOR.createFromParcel(parcel) },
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
     * Keep this order identical to the Parcel constructor; a field moved or added on one side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Area)
        parcel.writeString(BarCode)
        // Size goes first so the constructor can build a list of that length; an empty list writes
        // 0 and reads back empty.
        parcel.writeInt(ImageList.size)
        ImageList.forEach{
            // Items are written inline without class info, so they are read back only through
            // PTypeImageModel.CREATOR.
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(Level)
        parcel.writeString(PComment)
        parcel.writeString(PFullName)
        parcel.writeString(PTypeID)
        parcel.writeInt(ModifyAndDeleteAuth)
        parcel.writeInt(PTypePriceList.size)
        PTypePriceList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(PTypeUnitList.size)
        PTypeUnitList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(PUserCode)
        parcel.writeString(ParID)
        parcel.writeString(ParUserCode)
        parcel.writeInt(PriceTypeList.size)
        PriceTypeList.forEach{
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(Standard)
        parcel.writeString(Type)
        parcel.writeInt(UsefulLifeDay)
        parcel.writeString(StandardName)
        parcel.writeString(TypeName)
        parcel.writeInt(PJobManCode)
        parcel.writeInt(PTypeJobEditAuth)
        parcel.writeInt(ShopSaleStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which this named companion
     * provides.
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
