/*
 * Holds one goods record that Gson fills from JSON, with SerializedName on the few fields whose
 * JSON keys differ from the property names, and lets Android pass it between components as a
 * Parcelable. writeToParcel emits nine Ints, fifteen Strings and ten Doubles, then each nested
 * list as a count followed by its elements. CREATOR.createFromParcel reads that same sequence back
 * into the constructor. The two methods share no state but must stay in lockstep: adding, removing
 * or reordering a field in one without the other shifts every later read.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 *商品实体信息
 */
data class CPPPDPType(
        var vchCode: Int,
        var prec: Int,
        var goodsNo: Int,
        var unitID: Int,
        var goodSorderid: Int,
        @SerializedName("SNManCode") var snManCode: Int,
        var dlyOrder: Int,
        var pJobManCode: Int,
        var usefulLifeDay: Int,
        var pTypeID: String? = null,
        var pTypeName: String? = null,
        @SerializedName("FZPDNum") var fzpdNum: String? = null,
        var jobNumber: String? = null,
        var proDate: String? = null,
        var usefulEndDate: String? = null,
        var unitName: String? = null,
        var pUserCode: String? = null,
        var area: String? = null,
        var standard: String? = null,
        var type: String? = null,
        var uBarCode: String? = null,
        var goodsBatchID: String? = null,
        var typeName: String? = null,
        var standardName: String? = null,
        var stockQty: Double,
        var qty: Double,
        var uRate: Double,
        var price: Double,
        var total: Double,
        @SerializedName("PDNum") var pdNum: Double,
        @SerializedName("YKNum") var ykNum: Double,
        @SerializedName("YKTotal") var ykTotal: Double,
        var retailPrice: Double,
        var retailTotal: Double,
        var pTypeUnitList: List<PTypeUnit> = listOf(),
        var imageList: List<PTypeImageModel> = listOf(),
        @SerializedName("SNDataList") var snDataList: List<SNDataModel> = listOf()
): Parcelable {
    /**
     * Named CREATOR so the Android runtime finds it as the Parcelable creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<CPPPDPType> {
        override fun createFromParcel(parcel: Parcel): CPPPDPType {
            // Kotlin evaluates constructor arguments left to right, so the reads below consume the
            // parcel in write order. Each list argument first reads its count, then calls the
            // element creator that many times, so a count of 2 rebuilds two PTypeUnit entries and
            // a count of 0 yields an empty list.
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

        /**
         * Returns an array of the requested size holding only nulls, for the runtime to fill.
         */
        override fun newArray(size: Int): Array<CPPPDPType?> = arrayOfNulls(size)
    }

    /**
     * Zero means no special objects such as file descriptors are flagged in the contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format that createFromParcel expects, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vchCode)
        parcel.writeInt(prec)
        parcel.writeInt(goodsNo)
        parcel.writeInt(unitID)
        parcel.writeInt(goodSorderid)
        parcel.writeInt(snManCode)
        parcel.writeInt(dlyOrder)
        parcel.writeInt(pJobManCode)
        parcel.writeInt(usefulLifeDay)
        // writeString accepts null and readString returns it as null, so the nullable String
        // fields round-trip without an extra marker.
        parcel.writeString(pTypeID)
        parcel.writeString(pTypeName)
        parcel.writeString(fzpdNum)
        parcel.writeString(jobNumber)
        parcel.writeString(proDate)
        parcel.writeString(usefulEndDate)
        parcel.writeString(unitName)
        parcel.writeString(pUserCode)
        parcel.writeString(area)
        parcel.writeString(standard)
        parcel.writeString(type)
        parcel.writeString(uBarCode)
        parcel.writeString(goodsBatchID)
        parcel.writeString(typeName)
        parcel.writeString(standardName)
        // The ten Doubles come after all the Strings, matching the ten readDouble calls on the
        // read side.
        parcel.writeDouble(stockQty)
        parcel.writeDouble(qty)
        parcel.writeDouble(uRate)
        parcel.writeDouble(price)
        parcel.writeDouble(total)
        parcel.writeDouble(pdNum)
        parcel.writeDouble(ykNum)
        parcel.writeDouble(ykTotal)
        parcel.writeDouble(retailPrice)
        parcel.writeDouble(retailTotal)
        // The size goes first so the reader knows how many elements to build before the next list
        // starts; each element is written with flags 0.
        parcel.writeInt(pTypeUnitList.size)
        pTypeUnitList.forEach { temp ->
            temp.writeToParcel(parcel,0)
        }
        // Images follow units and SN data follows images, matching the argument order on the read
        // side.
        parcel.writeInt(imageList.size)
        imageList.forEach {temp ->
            temp.writeToParcel(parcel,0)
        }
        parcel.writeInt(snDataList.size)
        snDataList.forEach {temp ->
            temp.writeToParcel(parcel,0)
        }
    }
}
