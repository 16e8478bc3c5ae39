package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 *商品实体信息
 */
data class CPPPDPType(
        var VchCode: Int,
        var Prec: Int,
        var GoodsNo: Int,
        var UnitID: Int,
        var GoodSorderid: Int,
        var SNManCode: Int,
        var DlyOrder: Int,
        var PJobManCode: Int,
        var UsefulLifeDay: Int,
        var PTypeID: String? = null,
        var PTypeName: String? = null,
        var FZPDNum: String? = null,
        var JobNumber: String? = null,
        var ProDate: String? = null,
        var UsefulEndDate: String? = null,
        var UnitName: String? = null,
        var PUserCode: String? = null,
        var Area: String? = null,
        var Standard: String? = null,
        var Type: String? = null,
        var UBarCode: String? = null,
        var GoodsBatchID: String? = null,
        var TypeName: String? = null,
        var StandardName: String? = null,
        var StockQty: Double,
        var Qty: Double,
        var URate: Double,
        var Price: Double,
        var Total: Double,
        var PDNum: Double,
        var YKNum: Double,
        var YKTotal: Double,
        var RetailPrice: Double,
        var RetailTotal: Double,
        var PTypeUnitList: List<PTypeUnit> = listOf(),
        var ImageList: List<PTypeImageModel> = listOf(),
        var SNDataList: List<SNDataModel> = listOf()
): Parcelable {
    /**
     * Named CREATOR so the companion shows up as the static CREATOR field that Parcelable looks up
     * when rebuilding this class.
     */
    companion object CREATOR : Parcelable.Creator<CPPPDPType> {
        override fun createFromParcel(parcel: Parcel): CPPPDPType {
            // Parcel keeps values by position only, so these reads must follow writeToParcel
            // exactly: nine ints, fifteen nullable strings, ten doubles, then three counted lists.
            // Adding, dropping or reordering a field on one side only shifts every later read.
            return CPPPDPType(
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readInt(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readString(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                     parcel.readDouble(),
                    MutableList<PTypeUnit>(parcel.readInt()) { _ ->
                        PTypeUnit.CREATOR.createFromParcel(parcel)
                    },
                    MutableList<PTypeImageModel>(parcel.readInt()) { _ ->
                        PTypeImageModel.CREATOR.createFromParcel(parcel)
                    },
                    MutableList<SNDataModel>(parcel.readInt()) { _ ->
                        SNDataModel.CREATOR.createFromParcel(parcel)
                    }
            )
       }

        override fun newArray(size: Int): Array<CPPPDPType?> = arrayOfNulls(size)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order. Any change here needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(VchCode)
        parcel.writeInt(Prec)
        parcel.writeInt(GoodsNo)
        parcel.writeInt(UnitID)
        parcel.writeInt(GoodSorderid)
        parcel.writeInt(SNManCode)
        parcel.writeInt(DlyOrder)
        parcel.writeInt(PJobManCode)
        parcel.writeInt(UsefulLifeDay)
        // writeString takes null and readString gives it back, so the nullable String fields come
        // back as null.
        parcel.writeString(PTypeID)
        parcel.writeString(PTypeName)
        parcel.writeString(FZPDNum)
        parcel.writeString(JobNumber)
        parcel.writeString(ProDate)
        parcel.writeString(UsefulEndDate)
        parcel.writeString(UnitName)
        parcel.writeString(PUserCode)
        parcel.writeString(Area)
        parcel.writeString(Standard)
        parcel.writeString(Type)
        parcel.writeString(UBarCode)
        parcel.writeString(GoodsBatchID)
        parcel.writeString(TypeName)
        parcel.writeString(StandardName)
        parcel.writeDouble(StockQty)
        parcel.writeDouble(Qty)
        parcel.writeDouble(URate)
        parcel.writeDouble(Price)
        parcel.writeDouble(Total)
        parcel.writeDouble(PDNum)
        parcel.writeDouble(YKNum)
        parcel.writeDouble(YKTotal)
        parcel.writeDouble(RetailPrice)
        parcel.writeDouble(RetailTotal)
        // Each list is written as its size and then its elements. The reader builds a list of that
        // size and calls the element CREATOR once per index, in order. An empty list writes only
        // 0. Each element's own writeToParcel and CREATOR must also match.
        parcel.writeInt(PTypeUnitList.size)
        PTypeUnitList.forEach { temp ->
            temp.writeToParcel(parcel,0)
        }
        parcel.writeInt(ImageList.size)
        ImageList.forEach {temp ->
            temp.writeToParcel(parcel,0)
        }
        parcel.writeInt(SNDataList.size)
        SNDataList.forEach {temp ->
            temp.writeToParcel(parcel,0)
        }
    }
}
