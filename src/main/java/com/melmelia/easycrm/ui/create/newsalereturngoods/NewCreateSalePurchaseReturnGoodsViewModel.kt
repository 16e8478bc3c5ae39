/*
 * Builds and submits a return order whose party, warehouse and labels switch on whether vchType is
 * OrderType.XSTH.id (customer wording) or another type (supplier wording). Order settings are
 * fetched first, through initCreateOrderArgs or initModifyOrderArgs, and stored in orderSetting;
 * product adds are refused until that value exists. Products go into the pTypeList LiveData, are
 * priced from a stock/price request keyed by warehouse and party, and totals are recomputed into
 * display strings. checkCreateArgs validates the form, then createOrder packs the list into line
 * entities and publishes the server reply in createOrderResult. trySuspendOrder stores a snapshot
 * of the form that initModifyOrderArgs can load back.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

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
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderViewModel.OperationType
import com.melmelia.easycrm.util.AESCBCUtil
import com.melmelia.easycrm.util.CustomSetting
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.WarehouseSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.sub
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.today

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the form state for a return order as plain fields (ids and amounts used in requests)
 * paired with LiveData (names and texts shown on screen); request methods read the plain fields,
 * so both must be set together.
 */
class NewCreateSalePurchaseReturnGoodsViewModel : BaseViewModel() {
    /**单据类型*/
    var vchType = OrderType.XSTH.id

    /** 摘要 */
    var summery = MutableLiveData<String>()

    /** 附加说明 */
    var explain = MutableLiveData<String>()

    /** 提示*/
    val tips = MutableLiveData<String>()

    /** 操作类型 */
    var operationType = OperationType.CREATE

    /**单据编号 */
    val orderNumber = MutableLiveData<String>()

    /**日期*/
    var orderDate = MutableLiveData(today)

    /**交易号*/
    var tradNo = MutableLiveData<String>()

    /**是否需要付款 */
    var needPay = MutableLiveData<Boolean>()


    /**商品列表金额*/
    var pTypeAmount = MutableLiveData<String>()

    /**商品列表数量*/
    var pTypeQtyAndType = MutableLiveData<String>()

    /**是否赠品权限*/
    var giftAuth = 0

    /**过账权限*/
    var postingAuth = false

    /** 控件客户 */
    var customerId = ""
    /**
     * Display name paired with customerId; only customerId is sent in requests, so changing this
     * alone does not change the party.
     */
    val customerName = MutableLiveData<String>()

    /**控件客户简称*/
    val customerTitle = MutableLiveData<String>()

    /**控件仓库*/
    var kTypeId = ""
    /**
     * Display name paired with kTypeId, which is the warehouse sent in stock and create requests.
     */
    val kTypeName = MutableLiveData<String>()

    /**控件仓库简称(收货仓库or发货仓库)*/
    val kTypeTitle = MutableLiveData<String>()


    /**选中的商品列表*/
    val pTypeList = MutableLiveData<List<PType>>()

    /**商品列表实时总金额*/
    private var total = 0.0

    /**商品列表实时总数量*/
    private var qty = 0.0

    /** 改价权限 */
    var priceModifyAuth = MutableLiveData<Boolean>()

    /** 查看成本权限 */
    var priceCheckAuth = MutableLiveData<Boolean>()

    /**
     * Null until getOrderSetting succeeds; addPTypeFromLibAndUpdatePriceAndStock checks it and
     * only shows a retry tip while it is null.
     */
    private var orderSetting: CPPGetOrderSettingRv? = null

    /** 修改单据的商品ID */
    private var updateVchCode = 0

    /** 正在设置序列号的商品 */
    var modifySnPType: PType? = null

    /**是否消耗序列号*/
    private val needCheckSerialNumber = decodeBool("FeatureSerialNumber")

    /***********************************************Footer***************************************************************/

    /** 收款/付款金额 */
    var footerReceiveMoney = 0.0
    /**
     * Display text for the amount; requests, checkCreateArgs and the suspend snapshot read
     * footerReceiveMoney instead.
     */
    var footerReceiveMoneyLiveData = MutableLiveData<String>()
    /**
     * Label text chosen from vchType in the init methods.
     */
    var footerReceiveTitle = MutableLiveData<String>()

    /**收款account*/
    var footerATypeId = ""
    /**
     * Display name for footerATypeId, also copied into the suspend snapshot.
     */
    var footerATypeName = MutableLiveData<String>()

    /**收款账户标题*/
    var footerATypeTitle = MutableLiveData<String>()

    /** 优惠金额 */
    var footerDiscountMoney = 0.0
    /**
     * Display text for the discount; calculatePTypeQtyAndAmount subtracts the numeric
     * footerDiscountMoney.
     */
    var footerDiscountMoneyLiveData = MutableLiveData<String>()

    /**购物车合计*/
    var footerPTypeAmount = MutableLiveData<String>()

    /**优惠后金额*/
    var footerAfterDiscountMoney = MutableLiveData<String>()

    /** 创建单据成功后返回的原始数据 */
    var createOrderResult = MutableLiveData<CreateReturnObj>()

    /**银行信息代码 */
    var businessCode = ""


    /** 是否必须填写附加说明 */
    var orderWriteAnnex = false


    /** 附加信息要求 */
    val orderSelectAnnex = MutableLiveData<Boolean>()


    /**经手人Id*/
    var eTypeId = ""
    /**
     * Display name paired with eTypeId, which checkCreateArgs requires to be non-empty.
     */
    var eTypeName = MutableLiveData<String>()
    /**
     * Keeps the whole default (id, name) pair from getDefaultSetting so both halves can be reused
     * after initCreateOrderArgs copies them into eTypeId and eTypeName.
     */
    var eTypeInfo = Pair("", "")


    /**
     * 挂单用的摘要
     */
    var summeryStr = ""

    /**
     * 挂单用的附加说明
     */
    var explainStr = ""

    val enableSuspendOrder = MutableLiveData<Boolean>()

    val suspendedOrder = MutableLiveData<OrderDetailRv>()

    /**
     * 初始化新建单据的参数并获取单据设置
     *
     */
    fun initCreateOrderArgs() {
        // Customer, warehouse and handler defaults are all looked up for the current vchType, so
        // vchType must be set before this method runs.
        val defaultCustomer = getDefaultSetting(CustomSetting, vchType)
        customerId = defaultCustomer.first as String
        customerName.value = defaultCustomer.second
        customerTitle.value = if (vchType == OrderType.XSTH.id) "客户" else "供应商"

        val defaultStore = getDefaultSetting(WarehouseSetting, vchType)
        kTypeId = defaultStore.first as String
        kTypeName.value = defaultStore.second
        kTypeTitle.value = if (vchType == OrderType.XSTH.id) "收货仓库" else "发货仓库"

        // A saved account overrides nothing when absent: footerATypeId stays empty, which
        // checkCreateArgs accepts only while footerReceiveMoney is 0.0.
        decodeClass("AccountInfo", SelectData::class.java)?.let {
            footerATypeId = it.id
            businessCode = it.businessCode
            footerATypeName.value = it.name
        }
        footerATypeTitle.value = if (vchType == OrderType.XSTH.id) "收款账户" else "付款账户"
        footerReceiveTitle.value = if (vchType == OrderType.XSTH.id) "付款金额" else "收款金额"

        eTypeInfo = getDefaultSetting(ETypeSetting, vchType)
        eTypeId = eTypeInfo.first
        eTypeName.value = eTypeInfo.second

        // The settings fetch is keyed by the default customer just read, so it must come after
        // customerId is assigned.
        getOrderSetting(CPPGetOrderSettingIn(vchType, customerId))

    }


    /**
     * 初始化修改单据的参数
     *
     * @param data OrderDetailRV 单据详情数据
     */
    fun initModifyOrderArgs(data: OrderDetailRv) {
        // All form fields are filled inside the completion callback, so the settings fetch
        // finishes before products are added; if that fetch fails, orderSetting stays null and the
        // product add below only shows a tip.
        getOrderSetting(CPPGetOrderSettingIn(vchType, data.bTypeID ?: "")) {
            // Only modify and suspend keep the loaded vchCode, number and date; any other
            // operation type keeps the number from the settings reply and the current date, so
            // saving creates a new order.
            if (operationType == OperationType.MODIFY || operationType == OperationType.SUSPEND) {
                updateVchCode = data.vchCode
                orderNumber.value = data.number
                orderDate.value = data.date
            }
            customerId = data.bTypeID ?: ""
            customerName.value = data.bFullName
            kTypeId = data.kTypeID ?: ""
            kTypeName.value = data.kFullName
            footerDiscountMoneyLiveData.value = keepPriceDecimalToString(data.preferential)
            customerTitle.value = if (vchType == OrderType.XSTH.id) "客户" else "供应商"
            kTypeTitle.value = if (vchType == OrderType.XSTH.id) "收货仓库" else "发货仓库"
            footerATypeTitle.value = if (vchType == OrderType.XSTH.id) "收款账户" else "付款账户"
            footerReceiveTitle.value = if (vchType == OrderType.XSTH.id) "付款金额" else "收款金额"

            data.aType?.let {
                footerATypeId = it.aTypeID
                footerATypeName.value = it.aFullName
                businessCode = it.businessCode
                // Receive amount is shown from the loaded account total; footerReceiveMoney itself
                // is not assigned here.
                footerReceiveMoneyLiveData.value = keepPriceDecimalToString(it.total)
            }
            eTypeId = data.eTypeID ?: ""
            eTypeName.value = data.eFullName
            summery.value = data.summary
            explain.value = data.comment
            // An empty or null trade number leaves the previous tradNo value untouched.
            if (!data.tradeNo.isNullOrEmpty()) tradNo.value = data.tradeNo


            // A snapshot written by buildSuspendOrderEntity carries ready PType objects in
            // transPTypeList; detail data only has pLs, which transData turns into PType first.
            // Both paths add without overwriting prices, but do refresh stock.
            if (data.transPTypeList.isNullOrEmpty()) {
                data.pLs?.let {
                    addPTypeFromLibAndUpdatePriceAndStock(true, false, transData(it))
                }
            } else {
                addPTypeFromLibAndUpdatePriceAndStock(true, false, data.transPTypeList ?: listOf())
            }
        }
    }

    /**
     * Stores the chosen serials on the product held in modifySnPType; for serial-managed lines
     * (snManCode 1) the quantity becomes the serial count, e.g. three serials set quantity 3.0,
     * and a null list sets 0.0.
     */
    fun setSerialNumber(sn: List<SNDataModel>?) {
        modifySnPType?.let {
            it.snDataList = sn
            if (modifySnPType?.snManCode == 1) {
                it.setPTypeQty((sn ?: listOf()).size.toDouble())
                calculatePTypeQtyAndAmount()
            }
        }
        // Cleared after each call so a later call without a new selection changes no product; the
        // list is re-posted so observers redraw even when nothing changed.
        modifySnPType = null
        updatePTypeList()
    }


    /**
     * 获取订单设置信息
     *
     * @param request 查询获取订单设置相关参数
     * @param onFinish 表示操作结束后的回调函数，默认值是一个空函数
     */
    private fun getOrderSetting(
        request: CPPGetOrderSettingIn,
        onFinish: () -> Unit = {}
    ) {
        // The first lambda does the fetch, the second shows the error message in tips, and the
        // third clears the loading flag and then runs onFinish, which is where initModifyOrderArgs
        // does its work.
        launch({
            globalLoading.value = true
            orderSetting = network.fetchOrderSetting(request)
            orderSetting?.let {
                //基础
                giftAuth = it.freebieAuth
                //单号生成方式
                if (operationType != OperationType.MODIFY && operationType != OperationType.SUSPEND) {
                    // Create flows take the generated number from the settings; modify and suspend
                    // keep the number loaded from the order.
                    orderNumber.value = it.orderNumber
                }
                postingAuth = it.isPosting
                //基础权限
                priceCheckAuth.value = it.priceCheckAuth == 1
                priceModifyAuth.value = it.priceModifyAuth == 1
                // When this flag is on, checkCreateArgs rejects an order whose explain value is
                // null or empty.
                val oa = it.orderWriteAnnex == 1
                orderWriteAnnex = oa
                //列表附加信息
                orderSelectAnnex.value = it.orderSelectAnnex == 1
            }

        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
            onFinish()
        })
    }


    /**
     * 获取订单编号
     */
    fun getOrderNum() {
        launch({
            globalLoading.value = true
            // The current number and date are both sent, so after the date changes this call
            // fetches a number for the new date and replaces orderNumber with rv.obj.
            val req = GetOrderNumberIn(
                vchType, orderNumber.value ?: "",
                orderDate.value ?: ""
            )
            val rv = network.fetchOrderNumber(req)
            orderNumber.value = rv.obj
        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
        })
    }


    /**
     * 向商品列表添加商品
     */
    fun addPTypeListFromLib(
        addPTypeList: Boolean,
        updatePTypePrice: Boolean,
        pl: List<PType>,
        onFinish: (PType, PType) -> Unit = { _, _ -> }
    ) {
        // Splits the incoming products: those whose getPTypeID already appears in the cart are
        // handed to onFinish with the new and the existing object, and only the rest are priced
        // and added. With an empty pl nothing is fetched.
        val findList = tryFindPTypeFromAddedList(pl)
        val addList = mutableListOf<PType>()
        pl.forEach {
            val oldPType = findList.firstOrNull { o -> o.getPTypeID() == it.getPTypeID() }
            if (oldPType != null) onFinish(it, oldPType) else addList.add(it)
        }
        if (addList.isNotEmpty()) addPTypeFromLibAndUpdatePriceAndStock(
            addPTypeList, updatePTypePrice, addList
        )
    }

    /**
     * Collects cart entries that share an id with any incoming product; grouping by id keeps the
     * first cart entry per id, so if the cart holds two lines of one product only the earlier one
     * is returned.
     */
    private fun tryFindPTypeFromAddedList(pl: List<PType>): List<PType> {
        val pTypeList = mutableListOf<PType>()
        getCreateOrderPTypeList().forEach { type ->
            pl.forEach {
                if (type.getPTypeID() == it.getPTypeID()) pTypeList.add(type)
            }
        }
        return pTypeList.groupBy { it.getPTypeID() }.map { it.value.first() }
    }

    /**
     * 从商品库添加商品并更新价格和库存
     *
     * @param addPTypeList 是否添加PType到PType列表
     * @param updatePTypePrice 是否更新PType的价格
     * @param pl PType列表
     */
    fun addPTypeFromLibAndUpdatePriceAndStock(
        addPTypeList: Boolean, updatePTypePrice: Boolean, pl: List<PType>
    ) {
        // Without loaded settings no request is made and the user gets a retry tip instead.
        orderSetting?.let {
            launch({
                globalLoading.value = true
                tryGetStockQtyAndPrice(pl, addPTypeList, updatePTypePrice)
            }, {
                tips.value = it.message ?: ""
            }, {
                globalLoading.value = false
            })
        } ?: (kotlin.run { tips.value = "未获取到单据配置，请重试" })
    }

    /**
     * 获取商品的库存和价格信息等等
     *
     * @param pl 商品类型列表
     * @param addPTypeList 是否添加商品到列表
     * @param updatePTypePrice 是否更新商品的单价
     */
    private suspend fun tryGetStockQtyAndPrice(
        pl: List<PType>, addPTypeList: Boolean, updatePTypePrice: Boolean
    ) {
        // Stock and price depend on the current kTypeId and customerId, so changing warehouse or
        // party needs a new call to refresh them.
        val request = buildRequest(pl, kTypeId, customerId)
        val rv = network.fetchGoodStocks(request)
        // Prices and stock are written onto the same PType objects before they are added, so the
        // list that appears already carries the server values.
        updatePTypeStockQtyAndPrice(pl, rv.obj, updatePTypePrice)
        if (addPTypeList) addPTypeFromLib(pl)
    }

    private fun buildRequest(
        pl: List<PType>, kTypeId: String, bTypeId: String
    ): GetGoodsStocksIn {
        // One entry per product with its id, chosen unit and goodsOrderID; these three values are
        // the key tryMatchPTypeStockQty later uses to match the reply.
        val list = mutableListOf<PTypeStockInfo>()
        pl.forEach {
            val pTypeStockInfo =
                PTypeStockInfo(it.pTypeID ?: "", it.selectUnitID, it.goodsOrderID)
            list.add(pTypeStockInfo)
        }
        return GetGoodsStocksIn(
            bTypeId,
            kTypeId,
            list,
            vchType,
        )
    }


    /**
     * 更新商品的库存和价格
     *
     * @param pTypeList 商品对象列表
     * @param stockInfoList 商品库存信息列表
     * @param updatePTypePrice 是否更新商品价格
     */
    private suspend fun updatePTypeStockQtyAndPrice(
        pTypeList: List<PType>, stockInfoList: List<GoodsStock>?, updatePTypePrice: Boolean
    ) {
        // A null or empty reply leaves every product unchanged, yet tryGetStockQtyAndPrice still
        // adds them to the list afterwards.
        if (stockInfoList.isNullOrEmpty()) return

        // Mutates the passed PType objects in place on a background dispatcher; the list is only
        // re-posted later by addPTypeFromLib or an explicit update.
        withContext(Dispatchers.Default) {
            pTypeList.forEach { pType ->
                tryMatchPTypeStockQty(pType, stockInfoList)?.let { stock ->
                    pType.stockQty = stock.qty
                    pType.goodPrice = stock.price
                    // Only when updatePTypePrice is true: pStatus 0 takes the default price and
                    // discount from the reply, any other pStatus is labelled as a gift at price
                    // 0.0. Stock quantity and goodPrice are copied in either case.
                    if (updatePTypePrice) {
                        //销售礼品 || 采购礼品
                        if (pType.pStatus == 0) {
                            pType.setPTypePrice(stock.defaultPrice)
                            pType.setPTypeDiscount(stock.discount)
                            pType.selectPriceName = "默认价格"
                        } else {
                            pType.selectPriceName = "赠品"
                            pType.setPTypePrice(0.0)
                        }
                    }
                }
            }
        }
    }


    /**
     * 尝试匹配商品类型的库存数量。
     *
     * @param pType 商品类型对象，包含商品的ID、单位ID和订单ID。
     * @param stockList 库存列表，包含多个商品的库存信息。
     * @return 如果找到匹配的库存信息，则返回库存对象；如果没有找到，则返回null。
     */
    private fun tryMatchPTypeStockQty(
        pType: PType, stockList: List<GoodsStock>
    ): GoodsStock? {
        // Returns the first stock row whose product id, unit id and goodsOrderID all equal the
        // product's; a product with the same id but another unit gets no match and keeps its old
        // stock.
        stockList.forEach { stock ->
            if (pType.pTypeID == stock.pTypeID && pType.selectUnitID == stock.unitID && pType.goodsOrderID == stock.goodsOrderID) return stock
        }
        return null
    }

    /**
     * 将商品类型列表添加到当前订单的商品列表中。
     *
     * @param pl 需要添加的商品类型列表。
     */
    private suspend fun addPTypeFromLib(pl: List<PType>) {
        // This block runs on the main thread, so the list is read and set in one step and
        // pTypeList.value holds the new list right after this returns.
        withContext(Dispatchers.Main) {
            val ptl = pTypeList.value ?: listOf()
            val mutablePtl = ptl.toMutableList()
            mutablePtl.addAll(pl)
            pTypeList.value = mutablePtl
        }
    }


    /**
     * 删除指定位置的商品
     * @param position 要删除的商品的位置
     */
    fun deletePType(position: Int) {
        // A null list returns early; a position outside the list copies every item, so a new list
        // with the same content is still posted.
        val ptl = pTypeList.value ?: return
        if (ptl.isEmpty()) return
        val listCopy = mutableListOf<PType>()
        ptl.forEachIndexed { index, pType ->
            if (index != position) listCopy.add(pType)
        }
        pTypeList.value = listCopy
    }


    /**
     * 检查创建订单的参数
     * @return 返回是否通过检查的布尔值
     */
    fun checkCreateArgs(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one tip is shown per
        // call.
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
        // An account is required only when a receive amount is entered; with 0.0 an empty account
        // passes.
        if (footerATypeId.isEmpty() && footerReceiveMoney != 0.0) {
            tips.value = "请选择收款账户"
            return false
        }
        if (getCreateOrderPTypeList().isEmpty()) {
            tips.value = "请选择商品"
            return false
        }
        if (orderWriteAnnex && (explain.value.isNullOrEmpty())) {
            tips.value = "请填写附加说明"
            return false
        }
        // Per line: price and discount are checked only for pStatus 0, while quantity must be
        // non-zero for gifts too.
        getCreateOrderPTypeList().forEach { pType ->
            if (pType.pStatus == 0 && pType.selectPrice == 0.0) {
                tips.value = "价格不能为0"
                return false
            }
            if (pType.selectCount == 0.0) {
                tips.value = "数量不能为0"
                return false
            }
            if (pType.discountTotal == 0.0 && pType.pStatus == 0) {
                tips.value = "折扣不能为0"
                return false
            }

            // Serial checks apply only when the feature flag read at construction is on and the
            // line is serial-managed; e.g. quantity 3.0 with two serials fails.
            val snLen = pType.snDataList?.size ?: 0
            if (needCheckSerialNumber && pType.snManCode == 1) {
                if (pType.selectCount != snLen.toDouble()) {
                    tips.value = "${pType.pFullName}数量与序列号不相等"
                    return false
                }
                // Duplicate serials are searched only for sale order types, and only against lines
                // with a different pTypeID, so two lines of one product are never compared to each
                // other.
                if (OrderTypeUtils.isSaleOrder(vchType)) {
                    val snDataValue = pType.snDataList?.map { it.snNo } ?: listOf()
                    getCreateOrderPTypeList().forEach { pt ->
                        if (pt.pTypeID == pType.pTypeID) return@forEach
                        pt.snDataList?.forEach {
                            if (snDataValue.contains(it.snNo)) {
                                tips.value = "${pType.pFullName}与${pt.pFullName}的序列号重复"
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * 创建新订单
     *
     * @param isDraft 单据的草稿状态
     * @param RemoveFlag 删除标记列表
     * @param summery 摘要信息
     * @param explain 说明信息
     *
     */
    fun createOrder(
        isDraft: Int, RemoveFlag: List<Int>, summery: String, explain: String
    ) {
        // Runs in viewModelScope directly instead of launch so the reply or the exception can be
        // inspected as one value and handled in a single when block.
        viewModelScope.launch {
            globalLoading.value = true
            // The summery and explain arguments shadow the LiveData fields, so the request uses
            // the strings passed in.
            val request = buildCreateOrderRequest(isDraft, RemoveFlag, summery, explain)

            val response = try {
                network.createOrder(request)
            } catch (e: Exception) {
                e
            }

            when (response) {
                is CreateReturnObj -> {
                    // gz is true when the draft flag equals CreateOrderIn.POST_ORDER; receive is
                    // the account total only when a trade number exists, otherwise 0.0.
                    response.gz = request.draft == CreateOrderIn.POST_ORDER
                    response.receive = if (request.tradeNo.isNotEmpty()) request.aType?.total else 0.0
                    // A successful create removes the stored suspended order for this vchType
                    // before observers get the result.
                    SuspendOrderUtils.cleanSuspendedOrder(vchType)
                    createOrderResult.value = response
                }

                is Exception -> {
                    // 忽略取消异常
                    if (response !is CancellationException) tips.value = response.message ?: ""
                }
            }

            globalLoading.value = false
        }
    }


    /**
     * updateVchCode is 0 for new orders and the loaded code for modified ones; the empty list and
     * the constant 2 in AccountEntity are passed as they stand.
     */
    private fun buildCreateOrderRequest(
        isDraft: Int,
        removeFlag: List<Int>,
        summery: String,
        explain: String,
    ): CreateOrderIn {

        // Despite the name, tqty sums each line's discountTotal, e.g. lines of 10.0 and 20.0 give
        // 30.0 before keepAmountDecimal.
        val tqty = getCreateOrderPTypeList().sumOf { subqty -> subqty.discountTotal }  //订单商品的折后总金额
        return CreateOrderIn(
            packData(),
            footerDiscountMoney,
            updateVchCode,
            listOf(),
            AccountEntity(2, footerATypeId, footerReceiveMoney, "", "", ""),
            customerId,
            explain,
            orderDate.value ?: "",
            isDraft,
            eTypeId,
            kTypeId,
            keepAmountDecimal(tqty),
            orderNumber.value ?: "",
            summery,
            tradNo.value ?: "",
            vchType,
            "",
            removeCheckFlag = removeFlag.toMutableList(),
        )
    }

    /**
     * Builds one entity per cart line in cart order, sending both unit-based values and values
     * scaled by selectRate.
     */
    private fun packData(): List<InsertBakdlyEntity> {
        val list = mutableListOf<InsertBakdlyEntity>()
        getCreateOrderPTypeList().forEach {
            // Base quantity is count times rate, e.g. 3 boxes at rate 12 give 36.0; the scaled
            // prices below use the same rate before keepPriceDecimal.
            val iqty: Double = it.selectCount * it.selectRate
            val disc: Double = it.discount
            val disPricet = keepPriceDecimal(it.discountPrice * it.selectRate)
            val ttprice = keepPriceDecimal(it.selectPrice * it.selectRate)

            val insertStock = InsertBakdlyEntity(
                it.comment ?: "",
                keepPriceDecimal(it.discountPrice),
                keepPriceDecimal(it.selectPrice),
                it.selectCount,
                it.selectRate,
                disc,
                disPricet,
                keepAmountDecimal(it.discountTotal),
                it.goodsBatchID,
                it.goodsOrderID,
                it.pStatus,
                it.pTypeID ?: "",
                ttprice,
                iqty,
                keepAmountDecimal(it.total),
                it.selectUnitID,
                it.snDataList ?: listOf(),//序列号EntityList
                it.jobNumber ?: "",
                it.outFactoryDate ?: "",
                it.usefulEndDate ?: ""
            )
            list.add(insertStock)
        }
        return list.toList()
    }

    /**
     * 按商品当前单位设置扫码商品的单位、换算率和条码。
     *
     * @param list 需要转换的商品类型列表。
     * @return 转换后的商品类型列表。
     */
    fun transScanCommodityPTypeData(list: List<PType>): List<PType> {
        // Mutates each passed PType and returns a new list holding the same objects; a product
        // whose curruntUnitID matches no unit, or has no units, is kept unchanged.
        val pTypeList = mutableListOf<PType>()
        list.forEach { pType ->
            val pTypeUnitList = pType.pTypeUnitList ?: listOf()
            if (pTypeUnitList.isNotEmpty()) {
                pTypeUnitList.firstOrNull { unit -> unit.ordID == pType.curruntUnitID }?.let { unit ->
                    val ordID = unit.ordID
                    pType.selectUnitName = unit.unit1
                    pType.selectUnitID = ordID
                    pType.selectRate = unit.uRate
                    pType.barCode = unit.barCode
                    // The discount price and discount total are reset to the plain price and total
                    // after a unit change.
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total
                }
            }
            pTypeList.add(pType)
        }
        return pTypeList
    }


    /**
     * 按商品选中的单位（赠品按赠品单位）设置单位、换算率和条码。
     *
     * @param list 包含商品数据的列表。
     * @return 转换后的商品列表。
     */
    fun transCommodityPTypeData(
        list: List<PType>,
    ): List<PType> {
        // Same as the scan variant except the unit is looked up by selectGiftUnitID for pStatus 1
        // and by selectUnitID otherwise.
        val pTypeList = mutableListOf<PType>()
        list.forEach { pType ->
            val pTypeUnitList = pType.pTypeUnitList ?: listOf()
            if (pTypeUnitList.isNotEmpty()) {
                pTypeUnitList.firstOrNull { unit ->
                    unit.ordID == if (pType.pStatus == 1) pType.selectGiftUnitID else pType.selectUnitID
                }?.let { unit ->
                    val ordID = unit.ordID
                    pType.selectUnitName = unit.unit1
                    pType.selectUnitID = ordID
                    pType.selectRate = unit.uRate
                    pType.barCode = unit.barCode
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total
                }
            }
            pTypeList.add(pType)
        }
        return pTypeList
    }


    /**
     * 根据给定的代码获取交易编号
     * @param code 订单支付获取收款码
     */
    fun getTradeNo(code: String) {
        // The code is encrypted on the calling thread before the request starts; a successful
        // reply stores the trade number, which createOrder later uses to decide the receive
        // amount.
        val encryptCode = AESCBCUtil.encrypt(code)
        launch({
            globalLoading.value = true
            val request = OrderPayIn(
                footerReceiveMoney,
                encryptCode,
                orderNumber.value ?: "",
                customerId,
                customerName.value ?: "",
                vchType,
                footerATypeId
            )
            val rv = network.fetchOrderPay(request)
            tradNo.value = rv.tradeNo
        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Asks whether payment is needed using updateVchCode, which is 0 for an order not yet saved,
     * plus the current amount and account.
     */
    fun getCheckPayInfo() {
        launch({
            globalLoading.value = true
            val request = CheckPayInfoIn(
                updateVchCode, footerReceiveMoney, footerATypeId
            )
            val rv = network.fetchCheckPayInfo(request)
            needPay.value = rv.needPay
        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
        })
    }

    /**
     * 获取商品的历史价格列表
     *
     * @param pType 商品对象
     * @param onFinish 操作完成后的回调函数
     */
    fun getHistoryPriceList(pType: PType, onFinish: () -> Unit) {
        // The history is stored on the passed product; onFinish runs in the final block, so it is
        // called after failures as well.
        launch({
            globalLoading.value = true
            val request = GetCPPHistoryPriceListIn(
                customerId, vchType, pType.pTypeID ?: ""
            )
            val rv = network.fetchHistoryPrice(request)
            pType.historyPrice = rv.listData
        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
            onFinish()
        })
    }

    /**
     * 切换商品的单位，并更新相关信息改变单位id
     *
     * @param pType 要切换单位的商品对象
     * @param unit 切换后的单位对象，如果为null则不进行切换
     * @param onFinish 操作结束后的回调函数
     */
    fun switchUnit(pType: PType, unit: PTypeUnit?, onFinish: () -> Unit) {
        if (unit == null) return
        // Unlike checkCreateArgs, this reads the serial flag again on each call instead of using
        // needCheckSerialNumber.
        if (decodeBool("FeatureSerialNumber") && pType.snManCode == 1) {
            tips.value = "序列号商品不能切换单位"
            return
        }
        // Unit fields are set before the fetch because buildRequest reads selectUnitID, so stock
        // and price come back for the new unit.
        pType.selectRate = unit.uRate
        pType.selectUnitID = unit.ordID
        pType.barCode = unit.barCode
        pType.selectUnitName = unit.unit1
        launch({
            globalLoading.value = true
            // Refreshes price and stock for this one product without adding it; the list is not
            // re-posted here, so onFinish is where the caller redraws.
            tryGetStockQtyAndPrice(listOf(pType), false, true)
        }, {
            tips.value = it.message ?: ""
        }, {
            onFinish()
            globalLoading.value = false
        })
    }

    /**
     * 将新的商品列表添加到预订单中，并重新计算商品数量和金额。
     *
     * @param editPTypeList 新的商品列表，将被更新到预订单的商品列表中。
     */
    fun addPTypeFromEdit(editPTypeList: List<PType>) {
        // Replaces the whole list with the edited one and then recomputes totals, so totals always
        // reflect what was just set.
        pTypeList.value = editPTypeList
        calculatePTypeQtyAndAmount()
    }

    /**
     * 计算购物车中商品的总数量和总金额，并更新相关显示信息。
     */
    fun calculatePTypeQtyAndAmount() {
        // Totals are rebuilt from zero on every call, so repeated calls never accumulate, e.g.
        // counts 2 and 3 with discountTotal 10.0 and 20.0 give qty 5.0 and total 30.0.
        qty = 0.0
        total = 0.0
        getCreateOrderPTypeList().forEach {
            qty = add(qty, it.selectCount)
            total = add(total, it.discountTotal)
        }
        // The shown amount is total minus footerDiscountMoney, passed through sub and then
        // keepAuthAmount with the cost-view permission; with total 30.0 and discount 5.0 the
        // difference is 25.0.
        pTypeAmount.value = "合计：<font color='#ff5a10'>¥${
            keepAuthAmount(
                sub(total - footerDiscountMoney), priceCheckAuth.value ?: false
            )
        }</font>"
        // The product count is the number of cart lines, so two lines of one product count as two.
        pTypeQtyAndType.value =
            "共 <font color='#ff5a10'>${getCreateOrderPTypeList().size}</font> 种商品,数量 <font color='#ff5a10'>${
                keepQtyDecimal(qty)
            }</font>"
        footerPTypeAmount.value = keepAuthAmount(total, priceCheckAuth.value ?: false)
        footerAfterDiscountMoney.value =
            keepAuthAmount(sub(total - footerDiscountMoney), priceCheckAuth.value ?: false)
    }

    /**
     * Turns order detail lines into PType objects; the unit is taken from pTypeUnitList where
     * ordID equals the line's unit, else the line's own unit name, id and barcode are used with
     * rate 1.0.
     */
    private fun transData(
        pl: List<PTypeDetailEntity>,
    ): MutableList<PType> {
        val pTypeList = mutableListOf<PType>()
        pl.forEach {
            val unit = it.uName
            val ordID = it.unit
            val barcode = it.barCode
            // With a matching unit of rate 12, selectRate becomes 12.0 and the unit name and
            // barcode come from that unit.
            val pTypeUnit = it.pTypeUnitList?.firstOrNull { u -> u.ordID == it.unit }

            val pType = PType(
                it.area,
                "",
                if (pTypeUnit != null) pTypeUnit.barCode else barcode,
                0,
                0,
                0,
                0.0,
                it.imageList,
                "",
                it.pFullName,
                0,
                it.pTypeID,
                it.pTypePriceList ?: listOf(),
                mutableListOf(),
                it.pTypeUnitList ?: listOf(),
                it.pUserCode,
                "",
                0,
                0.0,
                0.0,
                it.standard,
                it.total,
                it.type,
                it.qty,
                it.qty,
                it.pStatus,
                it.price,
                if (it.pStatus == 1) "赠品" else "默认价格",
                it.discount,
                pTypeUnit?.ordID ?: ordID,
                if (pTypeUnit != null) pTypeUnit.unit1 else unit,
                selectRate = pTypeUnit?.uRate ?: 1.0,
                stockQty = 0.0,
                comment = it.vchMemo,
                pJobManCode = it.pJobManCode,
                jobNumber = it.jobNumber,
                outFactoryDate = it.outFactoryDate,
                usefulEndDate = it.usefulEndDate,
                usefulLifeDay = it.usefulLifeDay,
                goodsOrder = 0,
                goodsOrderID = it.goodsOrderID,
                goodsBatchID = it.goodsBatchID,
                snManCode = it.snManCode,
                snDataList = it.snDataList,
                isStop = 0,
                standardName = it.standardName,
                typeName = it.typeName,
                discountTotal = it.discountTotal,
                discountPrice = it.discountPrice,
            )
            pTypeList.add(pType)
        }
        return pTypeList
    }


    /**
     * 更新商品列表
     *
     */
    fun updatePTypeList() {
        // Posts the current list again, the same objects in a new value, so observers redraw after
        // in-place changes to products.
        pTypeList.value = getCreateOrderPTypeList()
    }

    /**
     * 获取当前创建的订单中的商品列表
     *
     * @return 当前创建的订单中的商品列表
     */
    fun getCreateOrderPTypeList() = pTypeList.value ?: listOf()

    /**
     * 尝试挂起当前的销售/采购订单。
     *
     * @param needTips 表示操作结果成功是否需要显示通知提示，默认为true。
     */
    fun trySuspendOrder(needTips: Boolean = true) {
        // 检查当前操作类型是否被允许
        if (operationType != OperationType.CREATE && operationType != OperationType.SUSPEND) return
        // Only create and suspend flows can suspend; an empty cart is refused with a tip even when
        // needTips is false.
        if (getCreateOrderPTypeList().isEmpty()) {
            tips.value = "商品列表为空"
            return
        }

        val orderDetailRV = buildSuspendOrderEntity()
        // needTips only hides the result tip; the save happens either way.
        val result = SuspendOrderUtils.trySuspendOrder(vchType, orderDetailRV)
        if (!needTips) return
        tips.value = if (result) "挂单成功" else "挂单失败"
    }

    /**
     * Snapshots the form into the same shape initModifyOrderArgs reads back, using summeryStr and
     * explainStr rather than the summery and explain LiveData.
     */
    private fun buildSuspendOrderEntity(): OrderDetailRv {
        val orderDetailRV = OrderDetailRv()
        // 设置订单类型
        orderDetailRV.vchType = vchType
        // 设置往来单位ID
        orderDetailRV.bTypeID = customerId
        // 设置订单编号
        orderDetailRV.number = orderNumber.value
        // 设置订单日期
        orderDetailRV.date = orderDate.value
        // 设置往来单位全称
        orderDetailRV.bFullName = customerName.value
        // 设置仓库ID
        orderDetailRV.kTypeID = kTypeId
        // 设置仓库全称
        orderDetailRV.kFullName = kTypeName.value
        // 设置优惠金额
        orderDetailRV.preferential = footerDiscountMoney
        // 设置收付款账户
        orderDetailRV.aType = AccountEntity(
            0,
            footerATypeId,
            footerReceiveMoney,
            footerATypeName.value ?: "",
            "",
            businessCode,
            ""
        )
        // 设置经手人ID
        orderDetailRV.eTypeID = eTypeId
        // 设置经手人全称
        orderDetailRV.eFullName = eTypeName.value
        // 设置交易号
        orderDetailRV.tradeNo = tradNo.value
        // 设置摘要
        orderDetailRV.summary = summeryStr
        // 设置备注
        orderDetailRV.comment = explainStr
        // 设置商品列表（和当前界面上一致）
        orderDetailRV.transPTypeList = pTypeList.value?.toMutableList()


        // transPTypeList is a new list holding the same PType objects, so later in-place edits to
        // products also show in this snapshot until it is stored.
        return orderDetailRV
    }
}
