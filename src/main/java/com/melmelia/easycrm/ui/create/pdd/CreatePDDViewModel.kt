/*
 * Backs a screen for creating a stocktake (PDD) order: it loads order settings and a number,
 * prices the chosen products with warehouse stock, checks them and submits them as one order.
 * Products live as mutable PType objects that the screen owns; fetchStocks changes them in place
 * and then signals pTypeListState. A past order can be reopened through createAgainOrder, which
 * rebuilds the product list and starts a stock lookup. The submitted request reads kTypeId,
 * eTypeId, vchCode and the current LiveData values, so these must be filled before createPDDOrder
 * is called.
 */
package com.melmelia.easycrm.ui.create.pdd

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CPPPDDetailIndex
import com.melmelia.easycrm.data.model.CPPPDIndex
import com.melmelia.easycrm.data.model.CPPPDPType
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAuthQty
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils

class CreatePDDViewModel : BaseViewModel() {

    /**
     * Cached response from getOrderSetting; it is only read back to fill the order number and the
     * two price permissions.
     */
    private var orderSetting: CPPGetOrderSettingRv? = null
    /**
     * Goes into the order header and into every packed line; it stays 0 unless a caller sets it.
     */
    var vchCode: Int = 0

    /**
     * Warehouse id sent with stock lookups and the submitted order; null becomes an empty string
     * in both.
     */
    var kTypeId: String? = null
    var kTypeName = MutableLiveData<String>()

    var totalTypeQty = MutableLiveData<String>()
    var totalQty = MutableLiveData<String>()

    val tips = MutableLiveData<String>()

    var priceCheckAuth = MutableLiveData<Int>()
    var priceModifyAuth = MutableLiveData<Int>()

    var orderNumber = MutableLiveData<String>()

    var eTypeId: String? = null
    var eTypeName = MutableLiveData<String>()

    /**
     * Carries no meaningful value; it is only poked after products change in place, so observers
     * redraw them.
     */
    var pTypeListState = MutableLiveData<Int>()

    var createResult = MutableLiveData<CreateReturnObj>()

    /**
     * Receives the rebuilt product list when an earlier order is reopened.
     */
    var againOrderPTypeState = MutableLiveData<List<PType>>()

    var titleValue = MutableLiveData<String>()

    var modifyType: ModifyType = ModifyType.CREATE

    /**
     * True only when calcTotal sees at least one product.
     */
    var enableClick = MutableLiveData<Boolean>()

    /**
     * A null entity does nothing; otherwise the header fields and products of the earlier order
     * are copied into this screen.
     */
    fun createAgainOrder(entity: CPPPDDetailIndex?, modifyType: ModifyType) {
        entity?.let { order ->
            this.modifyType = modifyType

            // Only the AGAIN mode sets a visible title; every other mode clears it.
            titleValue.value = when (modifyType) {
                ModifyType.CREATE -> ""
                ModifyType.MODIFY -> ""
                ModifyType.COPY -> ""
                ModifyType.AGAIN -> "新建盘点单"
                ModifyType.NONE -> ""
                ModifyType.SUSPEND -> ""
            }

            orderNumber.value = order.number //订单编号
            kTypeName.value = order.kTypeName //仓库
            // Must be set before transPTypeData runs below, because that method starts a stock
            // lookup that reads kTypeId.
            kTypeId = order.kTypeID //仓库ID
            eTypeId = order.eTypeID
            eTypeName.value = order.eTypeName
            var transPTypeListRS = order.transPTypeList
            // When the order has no ready-made product list, one is built from its raw lines,
            // which also refreshes stock from the network.
            if (transPTypeListRS.isEmpty()) {
                transPTypeListRS = transPTypeData(order.pList)
            }
            againOrderPTypeState.value = transPTypeListRS
        }

    }

    val enableSuspendOrder = MutableLiveData<Boolean>()

    val suspendedOrder = MutableLiveData<CPPPDDetailIndex>()

    fun getOrderSetting(VchType: Int, BTypeID: String) {
        // Of the three lambdas, the first does the work, the second shows the failure message and
        // the third clears the loading flag.
        launch({
            globalLoading.value = true
            CPPGetOrderSettingIn(
                VchType, BTypeID
            ).also {
                orderSetting = network.fetchOrderSetting(it)
                orderNumber.value = orderSetting?.orderNumber
                priceCheckAuth.value = orderSetting?.priceCheckAuth
                priceModifyAuth.value = orderSetting?.priceModifyAuth
            }
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Asks the server for an order number of the given voucher type and publishes it; failures go
     * to tips, not a toast.
     */
    fun getOrderNum(vChTypeID: Int, num: String) {
        launch({
            globalLoading.value = true
            GetOrderNumberIn(
                vChTypeID,
                num,
                ""
            ).also {
                orderNumber.value = network.fetchOrderNumber(it).obj
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Sends one stock query per product, keyed by product, unit and goods-order id, then writes
     * the results back into the same PType objects.
     */
    fun fetchStocks(updatePrice: Boolean, pTypes: List<PType>, KTypeID: String, BTypeID: String, VchType: Int) {
        launch({
            globalLoading.value = true
            val qtyList = arrayListOf<PTypeStockInfo>()
            pTypes.forEach {
                qtyList.add(
                    PTypeStockInfo(it.pTypeID ?: "", it.selectUnitID, it.goodsOrderID)
                )
            }
            GetGoodsStocksIn(
                BTypeID,
                KTypeID,
                qtyList,
                VchType
            ).also {
                // Every product is first reset to zero stock, zero price and the default price
                // label, so a product absent from the reply keeps those values.
                network.fetchGoodStocks(it).obj.also { list ->
                    pTypes.forEach { p ->
                        p.stockQty = 0.0
                        p.goodPrice = 0.0
                        p.selectPriceName = "默认价格"
                        list.forEach { s ->
                            if (p.pTypeID == s.pTypeID && p.selectUnitID == s.unitID && p.goodsOrderID == s.goodsOrderID) {
                                p.stockQty = s.qty
                                p.goodPrice = s.price
                                // With updatePrice false the chosen price is kept, though the
                                // label is still reset; for example, with pStatus 0, price 0.0 and
                                // defaultPrice 12.5, selectPrice becomes 12.5, while any other
                                // pStatus marks the line as a gift at price 0.
                                if (updatePrice) {
                                    if (p.pStatus == 0) {
                                        //补充价格，优先取，促销价，没有促销价的取定价
                                        if (s.price == 0.0) {
                                            //取定价
                                            p.selectPrice = s.defaultPrice
                                        } else {
                                            //取促销价
                                            p.selectPrice = s.price
                                        }
                                        p.selectPriceName = "默认价格"
                                    } else {
                                        p.selectPriceName = "赠品"
                                        p.selectPrice = 0.0
                                    }
                                }
                            }
                        }
                    }
                    LiveDataUtils.update(pTypeListState)
                }
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Any line with a count of exactly 0 stops submission with a tip and no request; an empty list
     * passes this check.
     */
    fun createPDDOrder(mData: List<PType>) {
        for (p in mData) {
            if (p.selectCount == 0.0) {
                tips.value = "盘点数量不能为0"
                return
            }
        }
        launch({
            globalLoading.value = true
            createPDDOrderRequestIn(mData).also { pddOrder ->
                network.createPDDOrder(pddOrder).also {
                    // The saved suspended stocktake draft is cleared only after the server accepts
                    // the order.
                    SuspendOrderUtils.cleanSuspendedOrder(OrderType.PDD.id)
                    createResult.value = it
                }
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    private fun createPDDOrderRequestIn(data: List<PType>): CPPPDIndex {
        // Today's date fills all three date fields; null ids and names are sent as empty strings.
        return CPPPDIndex(
            OrderType.PDD.id,
            vchCode,
            0,
            getToday(),
            getToday(),
            orderNumber.value ?: "",
            "",
            eTypeId ?: "",
            eTypeName.value ?: "",
            kTypeId ?: "",
            kTypeName.value ?: "",
            getToday(),
            "",
            "",
            "",
            0.0,
            packData(data)
        )
    }

    /**
     * Turns each product into an order line; the line amount is price times count and the base
     * quantity is count times unit rate, e.g. count 3, rate 12, price 2.5 gives 7.5 and 36.
     */
    private fun packData(mData: List<PType>): List<CPPPDPType> {
        return arrayListOf<CPPPDPType>().also { pList ->
            mData.forEach { p ->
                pList.add(
                    CPPPDPType(
                        vchCode,
                        p.prec,
                        p.goodsOrderID,
                        p.selectUnitID,
                        p.goodsOrderID,
                        p.snManCode ?: 0,
                        0,
                        p.pJobManCode,
                        p.usefulLifeDay,
                        p.pTypeID,
                        p.pFullName,
                        "",
                        p.jobNumber ?: "",
                        p.outFactoryDate ?: "",
                        p.usefulEndDate ?: "",
                        p.selectUnitName ?: "",
                        p.pUserCode ?: "",
                        p.area ?: "",
                        p.standard ?: "",
                        p.type ?: "",
                        p.barCode ?: "",
                        p.goodsBatchID ?: "",
                        null,
                        null,
                        p.stockQty,
                        p.selectCount,
                        p.selectRate,
                        p.selectPrice,
                        p.selectPrice * p.selectCount,
                        p.selectCount * p.selectRate,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        p.pTypeUnitList ?: emptyList(),
                        p.imageList ?: emptyList(),
                        p.snDataList ?: emptyList()
                    )
                )
            }
        }
    }


    /**
     * The total is a sum of counts, not of base-unit quantities, so 2 boxes and 5 pieces give 7.
     */
    fun calcTotal(mData: List<PType>) {
        var total = 0.0
        for (p in mData) {
            total = add(total, p.selectCount)
        }
        val typeSize = mData.size
        enableClick.value = typeSize != 0
        // Both totals are HTML-styled text with the number in a highlight colour, for the view to
        // render.
        totalTypeQty.value = "共 <font color='#FE8056'>$typeSize</font> 种商品</font>"
        totalQty.value = "盘点数量：<font color='#FE8056'>${total.keepAuthQty(1)}</font>"
    }


    /**
     * Returns the entries of pList whose key from getPTypeID also occurs in pType, keeping one per
     * key: the first in pList order.
     */
    fun tryFindPTypeFromAddedList(pList: List<PType>, pType: List<PType>): List<PType> {
        return arrayListOf<PType>().also {
            for (x in pList) {
                for (y in pType) {
                    if (getPTypeID(x) == getPTypeID(y)) {
                        it.add(x)
                    }
                }
            }
        }.groupBy {
            getPTypeID(it)
        }.let {
            it.entries.map { entry ->
                entry.value.first()
            }
        }
    }


    /**
     * Rebuilds editable products from saved order lines, then starts an asynchronous stock refresh
     * on the same objects.
     */
    fun transPTypeData(list: List<CPPPDPType>): ArrayList<PType> {
        val beNewOrderList = arrayListOf<PType>()
        for (p in list) {
            //容错处理
            var uName = p.unitName
            var uId = p.unitID
            var uRate = p.uRate
            var uBarCode = p.uBarCode
            for (unit in p.pTypeUnitList) {
                //容错处理，根据单位id找对应的单位名称
                if (unit.ordID == p.unitID) {
                    uName = unit.unit1
                    uId = unit.ordID
                    uRate = unit.uRate
                    break
                }
            }
            //赋值
            beNewOrderList.add(

                PType(
                    p.area,
                    "",
                    uBarCode,
                    0,
                    0,
                    0,
                    0.0,
                    p.imageList,
                    "",
                    p.pTypeName ?: "",
                    0,
                    p.pTypeID ?: "",
                    emptyList(),
                    arrayListOf(),
                    p.pTypeUnitList,
                    p.pUserCode,
                    "",
                    p.prec,
                    0.0,
                    0.0,
                    p.standard,
                    0.0,
                    p.type,
                    p.qty,
                    0.0,
                    0,
                    p.price,
                    "默认价格",
                    0.0,
                    uId,
                    uName,
                    selectRate = uRate,
                    stockQty = p.stockQty,
                    pJobManCode = p.pJobManCode,
                    jobNumber = p.jobNumber,
                    outFactoryDate = p.proDate,
                    usefulEndDate = p.usefulEndDate,
                    usefulLifeDay = p.usefulLifeDay,
                    goodsOrderID = p.goodSorderid,
                    goodsBatchID = p.goodsBatchID,
                    snManCode = p.snManCode,
                    snDataList = p.snDataList,
                    isStop = 0,
                    standardName = p.standardName ?: "",
                    typeName = p.typeName ?: ""
                )


            )
        }
        // The refresh keeps the saved prices (updatePrice false) and sends no business-unit id; it
        // finishes after this method has already returned, so stock and price fields are filled in
        // later.
        fetchStocks(
            false,
            beNewOrderList,
            kTypeId ?: "",
            "",
            OrderType.PDD.id
        )

        return beNewOrderList
    }

    /**
     * Key used to treat products as equal: product id, goods-order id and status, e.g. "P1_3_0"; a
     * null part shows as the text null.
     */
    fun getPTypeID(p: PType) = "${p.pTypeID}_${p.goodsOrderID}_${p.pStatus}"
}
