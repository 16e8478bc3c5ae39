package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class PTypeDetailEntity(
    val Area: String,
    val BarCode: String,
    //累计行次
    val CloRowNo: Int,
    //折扣
    val Discount: Double,
    //折后单价
    val DiscountPrice: Double,
    //折后总计
    val DiscountTotal: Double,
    //排序
    val DlyOrder: Int,
    val ImageList: MutableList<PTypeImageModel>?,
    val Level: Int,
    val PComment: String,
    val PFullName: String,
    val PSonNum: Int,
    val PStatus: Int,
    val PTypeID: String,
    val PTypePriceList: MutableList<PTypePrice>?,
    val PTypeUnitList: MutableList<PTypeUnit>?,
    val PUserCode: String,
    val ParID: String,
    val Prec: Int,
    //价格
    val Price: Double,
    //数量
    val Qty: Double,
    val Standard: String,
    val Total: Double,
    val Type: String, //0 空白行,1 颜色行
    val UName: String,
    //计量单位,0主计量,1是辅计量
    val Unit: Int,
    val VchMemo: String,  //备注

    val SNManCode: Int,   //序列号管理 //1 直接入库，2序列号加密库入库

    val SNDataList: List<SNDataModel>? = emptyList(),

    val GoodsOrderID: Int = 0,
    val GoodsBatchID: String? = "",  //批次编码

    var JobNumber: String? = "",  //作业批号
    var OutFactoryDate: String? = "", //出厂日期
    var UsefulEndDate: String? = "", //有效截止日期
    var PJobManCode: Int,

    val AssistUnitName : String? = "", //辅计量单位名称（商品资料如果没有，默认保持空）
    val StandardName : String? = "", //规格名称
    val TypeName : String? = "", //商品类别(商品属性)
    val UsefulLifeDay: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PTypeDetailEntity> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Nested items are read from
         * the same parcel, so each one advances the shared read position.
         */
        override fun createFromParcel(parcel: Parcel): PTypeDetailEntity {
            // The non-null String fields are always written non-null by writeToParcel, so !! holds
            // for parcels produced by this class.
            val area = parcel.readString()!!
            val barCode = parcel.readString()!!
            val CloRowNo = parcel.readInt()
            val discount = parcel.readDouble()
            val DiscountPrice = parcel.readDouble()
            val DiscountTotal = parcel.readDouble()
            val DlyOrder = parcel.readInt()
            // Each list is stored as a flag (0 for null, non-zero for present), then a count, then
            // the items. A null list and an empty list both survive the round trip as written.
            val imgList: MutableList<PTypeImageModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<PTypeImageModel>()
                for (i in 0 until size) {
                    // The item's creator must consume exactly what its own writeToParcel wrote.
                    // Otherwise every field after this list is misread.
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
                    list.add(PTypePrice.CREATOR.createFromParcel(parcel))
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
            val Price = parcel.readDouble()
            val Qty = parcel.readDouble()
            val Standard = parcel.readString()!!
            val Total = parcel.readDouble()
            val Type = parcel.readString()!!
            val UName = parcel.readString()!!
            val Unit = parcel.readInt()
            val VchMemo = parcel.readString()!!
            val SNManCode = parcel.readInt()

            // An SNDataList that defaulted to emptyList() is written with flag 1 and size 0, so it
            // comes back as an empty MutableList, not null.
            val SNDataList: MutableList<SNDataModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<SNDataModel>()
                for (i in 0 until size) {
                    list.add(SNDataModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val GoodsOrderID = parcel.readInt()
            // The nullable String fields are read without !!, so a null written for them stays
            // null.
            val GoodsBatchID = parcel.readString()

            val JobNumber = parcel.readString()
            val OutFactoryDate = parcel.readString()
            val UsefulEndDate = parcel.readString()
            val PJobManCode = parcel.readInt()

            val AssistUnitName = parcel.readString()
            val StandardName = parcel.readString()
            val TypeName = parcel.readString()
            val UsefulLifeDay = parcel.readInt()


            // Arguments are positional and follow the constructor's declaration order, which
            // differs in places from the local variable names.
            return PTypeDetailEntity(
                area,
                barCode,
                CloRowNo,
                discount,
                DiscountPrice,
                DiscountTotal,
                DlyOrder,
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
                Price,
                Qty,
                Standard,
                Total,
                Type,
                UName,
                Unit,
                VchMemo,
                SNManCode,
                SNDataList,
                GoodsOrderID,
                GoodsBatchID,
                JobNumber,
                OutFactoryDate,
                UsefulEndDate,
                PJobManCode,

                AssistUnitName,
                StandardName,
                TypeName,
                UsefulLifeDay
            )

        }

        /**
         * Slots start as null, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<PTypeDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are carried in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every value is written with no name or tag, so this order must match createFromParcel step
     * for step. Adding, removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Area)
        dest.writeString(BarCode)
        dest.writeInt(CloRowNo)
        dest.writeDouble(Discount)
        dest.writeDouble(DiscountPrice)
        dest.writeDouble(DiscountTotal)
        dest.writeInt(DlyOrder)
        // A flag of 1 followed by a size of 0 means an empty list. A flag of 0 alone means null,
        // and no size is written.
        if (ImageList != null) {
            dest.writeInt(1)
            dest.writeInt(ImageList.size)
            for (pTypeImageModel in ImageList) {
                // Items receive flags 0 rather than the flags passed to this method.
                pTypeImageModel.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(Level)
        dest.writeString(PComment)
        dest.writeString(PFullName)
        dest.writeInt(PSonNum)
        dest.writeInt(PStatus)
        dest.writeString(PTypeID)

        if (PTypePriceList != null) {
            dest.writeInt(1)
            dest.writeInt(PTypePriceList.size)
            for (pTypePrice in PTypePriceList) {
                pTypePrice.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }


        if (PTypeUnitList != null) {
            dest.writeInt(1)
            dest.writeInt(PTypeUnitList.size)
            for (pTypeUnit in PTypeUnitList) {
                pTypeUnit.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeString(PUserCode)
        dest.writeString(ParID)
        dest.writeInt(Prec)
        dest.writeDouble(Price)
        dest.writeDouble(Qty)
        dest.writeString(Standard)
        dest.writeDouble(Total)
        dest.writeString(Type)
        dest.writeString(UName)
        dest.writeInt(Unit)
        dest.writeString(VchMemo)
        dest.writeInt(SNManCode)

        if (SNDataList != null) {
            dest.writeInt(1)
            dest.writeInt(SNDataList.size)
            for (SNDataModel in SNDataList) {
                SNDataModel.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(GoodsOrderID)
        dest.writeString(GoodsBatchID)

        dest.writeString(JobNumber)
        dest.writeString(OutFactoryDate)
        dest.writeString(UsefulEndDate)
        dest.writeInt(PJobManCode)

        dest.writeString(AssistUnitName)
        dest.writeString(StandardName)
        dest.writeString(TypeName)
        dest.writeInt(UsefulLifeDay)
    }
}
