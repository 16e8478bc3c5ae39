/*
 * Holds one product line of a document, with pricing, quantity, unit, batch and serial-number
 * data, and lets it cross Android process or component boundaries as a Parcelable. writeToParcel
 * writes every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so the two must be changed together. Each nullable nested list is written as a
 * presence flag, then a size, then each element's own parcel form. A field added to the class must
 * be written and read at the same position in both methods, or every later field is read from the
 * wrong bytes.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Property order here is also the positional argument order used by createFromParcel, so
 * reordering properties silently swaps values of the same type.
 */
data class PTypeDetailEntity(
    val area: String,
    val barCode: String,
    //累计行次
    val cloRowNo: Int,
    //折扣
    val discount: Double,
    //折后单价
    val discountPrice: Double,
    //折后总计
    val discountTotal: Double,
    //排序
    val dlyOrder: Int,
    val imageList: MutableList<PTypeImageModel>?,
    val level: Int,
    val pComment: String,
    val pFullName: String,
    val pSonNum: Int,
    val pStatus: Int,
    val pTypeID: String,
    val pTypePriceList: MutableList<PTypePrice>?,
    val pTypeUnitList: MutableList<PTypeUnit>?,
    val pUserCode: String,
    val parID: String,
    val prec: Int,
    //价格
    val price: Double,
    //数量
    val qty: Double,
    val standard: String,
    val total: Double,
    val type: String, //0 空白行,1 颜色行
    val uName: String,
    //计量单位,0主计量,1是辅计量
    val unit: Int,
    val vchMemo: String,  //备注

    @SerializedName("SNManCode") val snManCode: Int,   //序列号管理 //1 直接入库，2序列号加密库入库

    @SerializedName("SNDataList") val snDataList: List<SNDataModel>? = emptyList(),

    val goodsOrderID: Int = 0,
    val goodsBatchID: String? = "",  //批次编码

    var jobNumber: String? = "",  //作业批号
    var outFactoryDate: String? = "", //出厂日期
    var usefulEndDate: String? = "", //有效截止日期
    var pJobManCode: Int,

    val assistUnitName : String? = "", //辅计量单位名称（商品资料如果没有，默认保持空）
    val standardName : String? = "", //规格名称
    val typeName : String? = "", //商品类别(商品属性)
    val usefulLifeDay: Int
) : Parcelable {

    /**
     * Named companion object acting as the Parcelable.Creator that Android looks up when
     * unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<PTypeDetailEntity> {
        /**
         * Reads fields strictly in the sequence writeToParcel wrote them; non-null String
         * properties are unwrapped with !!, so a parcel written by different code would throw
         * here.
         */
        override fun createFromParcel(parcel: Parcel): PTypeDetailEntity {
            val area = parcel.readString()!!
            val barCode = parcel.readString()!!
            val cloRowNo = parcel.readInt()
            val discount = parcel.readDouble()
            val discountPrice = parcel.readDouble()
            val discountTotal = parcel.readDouble()
            val dlyOrder = parcel.readInt()
            // A flag of 0 means the list was null; any other value is followed by a size and that
            // many image records, e.g. flag 1, size 2, then two PTypeImageModel records.
            val imgList: MutableList<PTypeImageModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<PTypeImageModel>()
                for (i in 0 until size) {
                    list.add(PTypeImageModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val level = parcel.readInt()
            val comment = parcel.readString()!!
            val pFullName = parcel.readString()!!
            val pSonNum = parcel.readInt()
            val pStatus = parcel.readInt()
            val pTypeID = parcel.readString()!!
            val pTypePriceList: MutableList<PTypePrice>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<PTypePrice>()
                for (i in 0 until size) {
                    // Price entries are rebuilt through the creator returned by creatorOf, while
                    // the other lists call their element class's CREATOR directly; either way the
                    // element must consume exactly what its writeToParcel wrote.
                    list.add(creatorOf<PTypePrice>().createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val pTypeUnitList: MutableList<PTypeUnit>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<PTypeUnit>()
                for (i in 0 until size) {
                    list.add(PTypeUnit.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val pUserCode = parcel.readString()!!
            val parID = parcel.readString()!!
            val prec = parcel.readInt()
            val price = parcel.readDouble()
            val qty = parcel.readDouble()
            val standard = parcel.readString()!!
            val total = parcel.readDouble()
            val type = parcel.readString()!!
            val uName = parcel.readString()!!
            val unit = parcel.readInt()
            val vchMemo = parcel.readString()!!
            val snManCode = parcel.readInt()

            // An empty serial-number list was written as flag 1 and size 0, so it comes back as an
            // empty list rather than null.
            val snDataList: MutableList<SNDataModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<SNDataModel>()
                for (i in 0 until size) {
                    list.add(SNDataModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val goodsOrderID = parcel.readInt()
            // These trailing strings are nullable properties, so readString results are passed
            // through without unwrapping and a written null stays null.
            val goodsBatchID = parcel.readString()

            val jobNumber = parcel.readString()
            val outFactoryDate = parcel.readString()
            val usefulEndDate = parcel.readString()
            val pJobManCode = parcel.readInt()

            val assistUnitName = parcel.readString()
            val standardName = parcel.readString()
            val typeName = parcel.readString()
            val usefulLifeDay = parcel.readInt()


            // Arguments are positional and must follow the constructor's declaration order, not
            // the read order; here both happen to match.
            return PTypeDetailEntity(
                area,
                barCode,
                cloRowNo,
                discount,
                discountPrice,
                discountTotal,
                dlyOrder,
                imgList,
                level,
                comment,
                pFullName,
                pSonNum,
                pStatus,
                pTypeID,
                pTypePriceList,
                pTypeUnitList,
                pUserCode,
                parID,
                prec,
                price,
                qty,
                standard,
                total,
                type,
                uName,
                unit,
                vchMemo,
                snManCode,
                snDataList,
                goodsOrderID,
                goodsBatchID,
                jobNumber,
                outFactoryDate,
                usefulEndDate,
                pJobManCode,

                assistUnitName,
                standardName,
                typeName,
                usefulLifeDay
            )

        }

        /**
         * Supplies the array type Android needs when unparcelling arrays of this class; entries
         * start as null.
         */
        override fun newArray(size: Int): Array<PTypeDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order defines the wire layout that createFromParcel depends on; moving or inserting a
     * write shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(barCode)
        dest.writeInt(cloRowNo)
        dest.writeDouble(discount)
        dest.writeDouble(discountPrice)
        dest.writeDouble(discountTotal)
        dest.writeInt(dlyOrder)
        // Null and non-null lists are told apart by the leading int, so an empty list writes 1
        // then 0, while null writes only 0.
        if (imageList != null) {
            dest.writeInt(1)
            dest.writeInt(imageList.size)
            for (pTypeImageModel in imageList) {
                // Nested elements are written with flags 0 regardless of the flags this method
                // received.
                pTypeImageModel.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(level)
        dest.writeString(pComment)
        dest.writeString(pFullName)
        dest.writeInt(pSonNum)
        dest.writeInt(pStatus)
        dest.writeString(pTypeID)

        // Same flag, size and elements layout as the image list; createFromParcel expects this
        // list second, after pTypeID.
        if (pTypePriceList != null) {
            dest.writeInt(1)
            dest.writeInt(pTypePriceList.size)
            for (pTypePrice in pTypePriceList) {
                pTypePrice.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }


        // Unit list follows the price list directly; if either list's element writes a different
        // number of values than its creator reads, all following fields are misread.
        if (pTypeUnitList != null) {
            dest.writeInt(1)
            dest.writeInt(pTypeUnitList.size)
            for (pTypeUnit in pTypeUnitList) {
                pTypeUnit.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeString(pUserCode)
        dest.writeString(parID)
        dest.writeInt(prec)
        dest.writeDouble(price)
        dest.writeDouble(qty)
        dest.writeString(standard)
        dest.writeDouble(total)
        dest.writeString(type)
        dest.writeString(uName)
        dest.writeInt(unit)
        dest.writeString(vchMemo)
        // snManCode is written before the serial list, matching the read in createFromParcel that
        // precedes the serial-list flag.
        dest.writeInt(snManCode)

        // The default emptyList value is not null, so objects built with the default write flag 1
        // and size 0.
        if (snDataList != null) {
            dest.writeInt(1)
            dest.writeInt(snDataList.size)
            for (SNDataModel in snDataList) {
                SNDataModel.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(goodsOrderID)
        dest.writeString(goodsBatchID)

        dest.writeString(jobNumber)
        dest.writeString(outFactoryDate)
        dest.writeString(usefulEndDate)
        dest.writeInt(pJobManCode)

        dest.writeString(assistUnitName)
        dest.writeString(standardName)
        dest.writeString(typeName)
        // Last value in the layout; new fields should be appended after it and read after
        // usefulLifeDay in createFromParcel.
        dest.writeInt(usefulLifeDay)
    }
}
