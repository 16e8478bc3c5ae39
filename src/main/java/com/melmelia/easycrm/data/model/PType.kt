package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.div
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.mul
import com.melmelia.modulebase.utils.EncryptUtils

/**
 * Parcelable data class with a hand-written parcel layout. The select fields and the amount fields
 * are kept in step by the set methods below.
 */
data class PType(
    val Area: String? = null,
    val AssistUnitName: String? = null,
    var BarCode: String? = null,
    val CostMode: Int = 0,
    var CostingAuth: Int = 0,
    var CurruntUnitID: Int = 0,
    var GoodPrice: Double = 0.0, // 原售价
    var ImageList: List<PTypeImageModel>? = null,
    var KTypeID: String? = null,
    val PFullName: String? = null,
    val PSonNum: Int = 0,
    val PTypeID: String? = null, // 存货ID
    val PTypePriceList: List<PTypePrice>? = null,
    var HistoryPrice: List<CPPHistoryPrice>? = null,
    val PTypeUnitList: List<PTypeUnit>? = null,
    val PUserCode: String? = null,
    val ParID: String? = null,
    val Prec: Int = 0,
    var PriceValue: Double = 0.0,
    val Qty: Double = 0.0,
    val Standard: String? = null,
    var Total: Double = 0.0, // 提交数据的金额，实际商品金额
    val Type: String? = null,
    var selectCount: Double = 0.0,
    var selectGiftCount: Double = 0.0,
    var PStatus: Int = 0,
    var selectPrice: Double = 0.0,
    var selectPriceName: String? = "默认价格",
    var Discount: Double = 1.0,
    var selectUnitID: Int = 0,
    var selectUnitName: String? = "",
    var enableInputPrice: Boolean = false,    //是否可改价
    var selectRate: Double = 1.0,
    var selectGiftUnitID: Int = 0,
    var selectGiftUnitName: String? = "",
    var stockQty: Double = 0.0, // 库存数量
    var Comment: String? = "",
    val PJobManCode: Int,
    val JobNumberInfoList: List<PType>? = emptyList(),
    var JobNumber: String? = "",
    var OutFactoryDate: String? = "",
    var UsefulEndDate: String? = "",
    var UsefulLifeDay: Int,
    var GoodsOrder: Int = 0,
    var GoodsOrderID: Int = 0,
    var GoodsBatchID: String? = "",
    val SNManCode: Int? = 0,
    var SNDataList: List<SNDataModel>? = emptyList(),
    var IsStop: Int,
    val StandardName:String? = "",
    val TypeName:String? = "",
    var LastBillDate:String? = null,
    var UName:String? = null,
    var HistorySalePrice: Double = 0.0,
    var HistoryTotal: Double = 0.0,
    var HistoryQty: Double = 0.0,
    var DiscountTotal: Double = 0.0,// 折后金额
    var DiscountPrice: Double = 0.0,// 折后单价
    var Unit: Int = 0, // 选中的单位类型 0主单位 1辅助单位
    var Level: Int = 0, // 存货级别
    var ShopSaleStatus: Int = 0, // 活动标记
):Parcelable{
    // An MD5 of the listed fields joined with no separator, so the key changes when any of them
    // changes. Total, DiscountTotal, DiscountPrice and Comment are not part of it, and for
    // SNDataList only the size counts. A null PFullName or name joins as the text "null".
    fun buildPTypeDiffKey(): String {
        val rawString =
            PFullName +
                    Discount.toString() +
                    stockQty.toString() +
                    PStatus +
                    selectCount.toString() +
                    selectUnitID +
                    selectUnitName +
                    selectRate.toString() +
                    selectPrice.toString() +
                    selectGiftCount.toString() +
                    selectPriceName +
                    (SNDataList?:emptyList()).size
        // Falls back to an empty string when the MD5 helper returns null.
        return EncryptUtils.encryptMD5ToString(rawString)?:""
    }
    // Price drives the whole chain: Total, then DiscountTotal, then DiscountPrice, each rounded
    // before the next step uses it. Example: price 12.5, count 3, Discount 0.8 gives Total 37.5,
    // DiscountTotal 30.0, DiscountPrice 10.0.
    fun setPTypePrice(pTypeSalePrice: Double) {
        Log.e("反算方法","setPTypePrice")
        selectPrice = pTypeSalePrice
        Total = keepDecimalWithRound(
            mul(selectPrice, selectCount),
            DecimalConfigManager.getDitTotal()
        )
        DiscountTotal = keepDecimalWithRound(
            mul(Total,Discount), DecimalConfigManager.getDitTotal()
        )
        DiscountPrice = keepDecimalWithRound(
            div(DiscountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
    }

    // Works back from an entered discounted amount; Total and selectPrice stay as they are.
    // Example: Total 100, entry 85, count 4 gives Discount 0.85 and DiscountPrice 21.25.
    fun setPTypeDiscountAmount(pTypeDiscountTotal: Double) {
        Log.e("反算方法","setPTypeDiscountAmount")
        DiscountTotal = pTypeDiscountTotal
        Discount = keepDecimalWithRound(
            div(pTypeDiscountTotal, Total), DecimalConfigManager.getDitDiscount()
        ).let {
            // A rounded ratio of 0 is stored as 1.0, while DiscountTotal keeps the entered value,
            // so the two then disagree.
            if (it == 0.0) 1.0 else it
        }
        DiscountPrice = keepDecimalWithRound(
            div(DiscountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
    }

    // Same chain as setPTypePrice with the count changing instead: price 8, count 5, Discount 0.5
    // gives Total 40.0, DiscountTotal 20.0, DiscountPrice 4.0.
    fun setPTypeQty(pTypeQty: Double) {
        Log.e("反算方法","setPTypeQty")
        selectCount = pTypeQty
        Total = keepDecimalWithRound(
            mul(selectPrice, pTypeQty),
            DecimalConfigManager.getDitTotal()
        )
        DiscountTotal = keepDecimalWithRound(
            mul(Total, Discount), DecimalConfigManager.getDitTotal())
        DiscountPrice = keepDecimalWithRound(
            div(DiscountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()

        )
    }

    // A discount of 0 is treated as no discount, 1.0. DiscountTotal comes from the stored Total,
    // but DiscountPrice is rebuilt from selectPrice, so the two can disagree when Total was set
    // apart from price times count.
    fun setPTypeDiscount(pTypeDiscount: Double) {
        Log.e("反算方法","setPTypeDiscount")
        Discount = if (pTypeDiscount == 0.0){
            1.0
        } else{
            pTypeDiscount
        }
        DiscountTotal = keepDecimalWithRound(
            mul(Total,Discount) , DecimalConfigManager.getDitTotal())
        // With count 0 the subtotal uses a count of 1, so DiscountPrice still shows the unit price
        // after discount: price 10, Discount 0.9 gives 9.0.
        val subTotal = keepDecimalWithRound(
            mul(selectPrice,
                if (selectCount == 0.0) 1.0 else selectCount), DecimalConfigManager.getDitTotal())
        // 小计金额 默认价格 * 选中数量
        val discountTotal = keepDecimalWithRound(mul(subTotal,Discount), DecimalConfigManager.getDitTotal())
        // 折扣金额 小计金额 * 折扣
        DiscountPrice = keepDecimalWithRound(
            div(discountTotal,
                if (selectCount == 0.0) 1.0 else selectCount), DecimalConfigManager.getDitPrice())

    }

    // Works back from an entered discounted unit price; Total is left unchanged. Example: price
    // 20, entry 15, count 2 gives Discount 0.75 and DiscountTotal 30.0.
    fun setPTypeDiscountPrice(pTypeDiscountPrice: Double) {
        Log.e("反算方法","setPTypeDiscountPrice")
        DiscountPrice = pTypeDiscountPrice
        Discount = keepDecimalWithRound(div(pTypeDiscountPrice, selectPrice), DecimalConfigManager.getDitDiscount()).let {
            if (it == 0.0) 1.0 else it
        }
        // Uses the raw count, so a count of 0 gives DiscountTotal 0.
        DiscountTotal = keepDecimalWithRound(
            mul(DiscountPrice,selectCount), DecimalConfigManager.getDitTotal()
        )


    }

    // 反算
    fun setPTypeAmount(pTypeTotal: Double) {
        Log.e("反算方法","setPTypeAmount")
        Total = pTypeTotal
        selectPrice = keepDecimalWithRound(
            div(pTypeTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
        DiscountTotal = keepDecimalWithRound(
            mul(Total,Discount), DecimalConfigManager.getDitTotal())
        DiscountPrice = keepDecimalWithRound(
            div(DiscountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice())
    }

    // No file descriptors are written, so this is 0.
    override fun describeContents(): Int {
        return 0
    }

    // The field order written here is the parcel layout; createFromParcel must read the same types
    // in the same order, so a new field has to be added at the same position in both methods or
    // every later read shifts.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Area)
        dest.writeString(AssistUnitName)
        dest.writeString(BarCode)
        dest.writeInt(CostMode)
        dest.writeInt(CostingAuth)
        dest.writeInt(CurruntUnitID)
        dest.writeDouble(GoodPrice)
        // Each nullable list is written as a 1/0 presence flag, then its size, then its items; a
        // null list writes only the 0 and an empty list writes 1 and 0. ImageList is a var, so it
        // cannot be smart-cast and is re-read with !!.
        if (ImageList != null) {
            dest.writeInt(1)
            dest.writeInt(ImageList!!.size)
            for (imageItem in ImageList!!) {
                imageItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(KTypeID)
        dest.writeString(PFullName)
        dest.writeInt(PSonNum)
        dest.writeString(PTypeID)
        if (PTypePriceList != null) {
            dest.writeInt(1)
            dest.writeInt(PTypePriceList.size)
            for (PTypePriceListItem in PTypePriceList) {
                PTypePriceListItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (HistoryPrice != null) {
            dest.writeInt(1)
            dest.writeInt(HistoryPrice!!.size)
            for (HistoryPriceItem in HistoryPrice!!) {
                HistoryPriceItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (PTypeUnitList != null) {
            dest.writeInt(1)
            dest.writeInt(PTypeUnitList.size)
            for (unitItem in PTypeUnitList) {
                unitItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(PUserCode)
        dest.writeString(ParID)
        dest.writeInt(Prec)
        dest.writeDouble(PriceValue)
        dest.writeDouble(Qty)
        dest.writeString(Standard)
        dest.writeDouble(Total)
        dest.writeString(Type)
        dest.writeDouble(selectCount)
        dest.writeDouble(selectGiftCount)
        dest.writeInt(PStatus)
        dest.writeDouble(selectPrice)
        dest.writeString(selectPriceName)
        dest.writeDouble(Discount)
        dest.writeInt(selectUnitID)
        dest.writeString(selectUnitName)
        // Boolean is stored as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (enableInputPrice) 1 else 0)
        dest.writeDouble(selectRate)
        dest.writeInt(selectGiftUnitID)
        dest.writeString(selectGiftUnitName)
        dest.writeDouble(stockQty)
        dest.writeString(Comment)
        dest.writeInt(PJobManCode)
        // JobNumberInfoList holds PType items, so each one writes this whole layout again,
        // including its own JobNumberInfoList.
        if (JobNumberInfoList != null) {
            dest.writeInt(1)
            dest.writeInt(JobNumberInfoList.size)
            for (JobNumberInfoItem in JobNumberInfoList) {
                JobNumberInfoItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(JobNumber)
        dest.writeString(OutFactoryDate)
        dest.writeString(UsefulEndDate)
        dest.writeInt(UsefulLifeDay)
        dest.writeInt(GoodsOrder)
        dest.writeInt(GoodsOrderID)
        dest.writeString(GoodsBatchID)

        // The nullable SNManCode uses the same 1/0 presence flag, so null survives the round trip
        // and is not turned into 0.
        if (SNManCode != null) {
            dest.writeInt(1)
            dest.writeInt(SNManCode)
        } else {
            dest.writeInt(0)
        }

        if (SNDataList != null) {
            dest.writeInt(1)
            dest.writeInt(SNDataList!!.size)
            for (SNDataItem in SNDataList!!) {
                SNDataItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(IsStop)
        dest.writeString(StandardName)
        dest.writeString(TypeName)
        dest.writeString(LastBillDate)
        dest.writeString(UName)
        dest.writeDouble(HistorySalePrice)
        dest.writeDouble(HistoryTotal)
        dest.writeDouble(HistoryQty)
        dest.writeDouble(DiscountTotal)
        dest.writeDouble(DiscountPrice)
        dest.writeInt(Unit)
        dest.writeInt(Level)
        dest.writeInt(ShopSaleStatus)
    }

    // Lists are rebuilt as ArrayList with capacity taken from the parcel.
    class Creator : Parcelable.Creator<PType> {
        override fun createFromParcel(parcel: Parcel): PType {
            val area = parcel.readString()
            val assistUnitName = parcel.readString()
            val barCode = parcel.readString()
            val costMode = parcel.readInt()
            val costingAuth = parcel.readInt()
            val curruntUnitID = parcel.readInt()
            val goodPrice = parcel.readDouble()
            var imageList: MutableList<PTypeImageModel>? = null
            if (parcel.readInt() != 0) {
                val imageListSize = parcel.readInt()
                imageList = ArrayList(imageListSize)
                // Counts down from the stored size; a size of 0 reads no items and leaves an empty
                // list, which stays distinct from null.
                var i = imageListSize
                while (i != 0) {
                    imageList.add(PTypeImageModel.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val KTypeID = parcel.readString()
            val PFullName = parcel.readString()
            val PSonNum = parcel.readInt()
            val PTypeID = parcel.readString()
            var pTypePriceList: MutableList<PTypePrice>? = null
            if (parcel.readInt() != 0) {
                val PTypePriceList_lsize = parcel.readInt()
                pTypePriceList = ArrayList(PTypePriceList_lsize)
                var i = PTypePriceList_lsize
                while (i != 0) {
                    pTypePriceList.add(PTypePrice.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            var historyPriceList: MutableList<CPPHistoryPrice>? = null
            if (parcel.readInt() != 0) {
                val HistoryPriceList_lsize = parcel.readInt()
                historyPriceList = ArrayList(HistoryPriceList_lsize)
                var i = HistoryPriceList_lsize
                while (i != 0) {
                    historyPriceList.add(CPPHistoryPrice.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            var pTypeUnitList: MutableList<PTypeUnit>? = null
            if (parcel.readInt() != 0) {
                val pTypeUnitList_lsize = parcel.readInt()
                pTypeUnitList = ArrayList(pTypeUnitList_lsize)
                var i = pTypeUnitList_lsize
                while (i != 0) {
                    pTypeUnitList.add(PTypeUnit.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val PUserCode = parcel.readString()
            val ParID = parcel.readString()
            val Prec = parcel.readInt()
            val PriceValue = parcel.readDouble()
            val Qty = parcel.readDouble()
            val Standard = parcel.readString()
            val Total = parcel.readDouble()
            val Type = parcel.readString()
            val selectCount = parcel.readDouble()
            val selectGiftCount = parcel.readDouble()
            val PStatus = parcel.readInt()
            val selectPrice = parcel.readDouble()
            val selectPriceName = parcel.readString()
            val Discount = parcel.readDouble()
            val selectUnitID = parcel.readInt()
            val selectUnitName = parcel.readString()
            val enableInputPrice = parcel.readInt() != 0
            val selectRate = parcel.readDouble()
            val selectGiftUnitID = parcel.readInt()
            val selectGiftUnitName = parcel.readString()
            val stockQty = parcel.readDouble()
            val Comment = parcel.readString()
            val PJobManCode = parcel.readInt()
            var jobNumberInfoList: MutableList<PType>? = null
            if (parcel.readInt() != 0) {
                val JobNumberInfoList_lsize = parcel.readInt()
                jobNumberInfoList = ArrayList(JobNumberInfoList_lsize)
                var i = JobNumberInfoList_lsize
                while (i != 0) {
                    // Nested PType items are read through the same CREATOR, mirroring the
                    // recursive write.
                    jobNumberInfoList.add(PType.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val JobNumber = parcel.readString()
            val OutFactoryDate = parcel.readString()
            val UsefulEndDate = parcel.readString()
            val UsefulLifeDay = parcel.readInt()
            val GoodsOrder = parcel.readInt()
            val GoodsOrderID = parcel.readInt()
            val GoodsBatchID = parcel.readString()
            var snManCode:Int? = null
            if (parcel.readInt() != 0) {
                snManCode = parcel.readInt()
            }
            var snDataList:MutableList<SNDataModel>? = null
            if (parcel.readInt() != 0) {
                val SnDataListSize = parcel.readInt()
                snDataList = ArrayList(SnDataListSize)
                var i = SnDataListSize
                while (i != 0) {
                    snDataList.add(SNDataModel.CREATOR.createFromParcel(parcel))
                    i--
                }
            }


            val isStop = parcel.readInt()
            val StandardName = parcel.readString()
            val TypeName = parcel.readString()
            val lastBillDate = parcel.readString()
            val UName = parcel.readString()
            val historySalePrice = parcel.readDouble()
            val historyTotal = parcel.readDouble()
            val historyQty = parcel.readDouble()
            val discountTotal = parcel.readDouble()
            val discountPrice = parcel.readDouble()
            val unit = parcel.readInt()
            val Level = parcel.readInt()
            val ShopSaleStatus = parcel.readInt()
            return PType(
                Area = area,
                AssistUnitName = assistUnitName,
                BarCode = barCode,
                CostMode = costMode,
                CostingAuth = costingAuth,
                CurruntUnitID = curruntUnitID,
                GoodPrice = goodPrice,
                ImageList = imageList,
                KTypeID = KTypeID,
                PFullName = PFullName,
                PSonNum = PSonNum,
                PTypeID = PTypeID,
                PTypePriceList = pTypePriceList,
                HistoryPrice = historyPriceList,
                PTypeUnitList = pTypeUnitList,
                PUserCode = PUserCode,
                ParID = ParID,
                Prec = Prec,
                PriceValue = PriceValue,
                Qty = Qty,
                Standard = Standard,
                Total = Total,
                Type = Type,
                selectCount = selectCount,
                selectGiftCount = selectGiftCount,
                PStatus = PStatus,
                selectPrice = selectPrice,
                selectPriceName = selectPriceName,
                Discount = Discount,
                selectUnitID = selectUnitID,
                selectUnitName = selectUnitName,
                enableInputPrice = enableInputPrice,
                selectRate = selectRate,
                selectGiftUnitID = selectGiftUnitID,
                selectGiftUnitName = selectGiftUnitName,
                stockQty = stockQty,
                Comment = Comment,
                PJobManCode = PJobManCode,
                JobNumberInfoList = jobNumberInfoList,
                JobNumber = JobNumber,
                OutFactoryDate = OutFactoryDate,
                UsefulEndDate = UsefulEndDate,
                UsefulLifeDay = UsefulLifeDay,
                GoodsOrder = GoodsOrder,
                GoodsOrderID = GoodsOrderID,
                GoodsBatchID = GoodsBatchID,
                SNManCode = snManCode,
                SNDataList = snDataList,
                IsStop = isStop,
                StandardName = StandardName,
                TypeName = TypeName,
                LastBillDate = lastBillDate,
                UName = UName,
                HistorySalePrice = historySalePrice,
                HistoryTotal = historyTotal,
                HistoryQty = historyQty,
                DiscountTotal = discountTotal,
                DiscountPrice = discountPrice,
                Unit = unit,
                Level = Level,
                ShopSaleStatus = ShopSaleStatus
            )
        }

        override fun newArray(i: Int): Array<PType?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PType> = Creator()
    }
}
