/*
 * Flattens an order-detail result and product lists into print and label models, formatting
 * numbers through extension helpers. transPrintData picks the order overload by runtime type,
 * copies header fields into a PrintEntity2, then builds product rows through printTransPType.
 * Those rows call getTypePrice and the assist-unit helpers. transLabelPrintData separately expands
 * products into one label per unit. No state is shared beyond the constants.
 */
package com.melmelia.easycrm.util

import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.LabelPrintPType
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.PrintAccount
import com.melmelia.easycrm.data.model.PrintEntity2
import com.melmelia.easycrm.data.model.PrintPType

/**
 * Padding appended to account names shorter than three characters in transPrintData.
 */
const val BLANK = "     "


/**
 * Price-type codes compared with prTypeID when picking label prices and row prices.
 */
private const val RETAIL_PRICE = "0001"

private const val DEFAULT_SELLING_PRICE1 = "0002"

private const val DEFAULT_SELLING_PRICE2 = "0003"

private const val DEFAULT_SELLING_PRICE3 = "0004"


/**
 * Only OrderDetailRv is handled; any other BaseReturnValue gives null, so callers must handle a
 * missing entity.
 */
fun transPrintData(result: BaseReturnValue): PrintEntity2? {
    return when (result) {
        is OrderDetailRv -> {
            PrintEntity2().apply {
                transPrintData(result, this)
            }
        }

        else -> {
            null
        }
    }
}



/**
 * A slash appears only when both parts are non-empty: "Ann","123" gives "Ann/123", "Ann","" gives
 * "Ann", and "","123" gives "123".
 */
fun packNameAndTel(name: String?, tel: String?): String {
    val n = name.emptyString()
    val t = tel.emptyString()
    return "$n${if (n.isNotEmpty()) { if (t.isNotEmpty()) "/" else "" } else "" }${t}"
}

fun transPrintData(result: OrderDetailRv, pe: PrintEntity2) {
    // The price flag is turned into an Int for price and amount fields, while receivable and
    // payable fields below pass checkAuth as it stands.
    val priceAuth = if (result.priceCheckAuth) 1 else 0
    pe.apply {
        title = OrderType.getName(result.vchType)
        VchType = result.vchType
        Number = result.number.emptyString()
        Summary = result.summary.emptyString()
        BName = result.bFullName.emptyString()
        Person = result.person.emptyString()
        TelAndAddress = result.telAndAddress.emptyString()
        PersonAndTel = packNameAndTel(result.person, result.telAndAddress)
        Address = result.address.emptyString()
        InputName = result.inputName.emptyString()
        EName = result.eFullName.emptyString()
        KName = result.kFullName.emptyString()
        KOutName = result.kFullName2.emptyString()
        Date = result.date
        Comment = result.comment.emptyString()
        // The safe calls make Total null when pLs is null; otherwise it sums discountTotal over
        // every line.
        Total = result.pLs?.sumOf { it.discountTotal }?.keepAuthAmount(priceAuth)
        YH = result.preferential.keepAmountDecimalToString()
        YHTotal = result.youHuiHou.keepAuthAmount(priceAuth)
        QtyTotal = result.statisticalQty.keepQtyDecimal()
        ArTotal = result.arTotal.keepAuthAmount( result.checkAuth)
        ApTotal = result.apTotal.keepAuthAmount( result.checkAuth)
        BCYSYF = result.bcysyf.keepAuthAmount( result.checkAuth)
        CQYS = result.cqys.keepAuthAmount( result.checkAuth)
        LJYSYF = result.ljysyf.keepAuthAmount( result.checkAuth)
        OutMoney = result.outMoney.keepAuthAmount(priceAuth)
        InMoney = result.inMoney.keepAuthAmount(priceAuth)
        inTotal = result.inNum.keepQtyDecimal()
        outTotal = result.outNum.keepQtyDecimal()
// 获取费用的类别
        if (!result.aTypeList.isNullOrEmpty()) {
            // The list is created only for a non-empty aTypeList; otherwise AccountSubjects keeps
            // whatever the new entity holds.
            AccountSubjects = mutableListOf()
            result.aTypeList?.forEach {
                var hm=it.aFullName
                // Short names are padded, e.g. a two-character name gets five spaces appended, so
                // narrow labels still fill a column.
                if(hm.length<3){
                    hm=it.aFullName+ BLANK
                }
                AccountSubjects.add(PrintAccount(hm,it.total.keepAmountDecimalToString(),it.comment))
            }
        }
        if(result.aType!=null){
            // 收款账号信息
            RPAccounts= mutableListOf()
            // A single receiving-account entry is built, always with an empty comment.
            RPAccounts.add(PrintAccount(result.aType?.aFullName,result.aType?.total?.keepAmountDecimalToString(),""))
        }


        // 商品信息
        PList=result.pLs.printTransPType(priceAuth)
        PList2=result.pLs2.printTransPType(priceAuth)
        // 计算多单位（辅料）
        AssistQtyOneTotal=(result.pLs?.sumOf { getAssistQty(it.pTypeUnitList,it.qty,it.unit) } ?: 0.0).keepQtyDecimal()
        QrCode = result.qrCode.orEmpty()
    }
}


/**
 * Builds one label per product and unit pair, so a product with no units yields no label.
 */
fun transLabelPrintData(ptype:List<PType>):List<LabelPrintPType>{
    val list= mutableListOf<LabelPrintPType>()
    ptype.forEach { pitem->
        pitem.pTypeUnitList.orEmpty().forEach { uitem->
            list.add(LabelPrintPType().apply {
                pTypeName=pitem.pFullName ?: ""
                pTypeID=pitem.pTypeID ?: ""
                uname=uitem.unit1
                pUserCode=pitem.pUserCode.toString()
                barCode=uitem.barCode
                uRate=uitem.uRate
                ordID=uitem.ordID
                // The price fields start empty so that a price type with no matching entry prints
                // blank.
                lsj="";ysj1="";ysj2="";ysj3="";zhj="";zdsj=""
                if (pitem.pTypePriceList.orEmpty().isNotEmpty()) {
                    pitem.pTypePriceList?.forEach {
                        // Only prices for this unit count, matched by unitID against the unit's
                        // ordID. A later entry of the same type overwrites an earlier one. "%.2f"
                        // turns 3.5 into "3.50" using the default locale.
                        if (uitem.ordID == it.unitID){
                            if (it.prTypeID == RETAIL_PRICE){
                                lsj =String.format("%.2f", it.price)
                            }
                            if (it.prTypeID == DEFAULT_SELLING_PRICE1){
                                ysj1 =String.format("%.2f", it.price)
                            }
                            if (it.prTypeID == DEFAULT_SELLING_PRICE2){
                                ysj2 =String.format("%.2f", it.price)
                            }
                            if (it.prTypeID == DEFAULT_SELLING_PRICE3){
                                ysj3 =String.format("%.2f", it.price)
                            }
                            if (it.prTypeID == "0102"){
                                zhj =String.format("%.2f", it.price)
                            }
                            if (it.prTypeID == "0103"){
                                zdsj =String.format("%.2f", it.price)
                            }
                        }
                    }
                }

                standard= pitem.standard ?: ""
                type= pitem.type ?: ""
            })
        }
    }

    return list
}
/**
 * A null or empty receiver gives an empty list; otherwise there is one row per entity, in input
 * order.
 */
fun List<PTypeDetailEntity>?.printTransPType(priceAuth:Int): List<PrintPType> {
    val lst= mutableListOf<PrintPType>()

    if (!this.isNullOrEmpty()) {

        forEach {

            lst.add(PrintPType().apply {
                PTypeName=it.pFullName.printEmptyStr()
                PUserCode=it.pUserCode.printEmptyStr()
                Standard=it.standard.printEmptyStr()
                Type=it.type.printEmptyStr()
                Area=it.area.printEmptyStr()
                Qty=it.qty.keepQtyDecimal()
                Uname=it.uName
                Price=it.price.keepAuthPrice(priceAuth)
                PStatus = it.pStatus
                // Gift rows (PStatus 1) print a zero price and the word "赠品" instead of the
                // discount total.
                if(PStatus==1){
                    Price=0.0.keepAuthPrice(priceAuth)
                }
                DiscountTotal=if(PStatus==1) "赠品" else it.discountTotal.keepAuthAmount(priceAuth)
                Discount=it.discount.keepDiscountDecimalToString()
                BarCode = it.barCode.printEmptyStr()
                Remarks = it.vchMemo.printEmptyStr()
                JobNumber = it.jobNumber.printEmptyStr()
                OutFactoryDate = it.outFactoryDate.printEmptyStr()
                UsefulEndDate = it.usefulEndDate.printEmptyStr()
                UsefulLifeDay = it.usefulLifeDay.toString()

                RetailPrice = getTypePrice(it.pTypePriceList, RETAIL_PRICE,it.unit)
                DefaultSellingPrice1 = getTypePrice(it.pTypePriceList, DEFAULT_SELLING_PRICE1,it.unit)
                DefaultSellingPrice2 = getTypePrice(it.pTypePriceList, DEFAULT_SELLING_PRICE2,it.unit)
                DefaultSellingPrice3 = getTypePrice(it.pTypePriceList, DEFAULT_SELLING_PRICE3,it.unit)
                AssistQty = it.assistUnitName ?: ""
                // The shadowed it here is the unit, so this takes the name of the unit whose ordID
                // is 1.
                Uname1 = it.pTypeUnitList?.find { it.ordID ==1 }?.unit1
                AssistCountOne = getAssistQty1String(it.pTypeUnitList,it.qty,it.unit)

            })

        }
    }

    return lst
}

/**
 * 计算多单位辅料
 * @unitId 指定单位
 */
fun getAssistQty1String(pTypeUnitList:List<PTypeUnit>?,qty:Double,unitId:Int): String? {
    // The assist unit is the list's second entry. The result is null with fewer than two units or
    // when its uRate is 0. Example: qty 3 of a unit with uRate 12 and assist uRate 6 gives 3*12/6
    // = 6 formatted, followed by the assist unit name.
    pTypeUnitList?.getOrNull(1)?.let { assistUnit->
        if(assistUnit.uRate==0.0){
            return null
        }
        return "${(qty* (pTypeUnitList.find { it.ordID==unitId }?.uRate?:0.0)/assistUnit.uRate).keepQtyDecimal()}${assistUnit.unit1}"
    }?:return  null

}

/**
 * 计算多单位辅料
 * @unitId 指定单位
 */
fun getAssistQty(pTypeUnitList:List<PTypeUnit>?,qty:Double,unitId:Int):Double{
    pTypeUnitList?.run{
        // The ordID 1 unit's rate is the divisor; with no such unit the result is 0.0.
        val uRate=find { it.ordID==1 }?.uRate?:return 0.0
        if(uRate==0.0){
            return 0.0
        }

        // An unmatched unitId counts as uRate 0.0, giving 0.0. Example: qty 2 of a unit with
        // uRate 12, ordID 1 uRate 1, gives 2*12/1 = 24.0.
        return qty* (pTypeUnitList.find { it.ordID==unitId }?.uRate?:0.0) /uRate
    }
    // Reached only for a null unit list.
    return 0.0
}

/**
 * The first entry matching both unit and type wins. "0" is returned for a null or empty list, or
 * when nothing matches.
 */
private fun getTypePrice(priceList: List<PTypePrice>?, priceType: String,selectedUnitID:Int): String {
    if (priceList.isNullOrEmpty()) {
        return "0"
    }
    priceList.forEach {
        if (selectedUnitID==it.unitID && it.prTypeID == priceType) {
            return it.price.keepPriceDecimalToString()
        }
    }
    return "0"
}
