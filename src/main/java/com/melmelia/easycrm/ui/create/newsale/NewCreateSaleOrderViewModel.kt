/*
 * Holds the state of an order screen while an order is created, modified, copied or restored from
 * a suspended copy, for the XSD order type or another vchType, and turns that state into a
 * create-order request. Initialization first loads the order settings through fetchSetting, which
 * fills orderSetting and the permission flags; adding products needs that setting, so product
 * loading runs in fetchSetting's callback. Product lines live in pTypeList, and stock and prices
 * fetched from the network are written into those same PType objects. calculatePTypeQtyAndAmount
 * derives the summary and settlement texts from the lines and footerDiscountMoney, checkCreateArgs
 * is meant to pass before createOrder, and trySuspendOrder saves a snapshot that
 * initModifyOrderArgs can load back.
 */
package com.melmelia.easycrm.ui.create.newsale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CheckPayInfoIn
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.GoodsStock
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.util.AESCBCUtil
import com.melmelia.easycrm.util.CustomSetting
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.WarehouseSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.sub
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.today
import com.tencent.bugly.crashreport.BuglyLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state for one order. Plain vars hold IDs and amounts used in requests, and the
 * MutableLiveData fields hold the texts the screen observes.
 */
class NewCreateSaleOrderViewModel : BaseViewModel() {

    /**
     * Chooses the order type for every request. Comparing it with OrderType.XSD.id picks the
     * customer/shipping labels over the supplier/receiving labels and turns on the default receive
     * amount.
     */
    var vchType = OrderType.XSD.id

    /**
     * Must be set before initModifyOrderArgs runs, because fetchSetting and that method read it to
     * decide whether the loaded order number, date and vchCode are kept.
     */
    var operationType = OperationType.CREATE
    /**
     * Stays 0 unless a MODIFY or SUSPEND order is loaded. It is sent as vchCode in the create
     * request and in the payment check.
     */
    private var updateVchCode = 0
    val orderNumber = MutableLiveData<String>()
    var orderDate = MutableLiveData(today)

    var customerId = ""
    val customerName = MutableLiveData<String>()
    val customerTitle = MutableLiveData<String>()
    var kTypeId = ""
    val kTypeName = MutableLiveData<String>()
    val kTypeTitle = MutableLiveData<String>()
    var eTypeId = ""
    val eTypeName = MutableLiveData<String>()

    var priceModifyAuth = MutableLiveData<Boolean>() // 价格是否允许修改
    var discountModifyAuth = MutableLiveData<Boolean>() // 折扣是否允许修改
    var priceCheckAuth = MutableLiveData<Boolean>() // 是否显示价格

    var pTypeList = MutableLiveData<List<PType>>()
    var pTypeQtyAndType = MutableLiveData<String>() // 已选商品：共 1 种商品,数量 1
    var pTypeAmount = MutableLiveData<String>() // 合计：¥100.00

    var footerPTypeAmount = MutableLiveData<String>() // 结算界面商品金额
    /**
     * Order-level discount amount. calculatePTypeQtyAndAmount subtracts it from the line totals,
     * for example 100.0 - 10.0 = 90.0 after discount.
     */
    var footerDiscountMoney = 0.0
    var footerAfterDiscountMoney = MutableLiveData<String>() // 结算界面折后金额
    /**
     * Amount sent as the received or paid money in the create request, the trade-number request
     * and the payment check. It is filled automatically only when fillReceive is on and the order
     * type is XSD.
     */
    var footerReceiveMoney = 0.0
    var footerReceiveMoneyLiveData = MutableLiveData<String>()
    var footerReceiveTitle = MutableLiveData<String>()
    var footerATypeId = ""
    var footerATypeName = MutableLiveData<String>()
    var footerATypeTitle = MutableLiveData<String>()
    var footerDiscountMoneyLiveData = MutableLiveData<String>()
    /**
     * Copied from the selected account and written into the suspended order's account entity.
     */
    var businessCode = ""
    /**
     * Sent as the summary in the create request and saved into suspended orders.
     */
    var summery = ""
    /**
     * Sent as the order's explain text. checkCreateArgs requires it to be non-empty when
     * orderWriteAnnex is set.
     */
    var explain = ""

    var createOrderResult = MutableLiveData<CreateReturnObj>()
    val tips = MutableLiveData<String>()

    var tradNo = MutableLiveData<String>()
    var needPay = MutableLiveData<Boolean>()

    /**
     * Null until fetchSetting succeeds. addPTypeFromLibAndUpdatePriceAndStock refuses to load
     * products while it is null.
     */
    private var orderSetting: CPPGetOrderSettingRv? = null
    /**
     * Read once when the view model is built and used by checkCreateArgs. switchUnit reads the
     * same key again on every call.
     */
    private val needCheckSerialNumber = decodeBool("FeatureSerialNumber") // 是否启用序列号
    private val fillReceive = decodeBool("SaleOrderCreateReceiveTotal") // 是否结算时默认填写收款金额

    /**
     * Running sums rebuilt from zero on every calculatePTypeQtyAndAmount call.
     */
    private var qty = 0.0
    private var total = 0.0

    val remark = MutableLiveData<String>()        // 摘要
    val comment = MutableLiveData<String>()       // 附加说明

    /**
     * Copied from the settings' orderWriteAnnex flag, where 1 means true.
     */
    var orderWriteAnnex = false // 是否必须填写附加说明
    val orderSelectAnnex = MutableLiveData<Boolean>() // 是否附加说明下拉

    var postingAuth = false

    /**
     * Copied from the settings' freebieAuth value.
     */
    var giftAuth = 0    // 赠品权限

    var modifySnPType: PType? = null // 需要修改序列号的单据明细

    var isClearOrderDiscount = false // 是否已重置单据折扣
    /**
     * Compared with each line's discount in checkResetOrderDiscount and set back to 1.0 once any
     * line differs.
     */
    var orderDiscount: Double = 1.0  // 单据折扣
    var resetOrderDiscount = MutableLiveData<String>() // 某一行折扣与单据折扣不一致时，通知重置单据折扣为1

    /**
     * Default handler as an ID/name pair, loaded in initCreateOrderArgs.
     */
    var eTypeInfo = Pair("", "")

    // 挂单相关
    val enableSuspendOrder = MutableLiveData<Boolean>() // 是否启用挂单功能
    val suspendedOrder = MutableLiveData<OrderDetailRv>() // 挂单的单据

    var billFrom = 0 // 单据来源

    /**
     * 新建单据时初始化数据
     */
    fun initCreateOrderArgs(pType: List<PType>) {
        operationType = OperationType.CREATE

        val customerDefaultSetting = getDefaultSetting(CustomSetting, vchType)
        customerId = customerDefaultSetting.first
        customerName.value = customerDefaultSetting.second
        customerTitle.value = if (vchType == OrderType.XSD.id) "客户" else "供应商"

        val kTypeDefaultSetting = getDefaultSetting(WarehouseSetting, vchType)
        kTypeId = kTypeDefaultSetting.first
        kTypeName.value = kTypeDefaultSetting.second

        kTypeTitle.value =
            if (vchType == OrderType.XSD.id) "发货仓库" else "收货仓库"

        eTypeInfo = getDefaultSetting(ETypeSetting, vchType)
        eTypeId = eTypeInfo.first
        eTypeName.value = eTypeInfo.second

        // The saved account is optional. Without it the account fields stay empty and
        // checkCreateArgs asks for an account only if the receive amount is non-zero.
        val accountInfo = decodeClass("AccountInfo", SelectData::class.java)
        accountInfo?.let {
            footerATypeId = it.id
            businessCode = it.businessCode
            footerATypeName.value = it.name
        }

        footerATypeTitle.value = if (vchType == OrderType.XSD.id) "收款账户" else "付款账户"

        footerReceiveTitle.value = if (vchType == OrderType.XSD.id) "收款金额" else "付款金额"

        // Product loading sits in the callback so that it runs after the settings request. The
        // callback runs where globalLoading is cleared, so orderSetting may still be null if the
        // request failed, and the add call then shows a tip.
        fetchSetting(CPPGetOrderSettingIn(vchType, customerId)) {
            if (pType.isNotEmpty() && vchType == OrderType.XSD.id) {
                if (customerId.isEmpty()) {
                    tips.value = "请先设置默认客户"
                    return@fetchSetting
                }
                if (kTypeId.isEmpty()) {
                    tips.value = "请先设置默认发货仓库"
                    return@fetchSetting
                }
                addPTypeFromLibAndUpdatePriceAndStock(true, true, pType)
            }
        }
    }

    /**
     * Fills the screen from an existing order, whether a server order or a suspended copy. The
     * number, date, vchCode and billFrom are copied only for MODIFY and SUSPEND; for other types
     * the number fetchSetting got from the server is kept.
     */
    fun initModifyOrderArgs(data: OrderDetailRv) {
        // A missing customer ID is sent as an empty string, so the settings are still fetched.
        fetchSetting(CPPGetOrderSettingIn(vchType, data.bTypeID ?: "")) {

            if (operationType == OperationType.MODIFY || operationType == OperationType.SUSPEND) {
                updateVchCode = data.vchCode
                orderNumber.value = data.number
                orderDate.value = data.date
                billFrom = data.billFrom
            }

            customerId = data.bTypeID ?: ""
            customerName.value = data.bFullName
            kTypeId = data.kTypeID ?: ""
            kTypeName.value = data.kFullName
            // Only the displayed discount text is restored here; footerDiscountMoney itself is not
            // assigned in this method.
            footerDiscountMoneyLiveData.value = data.preferential.keepAmountDecimalToString()

            customerTitle.value = if (vchType == OrderType.XSD.id) "客户" else "供应商"

            kTypeTitle.value =
                if (vchType == OrderType.XSD.id) "发货仓库" else "收货仓库"

            footerATypeTitle.value = if (vchType == OrderType.XSD.id) "收款账户" else "付款账户"

            footerReceiveTitle.value = if (vchType == OrderType.XSD.id) "收款金额" else "付款金额"

            data.aType?.let {
                footerATypeId = it.aTypeID
                footerATypeName.value = it.aFullName
                businessCode = it.businessCode
                footerReceiveMoneyLiveData.value = it.total.keepPriceDecimalToString()
            }

            eTypeId = data.eTypeID ?: ""
            eTypeName.value = data.eFullName

            // An empty trade number is ignored, so tradNo keeps its earlier value.
            data.tradeNo?.let {
                if (it.isNotEmpty()) {
                    tradNo.value = it
                }
            }

            // Suspended copies carry ready PType objects in transPTypeList; otherwise the server
            // detail list pLs is converted by transData. Both paths pass updatePTypePrice = false,
            // so the saved prices stay and only the stock quantity and goodPrice are refreshed.
            if (data.transPTypeList.isNullOrEmpty()) {
                data.pLs?.let { pLs ->
                    addPTypeFromLibAndUpdatePriceAndStock(
                        true,
                        false,
                        transData(pLs)
                    )
                }
            } else {
                addPTypeFromLibAndUpdatePriceAndStock(
                    true,
                    false,
                    data.transPTypeList ?: emptyList()
                )
            }

            remark.value = data.summary ?: ""
            comment.value = data.comment ?: ""
        }
    }

    /**
     * Fetches the order settings and copies each permission flag, where an integer 1 means true.
     * onFinish runs in the last lambda together with clearing globalLoading, so callers chain
     * their work after the request.
     */
    private fun fetchSetting(request: CPPGetOrderSettingIn, onFinish: () -> Unit = {}) {
        launch(
            {
                globalLoading.value = true
                val rv = network.fetchOrderSetting(request)
                orderSetting = rv
                giftAuth = rv.freebieAuth

                // A loaded MODIFY or SUSPEND order keeps its own number; CREATE and COPY take the
                // number the server returns.
                if (operationType != OperationType.MODIFY && operationType != OperationType.SUSPEND) {
                    orderNumber.value = rv.orderNumber
                }
                postingAuth = rv.isPosting
                priceCheckAuth.value = rv.priceCheckAuth == 1
                priceModifyAuth.value = rv.priceModifyAuth == 1
                discountModifyAuth.value = rv.discountModifyAuth == 1
                orderWriteAnnex = rv.orderWriteAnnex == 1
                orderSelectAnnex.value = rv.orderSelectAnnex == 1
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
                onFinish()
            }
        )
    }

    /**
     * Asks the server for an order number, sending the current number and date, and replaces
     * orderNumber with the result.
     */
    fun getOrderNumber() {
        launch(
            {
                globalLoading.value = true
                val rv = network.fetchOrderNumber(
                    GetOrderNumberIn(
                        vchType,
                        orderNumber.value ?: "", orderDate.value ?: ""
                    )
                )
                orderNumber.value = rv.obj
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
            }
        )
    }

    /**
     * Splits the incoming products into those already in the cart and new ones. For each product
     * already present, onFinish gets the incoming product and the first cart line with the same
     * getPTypeID value, and only the new products are fetched and appended. For example, with A
     * and B incoming and A in the cart, onFinish(A, cartA) runs and only B is requested.
     */
    fun addPTypeListFromLib(
        addPTypeList: Boolean,
        updatePTypePrice: Boolean,
        pl: List<PType>,
        onFinish: (PType, PType) -> Unit = { _, _ -> }
    ) {
        // Holds at most one cart line per getPTypeID value.
        var alreadyExistPList = tryFindPTypeFromAddedList(pl)

        // 将未添加的商品筛选出来拉取数据，已添加的商品交给 onFinish 处理
        val newPTypeList = mutableListOf<PType>()
        pl.forEach { pType ->
            val lastPType = alreadyExistPList.firstOrNull {
                getPTypeID(it) == getPTypeID(pType)
            }

            if (lastPType != null) {
                onFinish.invoke(pType, lastPType)
            } else {
                newPTypeList.add(pType)
            }
        }

        // 如果没有新商品，直接返回
        if (newPTypeList.isEmpty()) {
            return
        }

        addPTypeFromLibAndUpdatePriceAndStock(addPTypeList, updatePTypePrice, newPTypeList)
    }

    /**
     * Entry point for loading stock and price for products. It shows a tip and does nothing while
     * orderSetting is null, so it has to run after fetchSetting has succeeded.
     */
    fun addPTypeFromLibAndUpdatePriceAndStock(
        addPTypeList: Boolean,
        updatePTypePrice: Boolean,
        pl: List<PType>
    ) {
        if (orderSetting == null) {
            tips.value = "未获取到单据配置，请重试"
            return
        }
        launch(
            {
                globalLoading.value = true
                tryGetStockQtyAndPrice(pl, addPTypeList, updatePTypePrice)
            },
            {
                tips.value = it.message ?: ""
            },
            {
                globalLoading.value = false
            }
        )
    }

    /**
     * 从当前购物车内查找已存在的待添加商品
     */
    private fun tryFindPTypeFromAddedList(pType: List<PType>): List<PType> {
        val existPType = mutableListOf<PType>()
        getCreateOrderPTypeList().forEach { existPT ->
            pType.forEach { newPT ->
                if (getPTypeID(existPT) == getPTypeID(newPT)) {
                    existPType.add(existPT)
                }
            }
        }
        val result = existPType.groupBy { getPTypeID(it) }.map { it.value.first() }.toMutableList()
        return result
    }

    /**
     * Replaces the whole list with the edited one and recomputes the totals right away.
     */
    fun addPTypeFromEdit(editPTypeList: List<PType>) {
        pTypeList.value = editPTypeList
        calculatePTypeQtyAndAmount()
    }

    /**
     * 获取商品的库存、价格
     *
     * @param pType 需要添加的商品
     * @param addPTypeList true: 添加商品并更新数据，false: 更新当前库存和价格
     * @param updatePTypePrice 是否更新商品的价格
     */
    private suspend fun tryGetStockQtyAndPrice(
        pType: List<PType>,
        addPTypeList: Boolean,
        updatePTypePrice: Boolean
    ) {
        val request = buildRequest(pType, kTypeId, customerId)

        val rv = network.fetchGoodStocks(request)

        updatePTypeStockQtyAndPrice(pType, rv.obj, updatePTypePrice)

        if (addPTypeList) {
            addPTypeFromLib(pType)
        }
    }

    /**
     * Builds one stock query entry per product, keyed by product ID, selected unit and
     * goodsOrderID. A null product ID is sent as an empty string.
     */
    private fun buildRequest(
        pType: List<PType>,
        kTypeId: String,
        bTypeId: String
    ): GetGoodsStocksIn {

        val pTypeStockInfoList = mutableListOf<PTypeStockInfo>()
        pType.forEach {
            pTypeStockInfoList.add(
                PTypeStockInfo(it.pTypeID ?: "", it.selectUnitID, it.goodsOrderID)
            )
        }
        return GetGoodsStocksIn(bTypeId, kTypeId, pTypeStockInfoList, vchType)
    }

    /**
     * Writes stock and price into the given PType objects in place, on Dispatchers.Default. A null
     * or empty response leaves every line unchanged, and a line with no matching stock entry keeps
     * its old values.
     */
    private suspend fun updatePTypeStockQtyAndPrice(
        pTypeList: List<PType>,
        stockInfoList: List<GoodsStock>?,
        updatePTypePrice: Boolean
    ) {
        if (stockInfoList.isNullOrEmpty()) {
            return
        }

        withContext(Dispatchers.Default) {
            pTypeList.forEach {
                val stock = tryMatchPTypeStockQty(it, stockInfoList)
                if (stock == null) {
                    return@forEach
                }
                it.stockQty = stock.qty
                it.goodPrice = stock.price
                // When updatePTypePrice is false, only stockQty and goodPrice change, so prices
                // already on the line are kept.
                if (!updatePTypePrice) {
                    return@forEach
                }
                // Lines whose pStatus is 0 get the default price and discount from the stock
                // entry; every other status is priced as a gift at 0.0.
                if (it.pStatus == 0) {
                    // 非赠品取默认价格
                    it.selectPriceName = "默认价格"
                    it.setPTypePrice(stock.defaultPrice)
                    it.setPTypeDiscount(stock.discount) // 折扣

                } else {
                    it.selectPriceName = "赠品"
                    it.setPTypePrice(0.0)
                }
            }
        }
    }

    /**
     * A stock entry matches only when the product ID, the unit ID and goodsOrderID are all equal,
     * so the same product in two units needs two entries. The first match wins.
     */
    private fun tryMatchPTypeStockQty(
        pType: PType, stockList: List<GoodsStock>
    ): GoodsStock? {
        stockList.forEach {
            if (pType.pTypeID == it.pTypeID &&
                pType.selectUnitID == it.unitID &&
                pType.goodsOrderID == it.goodsOrderID
            ) {
                return it
            }
        }
        return null
    }

    /**
     * 转化扫码逻辑添加到购物车商品明细数据
     */
    fun transScanCommodityPTypeData(list: List<PType>): List<PType> {
        var pType: PType
        val newData = mutableListOf<PType>()
        list.forEach { it0 ->
            pType = it0
            val unitList = pType.pTypeUnitList ?: emptyList()
            if (unitList.isNotEmpty()) {
                val unit = unitList.firstOrNull {// 查找与当前单位相同的单位
                    it.component4() == pType.curruntUnitID
                }
                unit?.let {
                    pType.selectUnitName = unit.component6()
                    pType.selectUnitID = unit.component4()
                    pType.selectRate = unit.component5()
                    pType.barCode = unit.component1()
                    // On a unit match the discounted price and total are reset to the selected
                    // price and total, which drops any earlier discount on the line.
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total

                }

            }
            newData.add(pType)

        }


        return newData
    }

    /**
     * Same unit mapping as transScanCommodityPTypeData, but it looks the unit up by
     * selectGiftUnitID for lines whose pStatus is 1 and by selectUnitID otherwise.
     */
    fun transPTypeData(list: List<PType>): List<PType> {
        val newData = mutableListOf<PType>()
        list.forEach { it0 ->
            var pType: PType = it0
            val unitList = pType.pTypeUnitList ?: emptyList()
            if (unitList.isNotEmpty()) {
                val unitId = if (pType.pStatus == 1) {
                    pType.selectGiftUnitID
                } else {
                    pType.selectUnitID
                }
                val unit = unitList.firstOrNull {
                    it.component4() == unitId
                }
                unit?.let {
                    pType.selectUnitName = unit.component6()
                    pType.selectUnitID = unit.component4()
                    pType.selectRate = unit.component5()
                    pType.barCode = unit.component1()
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total

                }
            }
            newData.add(pType)
        }
        return newData
    }

    /**
     * Turns server order details into cart PType objects. Stock, goodPrice and history prices
     * start at zero or empty and are filled later by the stock request and getHistoryPriceList.
     */
    private fun transData(pl: List<PTypeDetailEntity>): MutableList<PType> {
        val newData = mutableListOf<PType>()
        pl.forEach { detail ->
            val defaultUnitName = detail.uName //默认单位名称
            val defaultUnitID = detail.unit //默认单位ID
            val defaultBarCode = detail.barCode //默认条码
            // When the unit list has no entry equal to the detail's unit, the detail's own unit
            // ID, name and bar code are used with a rate of 1.0.
            val currentUnit = detail.pTypeUnitList?.firstOrNull {// 查找与明细单位相同的单位
                it.component4() == detail.unit
            }
            var barCode = defaultBarCode
            var unitId = defaultUnitID
            var rate = 1.0
            var name = defaultUnitName
            if (currentUnit != null) {
                barCode = currentUnit.component1()
                unitId = currentUnit.component4()
                rate = currentUnit.component5()
                name = currentUnit.component6()
            }
            val qty = detail.qty //当前数量
            val pStatus = detail.pStatus //是否为赠品 1：是 0：否
            val unitPrice = detail.price //商品单价
            // The price name follows pStatus: 1 gives the gift label and anything else gives the
            // default price label.
            val pTypePriceName = if (detail.pStatus == 1) "赠品" else "默认价格" //当前价格名称
            val discount = detail.discount //折扣率
            val defaultAreaValue = detail.area
            val defaultMemo = detail.vchMemo

            val batchId = detail.goodsBatchID
            val orderId = detail.goodsOrderID
            val images = detail.imageList
            val pName = detail.pFullName
            val pTypeID = detail.pTypeID
            val priceList = detail.pTypePriceList ?: emptyList()
            val unitList = detail.pTypeUnitList ?: emptyList()
            val pUserCode = detail.pUserCode
            val standard = detail.standard
            val amount = detail.total
            val type = detail.type
            val needSN = detail.snManCode //是否需要管理序列号
            val snList = detail.snDataList //序列号列表
            val jobNumber = detail.jobNumber
            val outFactoryDate = detail.outFactoryDate
            val usefulEndDate = detail.usefulEndDate
            val pJobManCode = detail.pJobManCode
            val standardName = detail.standardName
            val typeName = detail.typeName
            val usefulLifeDay = detail.usefulLifeDay
            // The detail's discountPrice becomes the new line's discountPrice, and discountTotal
            // is carried over unchanged, so a loaded order keeps its discounted amounts.
            val dealTotal = detail.discountPrice
            val discountTotal = detail.discountTotal
            val pType = PType(
                area = defaultAreaValue,
                assistUnitName = "",
                barCode = barCode, //商品条码
                costMode = 0,
                costingAuth = 0,
                curruntUnitID = 0,
                goodPrice = 0.0,
                imageList = images,
                kTypeID = "",
                pFullName = pName,
                pSonNum = 0,
                pTypeID = pTypeID,
                pTypePriceList = priceList,
                historyPrice = mutableListOf(),
                pTypeUnitList = unitList,
                pUserCode = pUserCode,
                parID = "",
                prec = 0,
                stockQty = 0.0,
                priceValue = 0.0,
                standard = standard,
                total = amount,
                type = type,
                qty = qty,
                selectCount = qty,
                pStatus = pStatus,
                selectPrice = unitPrice,
                selectPriceName = pTypePriceName,
                discount = discount,
                selectUnitID = unitId,
                selectUnitName = name,
                selectRate = rate,
                comment = defaultMemo,
                pJobManCode = pJobManCode,
                jobNumber = jobNumber,
                outFactoryDate = outFactoryDate,
                usefulEndDate = usefulEndDate,
                usefulLifeDay = usefulLifeDay,
                goodsOrder = 0,
                goodsOrderID = orderId,
                goodsBatchID = batchId,
                snManCode = needSN,
                snDataList = snList,
                isStop = 0,
                standardName = standardName,
                typeName = typeName,
                discountTotal = discountTotal,
                discountPrice = dealTotal

            )

            newData.add(pType)
        }
        return newData
    }

    /**
     * Lines are appended and duplicates are not merged. This runs on the main thread, so the list
     * is read and set in one step and pTypeList.value holds the new list right after this returns.
     */
    internal suspend fun addPTypeFromLib(pType: List<PType>) {
        withContext(Dispatchers.Main) {
            val nowPType = pTypeList.value ?: emptyList()
            val newPType = mutableListOf<PType>().apply {
                addAll(nowPType)
                addAll(pType)
            }
            pTypeList.value = newPType
        }
    }

    /**
     * 切换单位
     *
     * @param pType 商品信息
     * @param unit 需要切换的单位
     * @param onFinish 切换后的回调
     */
    fun switchUnit(pType: PType, unit: PTypeUnit?, onFinish: () -> Unit) {

        // A null unit returns without a tip and without calling onFinish.
        if (unit == null) return

        // When serial numbers are on, a line with snManCode 1 keeps its unit, because its quantity
        // is tied to the count of its serial numbers.
        if (decodeBool("FeatureSerialNumber")) {
            val needSn = pType.snManCode
            if (needSn == 1) {
                tips.value = "序列号商品不能切换单位"
                return
            }
        }

        // The unit fields are set before the request, so they stay changed even when the request
        // ends in an error tip.
        pType.selectRate = unit.uRate
        pType.selectUnitID = unit.ordID
        pType.barCode = unit.barCode
        pType.selectUnitName = unit.unit1
        BuglyLog.w("单位问题", "切换后单位：$unit")

        launch(
            {
                globalLoading.value = true
                tryGetStockQtyAndPrice(listOf(pType), false, true)
            },
            {
                tips.value = it.message ?: ""
            },
            {
                onFinish()
                globalLoading.value = false
            }
        )
    }

    /**
     * 重置购物车中商品明细的单据折扣
     */
    fun checkResetOrderDiscount() {
        val goodsList = getCreateOrderPTypeList()
        for (goods in goodsList) {
            // 只要有一个折扣与单据折扣不一致，则重置类变量为 true，并初始化单据折扣 orderDiscount 为 1.0
            if (goods.discount != orderDiscount) {
                isClearOrderDiscount = true
                orderDiscount = 1.0
                resetOrderDiscount.value = ""
            }
        }
    }

    /**
     * 删除商品明细中的一项商品
     */
    fun deletePType(position: Int) {
        val list = pTypeList.value ?: return
        if (list.isEmpty()) return
        pTypeList.value = list.filterIndexed { index, _ ->
            index != position
        }
    }

    /**
     * 保存修改中的某一项商品的序列号信息
     */
    fun setSerialNumber(sn: List<SNDataModel>?) {
        modifySnPType?.let {
            it.snDataList = sn
            if (it.snManCode == 1) {
                val count = (sn ?: emptyList()).size.toDouble()
                it.setPTypeQty(if (count == 0.0) 1.0 else count)
                calculatePTypeQtyAndAmount()
            }
        }
        modifySnPType = null
        updatePTypeList()
    }

    /**
     * 汇总当前的所有的商品明细，计算数量和总价
     */
    fun calculatePTypeQtyAndAmount() {
        qty = 0.0
        total = 0.0
        getCreateOrderPTypeList().forEach {
            qty = qty add it.selectCount
            total = total add it.discountTotal
        }
        pTypeAmount.value =
            "合计：<font color='#ff5a10'>¥" + sub(total - footerDiscountMoney).keepAuthAmount(
                priceCheckAuth.value ?: false
            ) +
                    "</font>"

        pTypeQtyAndType.value =
            "共 <font color='#ff5a10'>" + getCreateOrderPTypeList().size + "</font> 种商品,数量 <font color='#ff5a10'>" +
                    qty.keepQtyDecimal() + "</font>"

        footerPTypeAmount.value = total.keepAuthAmount(priceCheckAuth.value ?: false)
        footerAfterDiscountMoney.value = sub(total - footerDiscountMoney).keepAuthAmount(
            priceCheckAuth.value ?: false
        )
        // Only for the XSD type with SaleOrderCreateReceiveTotal enabled, the receive amount
        // follows the discounted total, 90.0 in the example above, and overwrites any amount
        // entered earlier.
        if (fillReceive && vchType == OrderType.XSD.id) {
            footerReceiveMoney = total - footerDiscountMoney
            footerReceiveMoneyLiveData.value =
                (total - footerDiscountMoney).keepAuthPrice(priceCheckAuth.value ?: false)
        }
        checkResetOrderDiscount()
    }

    /**
     * 检查创建单据参数
     */
    fun checkCreateArgs(): Boolean {
        if (eTypeId.isEmpty()) {
            tips.value = "请选择经手人"
            return false
        }

        if (customerId.isEmpty()) {
            tips.value = "请选择客户"
            return false
        }

        if (kTypeId.isEmpty()) {
            tips.value = "请选择仓库"
            return false
        }

        if (footerATypeId.isEmpty() && footerReceiveMoney != 0.0) {
            tips.value = "请选择收款账户"
            return false
        }

        if (getCreateOrderPTypeList().isEmpty()) {
            tips.value = "请选择商品"
            return false
        }

        if (orderWriteAnnex && explain.isEmpty()) {
            tips.value = "请填写附加说明"
            return false
        }

        getCreateOrderPTypeList().forEach {
            // Gift lines (pStatus other than 0) may have a zero price and a zero discounted total,
            // but every line needs a non-zero quantity.
            if (it.pStatus == 0 && it.selectPrice == 0.0) {
                tips.value = "价格不能为0"
                return false
            }
            if (it.selectCount == 0.0) {
                tips.value = "数量不能为0"
                return false
            }
            if (it.discountTotal == 0.0 && it.pStatus == 0) {
                tips.value = "折扣不能为0"
                return false
            }
            //检查序列号的数量与需要序列号是否匹配
            val sNO = it.snDataList?.size ?: 0
            // With serial numbers enabled, a line with snManCode 1 needs exactly one serial per
            // unit of quantity; for example, a quantity of 2 with one serial fails.
            if (needCheckSerialNumber) {
                val needSn = it.snManCode
                if (needSn == 1) {
                    if (it.selectCount != sNO.toDouble()) {
                        tips.value = "${it.pFullName}数量与序列号不相等"
                        return false
                    }
                    // For sale orders, a serial number may not appear on two different products.
                    // Lines with the same pTypeID are not compared with each other.
                    if (OrderTypeUtils.isSaleOrder(vchType)) {
                        val mySNs = it.snDataList?.map { data ->
                            data.snNo
                        } ?: emptyList()
                        getCreateOrderPTypeList().forEach { it1 ->
                            if (it1.pTypeID != it.pTypeID) {
                                it1.snDataList?.forEach { data ->
                                    if (mySNs.contains(data.snNo)) {
                                        tips.value =
                                            "${it.pFullName}与${it1.pFullName}的序列号重复"
                                        return false
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 创建单据
     */
    fun createOrder(isDraft: Int, RemoveFlag: List<Int>) {
        viewModelScope.launch {
            globalLoading.value = true
            val request = buildCreateOrderRequest(isDraft, RemoveFlag)
            // The exception is caught as a value so that cancellation can be told apart in the
            // when below. CancellationException has to come before Exception, because it is a
            // subclass of Exception.
            val result: Any = try {
                network.createOrder(request)
            } catch (e: Exception) {
                e
            }

            when (result) {
                is CreateReturnObj -> {
                    // gz is true only when the request's draft flag equals
                    // CreateOrderIn.POST_ORDER. receive is the account total when a trade number
                    // exists and 0.0 otherwise.
                    result.gz = request.draft == CreateOrderIn.POST_ORDER
                    result.receive = if (request.tradeNo.isNotEmpty()) {
                        request.aType?.total
                    } else {
                        0.0
                    }
                    SuspendOrderUtils.cleanSuspendedOrder(vchType)
                    createOrderResult.value = result
                }

                is CancellationException -> {
                    // 协程取消不需要提示，直接忽略
                }

                is Exception -> {
                    tips.value = result.message ?: ""
                }
            }
            globalLoading.value = false
        }
    }

    /**
     * Assembles the create request from the screen state. The account type is fixed at 2, the
     * discount list and sequence are sent empty, and list becomes removeCheckFlag.
     */
    private fun buildCreateOrderRequest(
        isDraft: Int,
        list: List<Int>
    ): CreateOrderIn {
        // 交易号
        val tradeNo: String = tradNo.value ?: ""
        // 商品明细
        val pList = packData()
        // 账户类型
        val accountType = 2
        // 账户ID
        val aType = footerATypeId
        //付款/收款金额
        val amount = footerReceiveMoney
        val aTypeParam =
            AccountEntity(accountType, aType, amount, "", "", "")
        // The product total is the sum of the line discountTotal values, rounded by
        // keepAmountDecimal, not the raw totals.
        val pTotal = getCreateOrderPTypeList().sumOf { it.discountTotal }
        // 商品总金额
        val pricetotal = keepAmountDecimal(pTotal)
        //界面单号
        val number = orderNumber.value ?: ""
        //摘要
        val summary = summery
        // 单据时间
        val orderDate = orderDate.value ?: ""
        // 单据优惠金额
        val preferentialParam = footerDiscountMoney
        val discount: List<AccountEntity> = emptyList()
        //订单ID
        val vchCode: Int = updateVchCode
        //ISDraft 草稿判断
        val isDraftParam: Int = isDraft
        // 经手人ID
        val eTypeTypeParam = eTypeId
        // 仓库ID
        val kTypeParam = kTypeId
        // 客户ID
        val bTypeParam = customerId
        // 备注
        val summaryParam = summary
        // 单据类型
        val vchTypeParam = vchType
        val sequence: String = ""

        return CreateOrderIn(
            pList,
            preferentialParam,
            vchCode,
            discount,
            aTypeParam,
            bTypeParam,
            explain,
            orderDate,
            isDraftParam,
            eTypeTypeParam,
            kTypeParam,
            pricetotal,
            number,
            summaryParam,
            tradeNo,
            vchTypeParam,
            sequence,
            removeCheckFlag = list.toMutableList()

        )
    }

    /**
     * 转换商品明细格式
     */
    private fun packData(): List<InsertBakdlyEntity> {
        val pl = mutableListOf<InsertBakdlyEntity>()
        getCreateOrderPTypeList().forEach {

            val batchId = it.goodsBatchID
            val orderId = it.goodsOrderID
            //备注
            val commet = it.comment ?: ""
            val discountTotal = keepAmountDecimal(it.discountTotal)
            //数量
            val qty = it.selectCount
            //成交单价
            val discountPrice = keepPriceDecimal(it.discountPrice)
            //当前单位价格
            val price = keepPriceDecimal(it.selectPrice)
            val total = keepAmountDecimal(it.total)
            val selectRate = it.selectRate
            val discount = it.discount
            // Quantities and prices are also scaled by selectRate. For example, 2 units at a rate
            // of 12 and a price of 5.0 give qty1 = 24 and price1 = 60.0.
            val qty1 = it.selectCount * it.selectRate
            val price1 = keepPriceDecimal(it.selectPrice * it.selectRate)
            //基础单位下折扣成交价格
            val discountPrice1 = keepPriceDecimal(it.discountPrice * it.selectRate)
            //多单位，当前单位
            val specification = it.selectUnitID
            // 赠品状态
            val pType = it.pStatus
            // 商品ID
            val pid = it.pTypeID ?: ""
            val snList: List<SNDataModel> = it.snDataList ?: emptyList()
            //工单号
            val jobNumber: String = it.jobNumber ?: ""
            //出厂时间
            val outFactoryDate: String = it.outFactoryDate ?: ""
            //失效日期
            val uesFulEndDate: String = it.usefulEndDate ?: ""
            val entity =
                InsertBakdlyEntity(
                    commet,
                    discountPrice,
                    price,
                    qty,
                    selectRate,
                    discount,
                    discountPrice1,
                    discountTotal,
                    batchId,
                    orderId,
                    pType,
                    pid,
                    price1,
                    qty1,
                    total,
                    specification,
                    snList,
                    jobNumber,
                    outFactoryDate,
                    uesFulEndDate
                )
            pl.add(entity)
        }
        return pl
    }

    // 获取订单交易号
    fun getTradeNo(code: String) {
        val result = AESCBCUtil.encrypt(code)
        launch(
            {
                globalLoading.value = true
                val rv = network.fetchOrderPay(
                    OrderPayIn(
                        footerReceiveMoney, result,
                        orderNumber.value ?: "", customerId, customerName.value ?: "", vchType,
                        footerATypeId
                    )
                )
                tradNo.value = rv.tradeNo
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
            }
        )
    }

    /**
     * 查询是否需要收款
     */
    fun getCheckPayInfo() {
        launch(
            {
                globalLoading.value = true
                val rv = network.fetchCheckPayInfo(
                    CheckPayInfoIn(
                        updateVchCode,
                        footerReceiveMoney, footerATypeId
                    )
                )
                needPay.value = rv.needPay
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
            }
        )
    }

    /**
     * 重新获取明细中某一个商品的历史售价
     */
    fun getHistoryPriceList(pType: PType, onFinish: () -> Unit) {
        launch(
            {
                globalLoading.value = true
                val rv = network.fetchHistoryPrice(
                    GetCPPHistoryPriceListIn(
                        customerId,
                        vchType,
                        pType.pTypeID ?: ""
                    )
                )
                pType.historyPrice = rv.listData
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
                onFinish()
            }
        )
    }

    /**
     * 处理创建过程中修改客户和仓库后的逻辑
     */
    fun handleResetSelectCustomerAndKType() {
        val pList = getCreateOrderPTypeList()
        if (pList.isEmpty()) {
            return
        }
        launch(
            {
                globalLoading.value = true
                tryGetStockQtyAndPrice(
                    pList,
                    addPTypeList = false,
                    updatePTypePrice = true
                )
            },
            {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
                pTypeList.value = pList
            }
        )
    }

    /**
     * 重新设置商品列表以触发刷新
     */
    fun updatePTypeList() {
        // Reassigns the same list to pTypeList, so observers are notified after lines were changed
        // in place.
        val nowPList = getCreateOrderPTypeList()
        pTypeList.value = nowPList
    }

    /**
     * Reads the cart, treating an unset list as empty.
     */
    fun getCreateOrderPTypeList(): List<PType> = pTypeList.value ?: emptyList()

    /**
     * 将当前数据保存为挂单
     */
    fun trySuspendOrder(needTips: Boolean = true) {
        if (operationType != OperationType.CREATE && operationType != OperationType.SUSPEND) {
            return
        }
        if (getCreateOrderPTypeList().isEmpty()) {
            tips.value = "商品列表为空"
            return
        }
        val suspendedOrder = buildSuspendOrderEntity()
        val suspend = SuspendOrderUtils.trySuspendOrder(vchType, suspendedOrder)
        if (!needTips) return
        tips.value = if (suspend) "挂单成功" else "挂单失败"
    }

    /**
     * Copies the header, the account and the cart into an OrderDetailRv. The cart goes into
     * transPTypeList, which initModifyOrderArgs prefers when loading, so lines come back without
     * going through transData. The list is a new list, but its PType objects are shared with the
     * cart.
     */
    private fun buildSuspendOrderEntity(): OrderDetailRv {
        val suspendedOrder = OrderDetailRv()
        suspendedOrder.vchType = vchType
        suspendedOrder.bTypeID = customerId
        suspendedOrder.number = orderNumber.value
        suspendedOrder.date = orderDate.value
        suspendedOrder.bFullName = customerName.value
        suspendedOrder.kTypeID = kTypeId
        suspendedOrder.kFullName = kTypeName.value
        suspendedOrder.preferential = footerDiscountMoney
        AccountEntity(
            0, footerATypeId, footerReceiveMoney,
            footerATypeName.value ?: "", "", businessCode, ""
        )
            .let { suspendedOrder.aType = it }
        suspendedOrder.eTypeID = eTypeId
        suspendedOrder.eFullName = eTypeName.value

        suspendedOrder.tradeNo = tradNo.value
        suspendedOrder.summary = summery
        suspendedOrder.comment = explain

        suspendedOrder.transPTypeList = getCreateOrderPTypeList().toMutableList()

        return suspendedOrder
    }

    /**
     * MODIFY and SUSPEND keep the loaded order's number and vchCode, CREATE and COPY take a new
     * number from the settings, and only CREATE and SUSPEND can be suspended.
     */
    enum class OperationType {
        CREATE, MODIFY, COPY, SUSPEND
    }


}
