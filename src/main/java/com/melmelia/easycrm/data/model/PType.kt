/*
 * Holds one product line as a mutable Parcelable model, and six set methods keep the quantity,
 * unit price, amount, discount rate, discounted amount and discounted unit price in step whenever
 * one of them is edited. Each set method stores the edited value and then recomputes the values
 * that depend on it with the mul and div helpers. Amounts, prices and rates are rounded to
 * separate digit counts, which are read from DecimalConfigManager on every call. buildPTypeDiffKey
 * hashes the selection state into a string that changes when any part of that state changes.
 * writeToParcel and the nested Creator move every constructor field in one fixed order, so the two
 * must always be edited together.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.div
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.mul
import com.melmelia.modulebase.utils.EncryptUtils

/**
 * Gson maps SNManCode and SNDataList from those JSON names. pJobManCode, usefulLifeDay and isStop
 * have no defaults, so every caller must pass them, Creator included. In the set methods, total is
 * selectPrice × selectCount and discountTotal is total × discount. jobNumberInfoList holds further
 * PType instances, so one product can nest others.
 */
data class PType(
    val area: String? = null,
    val assistUnitName: String? = null,
    var barCode: String? = null,
    val costMode: Int = 0,
    var costingAuth: Int = 0,
    var curruntUnitID: Int = 0,
    var goodPrice: Double = 0.0, // 原售价
    var imageList: List<PTypeImageModel>? = null,
    var kTypeID: String? = null,
    val pFullName: String? = null,
    val pSonNum: Int = 0,
    val pTypeID: String? = null, // 存货ID
    val pTypePriceList: List<PTypePrice>? = null,
    var historyPrice: List<CPPHistoryPrice>? = null,
    val pTypeUnitList: List<PTypeUnit>? = null,
    val pUserCode: String? = null,
    val parID: String? = null,
    val prec: Int = 0,
    var priceValue: Double = 0.0,
    val qty: Double = 0.0,
    val standard: String? = null,
    var total: Double = 0.0, // 提交数据的金额，实际商品金额
    val type: String? = null,
    var selectCount: Double = 0.0,
    var selectGiftCount: Double = 0.0,
    var pStatus: Int = 0,
    var selectPrice: Double = 0.0,
    var selectPriceName: String? = "默认价格",
    var discount: Double = 1.0,
    var selectUnitID: Int = 0,
    var selectUnitName: String? = "",
    var enableInputPrice: Boolean = false,    //是否可改价
    var selectRate: Double = 1.0,
    var selectGiftUnitID: Int = 0,
    var selectGiftUnitName: String? = "",
    var stockQty: Double = 0.0, // 库存数量
    var comment: String? = "",
    val pJobManCode: Int,
    val jobNumberInfoList: List<PType>? = emptyList(),
    var jobNumber: String? = "",
    var outFactoryDate: String? = "",
    var usefulEndDate: String? = "",
    var usefulLifeDay: Int,
    var goodsOrder: Int = 0,
    var goodsOrderID: Int = 0,
    var goodsBatchID: String? = "",
    @SerializedName("SNManCode") val snManCode: Int? = 0,
    @SerializedName("SNDataList") var snDataList: List<SNDataModel>? = emptyList(),
    var isStop: Int,
    val standardName:String? = "",
    val typeName:String? = "",
    var lastBillDate:String? = null,
    var uName:String? = null,
    var historySalePrice: Double = 0.0,
    var historyTotal: Double = 0.0,
    var historyQty: Double = 0.0,
    var discountTotal: Double = 0.0,// 折后金额
    var discountPrice: Double = 0.0,// 折后单价
    var unit: Int = 0, // 选中的单位类型 0主单位 1辅助单位
    var level: Int = 0, // 存货级别
    var shopSaleStatus: Int = 0, // 活动标记
):Parcelable{
    // Joins the name and the selection state without separators: discount, stock, status, count,
    // unit id, name and rate, price, gift count, price name and the number of SN entries. It
    // returns the MD5 string from EncryptUtils, or an empty string if that is null. total,
    // discountTotal, discountPrice and comment are not in the key, so a change to only those
    // leaves the key unchanged.
    fun buildPTypeDiffKey(): String {
        // Kotlin's nullable String plus appends a null pFullName, selectUnitName or
        // selectPriceName as the text null. A null snDataList counts as size 0, so a null list and
        // an empty list give the same key.
        val rawString =
            pFullName +
                    discount.toString() +
                    stockQty.toString() +
                    pStatus +
                    selectCount.toString() +
                    selectUnitID +
                    selectUnitName +
                    selectRate.toString() +
                    selectPrice.toString() +
                    selectGiftCount.toString() +
                    selectPriceName +
                    (snDataList?:emptyList()).size
        return EncryptUtils.encryptMD5ToString(rawString)?:""
    }
    // Applies an edited unit price and recomputes total, discountTotal and discountPrice in that
    // order, each from the one before it. Example with two-digit rounding: price 12.5, count 4 and
    // discount 0.8 give total 50, discountTotal 40 and discountPrice 10.
    fun setPTypePrice(pTypeSalePrice: Double) {
        // Each recalculation method logs its own name at error level when it starts.
        Log.e("反算方法","setPTypePrice")
        selectPrice = pTypeSalePrice
        total = keepDecimalWithRound(
            mul(selectPrice, selectCount),
            DecimalConfigManager.getDitTotal()
        )
        discountTotal = keepDecimalWithRound(
            mul(total,discount), DecimalConfigManager.getDitTotal()
        )
        // A zero count divides by 1 instead of 0, so with count 0 the total, discountTotal and
        // discountPrice all come out as 0.
        discountPrice = keepDecimalWithRound(
            div(discountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
    }

    // Applies an edited discounted amount and derives the rate from the current total; total,
    // selectPrice and selectCount stay unchanged. Example: total 200 and a new discountTotal of
    // 180 give discount 0.9, and with count 3 they give discountPrice 60.
    fun setPTypeDiscountAmount(pTypeDiscountTotal: Double) {
        Log.e("反算方法","setPTypeDiscountAmount")
        discountTotal = pTypeDiscountTotal
        discount = keepDecimalWithRound(
            div(pTypeDiscountTotal, total), DecimalConfigManager.getDitDiscount()
        ).let {
            // A rate that rounds to 0, as when the entered amount is 0, is stored as 1.0, while
            // discountTotal keeps the entered value.
            if (it == 0.0) 1.0 else it
        }
        // The per-unit discounted price comes from the entered amount, and a zero count is treated
        // as 1.
        discountPrice = keepDecimalWithRound(
            div(discountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
    }

    // Applies an edited quantity using the current selectPrice and discount. Example: count 5,
    // price 8 and discount 0.5 give total 40, discountTotal 20 and discountPrice 4. Here the price
    // is multiplied by the real count, so count 0 gives a zero total.
    fun setPTypeQty(pTypeQty: Double) {
        Log.e("反算方法","setPTypeQty")
        selectCount = pTypeQty
        total = keepDecimalWithRound(
            mul(selectPrice, pTypeQty),
            DecimalConfigManager.getDitTotal()
        )
        discountTotal = keepDecimalWithRound(
            mul(total, discount), DecimalConfigManager.getDitTotal())
        discountPrice = keepDecimalWithRound(
            div(discountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()

        )
    }

    // Applies an edited discount rate, and 0 is stored as 1.0. The discountTotal property is
    // recomputed from the stored total. discountPrice instead comes from a fresh subtotal of
    // selectPrice × count, with count 0 treated as 1.
    fun setPTypeDiscount(pTypeDiscount: Double) {
        Log.e("反算方法","setPTypeDiscount")
        discount = if (pTypeDiscount == 0.0){
            1.0
        } else{
            pTypeDiscount
        }
        discountTotal = keepDecimalWithRound(
            mul(total,discount) , DecimalConfigManager.getDitTotal())
        // Example: selectPrice 10, count 0 and discount 0.9 give subTotal 10 and discountPrice 9,
        // while the discountTotal property becomes total × 0.9.
        val subTotal = keepDecimalWithRound(
            mul(selectPrice,
                if (selectCount == 0.0) 1.0 else selectCount), DecimalConfigManager.getDitTotal())
        // 小计金额 默认价格 * 选中数量
        val discountTotal = keepDecimalWithRound(mul(subTotal,discount), DecimalConfigManager.getDitTotal())
        // 折扣金额 小计金额 * 折扣
        discountPrice = keepDecimalWithRound(
            div(discountTotal,
                if (selectCount == 0.0) 1.0 else selectCount), DecimalConfigManager.getDitPrice())

    }

    // Applies an edited discounted unit price: the rate becomes that price over selectPrice, and
    // discountTotal becomes that price × count. total and selectPrice stay unchanged. Example:
    // selectPrice 20, a new price of 15 and count 4 give discount 0.75 and discountTotal 60.
    fun setPTypeDiscountPrice(pTypeDiscountPrice: Double) {
        Log.e("反算方法","setPTypeDiscountPrice")
        discountPrice = pTypeDiscountPrice
        // As in setPTypeDiscountAmount, a rate that rounds to 0 is stored as 1.0.
        discount = keepDecimalWithRound(div(pTypeDiscountPrice, selectPrice), DecimalConfigManager.getDitDiscount()).let {
            if (it == 0.0) 1.0 else it
        }
        // The real count is used here with no substitution, so count 0 gives discountTotal 0.
        discountTotal = keepDecimalWithRound(
            mul(discountPrice,selectCount), DecimalConfigManager.getDitTotal()
        )


    }

    // 反算
    fun setPTypeAmount(pTypeTotal: Double) {
        Log.e("反算方法","setPTypeAmount")
        // Works back from an edited pre-discount amount: selectPrice becomes total over count,
        // with count 0 treated as 1, and then discountTotal and discountPrice follow from the
        // unchanged discount. Example: total 90, count 3 and discount 0.9 give selectPrice 30,
        // discountTotal 81 and discountPrice 27.
        total = pTypeTotal
        // selectPrice is rounded to price digits, so a later price × count may not give back the
        // entered total. With two digits, total 10 over count 3 stores 3.33, and 3.33 × 3 is 9.99.
        selectPrice = keepDecimalWithRound(
            div(pTypeTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice()
        )
        discountTotal = keepDecimalWithRound(
            mul(total,discount), DecimalConfigManager.getDitTotal())
        discountPrice = keepDecimalWithRound(
            div(discountTotal, if (selectCount == 0.0) 1.0 else selectCount),
            DecimalConfigManager.getDitPrice())
    }

    // No field holds a file descriptor, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the format that Creator.createFromParcel reads back one value at
    // a time. Adding, removing or moving a field needs the same change in both places. The flags
    // argument is not passed on, and every nested item is written with 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(assistUnitName)
        dest.writeString(barCode)
        dest.writeInt(costMode)
        dest.writeInt(costingAuth)
        dest.writeInt(curruntUnitID)
        dest.writeDouble(goodPrice)
        // A nullable list is written as a 1 flag, then its size, then each element; a null list is
        // a lone 0. This keeps a null list and an empty list distinct after the round trip.
        // imageList is a var, so it needs !! because the compiler cannot smart-cast it.
        if (imageList != null) {
            dest.writeInt(1)
            dest.writeInt(imageList!!.size)
            for (imageItem in imageList!!) {
                imageItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(kTypeID)
        dest.writeString(pFullName)
        dest.writeInt(pSonNum)
        dest.writeString(pTypeID)
        // pTypePriceList is a val, so the compiler smart-casts it and no !! is needed.
        if (pTypePriceList != null) {
            dest.writeInt(1)
            dest.writeInt(pTypePriceList.size)
            for (PTypePriceListItem in pTypePriceList) {
                PTypePriceListItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (historyPrice != null) {
            dest.writeInt(1)
            dest.writeInt(historyPrice!!.size)
            for (HistoryPriceItem in historyPrice!!) {
                HistoryPriceItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (pTypeUnitList != null) {
            dest.writeInt(1)
            dest.writeInt(pTypeUnitList.size)
            for (unitItem in pTypeUnitList) {
                unitItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(pUserCode)
        dest.writeString(parID)
        dest.writeInt(prec)
        dest.writeDouble(priceValue)
        dest.writeDouble(qty)
        dest.writeString(standard)
        dest.writeDouble(total)
        dest.writeString(type)
        dest.writeDouble(selectCount)
        dest.writeDouble(selectGiftCount)
        dest.writeInt(pStatus)
        dest.writeDouble(selectPrice)
        dest.writeString(selectPriceName)
        dest.writeDouble(discount)
        dest.writeInt(selectUnitID)
        dest.writeString(selectUnitName)
        // The boolean is written as int 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (enableInputPrice) 1 else 0)
        dest.writeDouble(selectRate)
        dest.writeInt(selectGiftUnitID)
        dest.writeString(selectGiftUnitName)
        dest.writeDouble(stockQty)
        dest.writeString(comment)
        dest.writeInt(pJobManCode)
        // Each nested PType writes its full field set, including its own jobNumberInfoList, so the
        // write recurses to whatever depth the data has.
        if (jobNumberInfoList != null) {
            dest.writeInt(1)
            dest.writeInt(jobNumberInfoList.size)
            for (JobNumberInfoItem in jobNumberInfoList) {
                JobNumberInfoItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(jobNumber)
        dest.writeString(outFactoryDate)
        dest.writeString(usefulEndDate)
        dest.writeInt(usefulLifeDay)
        dest.writeInt(goodsOrder)
        dest.writeInt(goodsOrderID)
        dest.writeString(goodsBatchID)

        // snManCode is nullable, so it also gets a presence flag before its value.
        if (snManCode != null) {
            dest.writeInt(1)
            dest.writeInt(snManCode)
        } else {
            dest.writeInt(0)
        }

        if (snDataList != null) {
            dest.writeInt(1)
            dest.writeInt(snDataList!!.size)
            for (SNDataItem in snDataList!!) {
                SNDataItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(isStop)
        dest.writeString(standardName)
        dest.writeString(typeName)
        dest.writeString(lastBillDate)
        dest.writeString(uName)
        dest.writeDouble(historySalePrice)
        dest.writeDouble(historyTotal)
        dest.writeDouble(historyQty)
        // discountTotal and discountPrice come after the SN data and the text fields, and they
        // must be read back at the same position.
        dest.writeDouble(discountTotal)
        dest.writeDouble(discountPrice)
        dest.writeInt(unit)
        dest.writeInt(level)
        dest.writeInt(shopSaleStatus)
    }

    // Rebuilds a PType by reading each value in exactly the order writeToParcel wrote it, then
    // passes them all by name to the constructor.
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
            // A 0 flag leaves the list null. Otherwise, size elements are read with the element
            // type's creator while i counts down to 0.
            if (parcel.readInt() != 0) {
                val imageListSize = parcel.readInt()
                imageList = ArrayList(imageListSize)
                var i = imageListSize
                while (i != 0) {
                    imageList.add(PTypeImageModel.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val kTypeID = parcel.readString()
            val pFullName = parcel.readString()
            val pSonNum = parcel.readInt()
            val pTypeID = parcel.readString()
            var pTypePriceList: MutableList<PTypePrice>? = null
            if (parcel.readInt() != 0) {
                val pTypePriceList_lsize = parcel.readInt()
                pTypePriceList = ArrayList(pTypePriceList_lsize)
                var i = pTypePriceList_lsize
                while (i != 0) {
                    // Price entries are built through the creatorOf helper, unlike the other
                    // lists, which use a CREATOR field.
                    pTypePriceList.add(creatorOf<PTypePrice>().createFromParcel(parcel))
                    i--
                }
            }
            var historyPriceList: MutableList<CPPHistoryPrice>? = null
            if (parcel.readInt() != 0) {
                val historyPriceList_lsize = parcel.readInt()
                historyPriceList = ArrayList(historyPriceList_lsize)
                var i = historyPriceList_lsize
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
            val pUserCode = parcel.readString()
            val parID = parcel.readString()
            val prec = parcel.readInt()
            val priceValue = parcel.readDouble()
            val qty = parcel.readDouble()
            val standard = parcel.readString()
            val total = parcel.readDouble()
            val type = parcel.readString()
            val selectCount = parcel.readDouble()
            val selectGiftCount = parcel.readDouble()
            val pStatus = parcel.readInt()
            val selectPrice = parcel.readDouble()
            val selectPriceName = parcel.readString()
            val discount = parcel.readDouble()
            val selectUnitID = parcel.readInt()
            val selectUnitName = parcel.readString()
            // Any non-zero int becomes true, matching the 1 that writeToParcel writes.
            val enableInputPrice = parcel.readInt() != 0
            val selectRate = parcel.readDouble()
            val selectGiftUnitID = parcel.readInt()
            val selectGiftUnitName = parcel.readString()
            val stockQty = parcel.readDouble()
            val comment = parcel.readString()
            val pJobManCode = parcel.readInt()
            var jobNumberInfoList: MutableList<PType>? = null
            if (parcel.readInt() != 0) {
                val jobNumberInfoList_lsize = parcel.readInt()
                jobNumberInfoList = ArrayList(jobNumberInfoList_lsize)
                var i = jobNumberInfoList_lsize
                while (i != 0) {
                    // Nested products are read through this same Creator by way of CREATOR, which
                    // mirrors the recursive write.
                    jobNumberInfoList.add(PType.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val jobNumber = parcel.readString()
            val outFactoryDate = parcel.readString()
            val usefulEndDate = parcel.readString()
            val usefulLifeDay = parcel.readInt()
            val goodsOrder = parcel.readInt()
            val goodsOrderID = parcel.readInt()
            val goodsBatchID = parcel.readString()
            // An absent SN code stays null and does not take the constructor default of 0.
            var snManCode:Int? = null
            if (parcel.readInt() != 0) {
                snManCode = parcel.readInt()
            }
            var snDataList:MutableList<SNDataModel>? = null
            if (parcel.readInt() != 0) {
                val snDataListSize = parcel.readInt()
                snDataList = ArrayList(snDataListSize)
                var i = snDataListSize
                while (i != 0) {
                    snDataList.add(SNDataModel.CREATOR.createFromParcel(parcel))
                    i--
                }
            }


            val isStop = parcel.readInt()
            val standardName = parcel.readString()
            val typeName = parcel.readString()
            val lastBillDate = parcel.readString()
            val uName = parcel.readString()
            val historySalePrice = parcel.readDouble()
            val historyTotal = parcel.readDouble()
            val historyQty = parcel.readDouble()
            val discountTotal = parcel.readDouble()
            val discountPrice = parcel.readDouble()
            val unit = parcel.readInt()
            val level = parcel.readInt()
            val shopSaleStatus = parcel.readInt()
            // Named arguments mean the order of this call does not matter; only the reads above
            // must follow the write order.
            return PType(
                area = area,
                assistUnitName = assistUnitName,
                barCode = barCode,
                costMode = costMode,
                costingAuth = costingAuth,
                curruntUnitID = curruntUnitID,
                goodPrice = goodPrice,
                imageList = imageList,
                kTypeID = kTypeID,
                pFullName = pFullName,
                pSonNum = pSonNum,
                pTypeID = pTypeID,
                pTypePriceList = pTypePriceList,
                historyPrice = historyPriceList,
                pTypeUnitList = pTypeUnitList,
                pUserCode = pUserCode,
                parID = parID,
                prec = prec,
                priceValue = priceValue,
                qty = qty,
                standard = standard,
                total = total,
                type = type,
                selectCount = selectCount,
                selectGiftCount = selectGiftCount,
                pStatus = pStatus,
                selectPrice = selectPrice,
                selectPriceName = selectPriceName,
                discount = discount,
                selectUnitID = selectUnitID,
                selectUnitName = selectUnitName,
                enableInputPrice = enableInputPrice,
                selectRate = selectRate,
                selectGiftUnitID = selectGiftUnitID,
                selectGiftUnitName = selectGiftUnitName,
                stockQty = stockQty,
                comment = comment,
                pJobManCode = pJobManCode,
                jobNumberInfoList = jobNumberInfoList,
                jobNumber = jobNumber,
                outFactoryDate = outFactoryDate,
                usefulEndDate = usefulEndDate,
                usefulLifeDay = usefulLifeDay,
                goodsOrder = goodsOrder,
                goodsOrderID = goodsOrderID,
                goodsBatchID = goodsBatchID,
                snManCode = snManCode,
                snDataList = snDataList,
                isStop = isStop,
                standardName = standardName,
                typeName = typeName,
                lastBillDate = lastBillDate,
                uName = uName,
                historySalePrice = historySalePrice,
                historyTotal = historyTotal,
                historyQty = historyQty,
                discountTotal = discountTotal,
                discountPrice = discountPrice,
                unit = unit,
                level = level,
                shopSaleStatus = shopSaleStatus
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(i: Int): Array<PType?> {
            return arrayOfNulls(i)
        }
    }

    // Android looks up a static CREATOR field on Parcelable classes. @JvmField exposes this
    // property as that static field rather than through a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PType> = Creator()
    }
}
