/*
 * Drives the screen for creating, copying, resuming or modifying a BYD order and submitting it.
 * getOrderSetting loads permissions and a new order number, and updateOrder fills the fields from
 * an existing order detail. fetchStocks and fetchHistoryPrice enrich the selected PType lines in
 * place. calcTotal turns the lines into display totals and stores qty and total, which the create
 * path later reads. checkArgs validates and then calls create, which builds the request through
 * createOrderIn and packData and publishes the result.
 */
package com.melmelia.easycrm.ui.create.byd

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.mul
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOverFlowOrderViewModel : BaseViewModel() {

    /**
     * 单据设置
     */
    private var orderSettingRv: CPPGetOrderSettingRv? = null


    /**
     * 赠品权限
     */
    var giftAuth = 0

    // 提示信息
    val tips = MutableLiveData<String>()

    // 仓库名称
    var kTypeName = MutableLiveData<String>()

    // 仓库id
    var kTypeId: String? = null

    // 经手人名称
    var eTypeName = MutableLiveData<String>()

    // 经手人id
    var eTypeId: String? = null

    // 标题
    var titleValue = MutableLiveData<String>()

    // 开单时间
    var createTime = MutableLiveData(getToday())

    // 选定的商品列表
    var updateOrderPTypeState = MutableLiveData<List<PType>>()

    // 摘要
    var summery = MutableLiveData<String>()

    // 备注
    var comment = MutableLiveData<String>()
    /**
     * These plain strings, not the summery and comment LiveData, are what createOrderIn submits,
     * so the caller must copy the text into them or empty strings are sent; checkArgs tests
     * comment.value for the annex rule.
     */
    var summeryStr = ""
    var commentStr = ""

    // 零价格提示
    var zeroPriceTips = MutableLiveData<Int>()

    // 是否挂单
    val enableSuspendOrder = MutableLiveData<Boolean>()
    /**
     * Together with updateOrder, this stops getOrderSetting from replacing orderNumber, so both
     * flags must be set before that call.
     */
    var isSuspend = false
    val suspendedOrder = MutableLiveData<OrderDetailRv>()

    // 总金额
    var showTotalAmount = MutableLiveData<String>()

    // 价格核对权限
    var priceCheckAuth = MutableLiveData<Int>()

    // 价格修改权限
    var priceModifyAuth = MutableLiveData<Int>()

    // 开单返回结果
    var createResult = MutableLiveData<CreateReturnObj>()

    // 单号
    var orderNumber = MutableLiveData<String>()

    /**
     * Accumulator rewritten from zero by every calcTotal call.
     */
    var qty = 0.0

    /**
     * Sent as the order total by createOrderIn, so calcTotal must have run on the current list
     * before checkArgs.
     */
    var total = 0.0

    // 商品列表
    var pTypeListState = MutableLiveData<Int>()

    //合计数量
    var totalQty = MutableLiveData<String>()

    //合计金额
    var totalAmount = MutableLiveData<String>()

    // 历销状态
    var historyPrice = MutableLiveData<Int>()

    // 按钮是否可以点击
    var enableClick = MutableLiveData(false)

    // 是否是编辑订单
    var updateOrder = false
    /**
     * Stays 0 unless updateOrder runs with MODIFY; it is sent as vchCode, so every other mode
     * submits 0.
     */
    private var updateVchCode = 0

    // 单据需要附加说明
    var orderWriteAnnex = false

    // 单据可以选择附加单
    val orderSelectAnnex = MutableLiveData<Boolean>()

    // 复制单据
    var isCopy = false



    /**
     * A null entity only posts a tip. Only MODIFY and SUSPEND take the entity's number and date;
     * the other modes keep today's date and the number from getOrderSetting. AGAIN, NONE and
     * SUSPEND leave titleStr as "", so the title becomes empty.
     */
    fun updateOrder(entity: OrderDetailRv?, modifyType: ModifyType) {
        if (entity == null) {
            tips.value = "获取单据详情失败"
            return
        }
        var titleStr = ""
        when (modifyType) {
            ModifyType.CREATE -> {
                titleStr = "新建报溢单"
            }
            ModifyType.MODIFY -> {
                updateVchCode = entity.vchCode
                titleStr = "修改报溢单"
                orderNumber.value = entity.number
                createTime.value = entity.date
            }
            ModifyType.COPY -> {
                titleStr = "新建报溢单"
            }
            ModifyType.AGAIN -> {

            }
            ModifyType.NONE -> {

            }
            ModifyType.SUSPEND -> {
                // 挂单
                orderNumber.value = entity.number
                createTime.value = entity.date
            }
        }
        titleValue.value = titleStr
        kTypeName.value = entity.kFullName
        kTypeId = entity.kTypeID
        summery.value = entity.summary
        comment.value = entity.comment
        eTypeId = entity.eTypeID
        eTypeName.value = entity.eFullName
        // Uses priceCheckAuth as it is now; if getOrderSetting has not finished yet, it falls back
        // to 0.
        showTotalAmount.value = keepAuthAmount(entity.total, priceCheckAuth.value ?: 0)
        // Prefers transPTypeList when it has items, otherwise converts pLs; if both are missing,
        // null is posted.
        val listData = when {
            (entity.transPTypeList.isNullOrEmpty()) -> entity.pLs?.let { transPTypeData(it) }
            else -> entity.transPTypeList
        }
        updateOrderPTypeState.value = listData
    }

    /**
     * Loading is switched on inside the block and off in the final block; failures only show a
     * toast.
     */
    fun getOrderSetting(VchType: Int, BTypeID: String) {
        launch({
            globalLoading.value = true
            val rv = network.fetchOrderSetting(CPPGetOrderSettingIn(VchType, BTypeID))
            if (!updateOrder && !isSuspend) {
                // 新建才获取单号
                orderNumber.value = rv.orderNumber
            }
            orderSettingRv = rv
            giftAuth = rv.freebieAuth
            priceCheckAuth.value = rv.priceCheckAuth
            priceModifyAuth.value = rv.priceModifyAuth
            // Only the value 1 enables each annex flag; any other value disables it.
            orderWriteAnnex = rv.orderWriteAnnex == 1
            orderSelectAnnex.value = rv.orderSelectAnnex == 1
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })

    }

    /**
     * Sends the current number and date so the server can return a number for them. It clears
     * globalLoading at the end but never sets it.
     */
    fun fetchOrderNum(vChTypeID: Int) {
        launch({
            val rv = network.fetchOrderNumber(
                GetOrderNumberIn(
                    vChTypeID,
                    orderNumber.value ?: "",
                    createTime.value ?: ""
                )
            )
            orderNumber.value = rv.obj
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }


    fun fetchHistoryPrice(pType: PType, vChTypeID: Int, bTypeID: String) {
        launch({
            globalLoading.value = true
            // The request runs on the IO dispatcher, and its list is written straight onto the
            // caller's PType object.
            withContext(Dispatchers.IO) {
                val rv = network.fetchHistoryPrice(
                    GetCPPHistoryPriceListIn(
                        bTypeID,
                        vChTypeID,
                        pType.pTypeID ?: ""
                    )
                )
                pType.historyPrice = rv.listData

            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
            // Bumped in the final block, so observers refresh after both success and failure.
            LiveDataUtils.update(historyPrice)
        })

    }


    /**
     * Each line amount is price times count times discount, rounded by keepAmountDecimal, e.g. 2.5
     * × 4 × 0.8 = 8.0. Quantities are summed in the selected unit without selectRate, so counts 3
     * and 2 give qty 5.
     */
    fun calcTotal(mData: MutableList<PType>) {
        qty = 0.0
        total = 0.0
        mData.forEach {
            qty = qty.add(it.selectCount)
            //增加折扣
            val amount = keepAmountDecimal(it.selectPrice.mul(it.selectCount, it.discount))
            total = total.add(amount.mul())
        }
        val size = mData.size
        // The HTML font markup is meant for an HTML-rendering text view; both totals pass through
        // keepAuthAmount with priceCheckAuth, which defaults to 0.
        totalQty.value = "共 <font color='#ff5a10'>${size}</font> 种商品,数量 <font color='#ff5a10'>${
            qty.keepQtyDecimal()
        }</font>"
        totalAmount.value = "合计：<font color='#ff5a10'>¥${
            keepAuthAmount(
                total,
                priceCheckAuth.value ?: 0
            )
        }</font>"
        // Submitting is enabled only when at least one line exists.
        enableClick.value = size != 0
        showTotalAmount.value = keepAuthAmount(total, priceCheckAuth.value ?: 0)
    }


    /**
     * Checks run in a fixed order, and the first failure posts a tip and stops. 200 lines pass and
     * 201 are rejected. For createOrderType 2, the first non-gift line (pStatus 0) with price 0.0
     * fires zeroPriceTips instead of submitting.
     */
    fun checkArgs(mData: MutableList<PType>, createOrderType: Int) {
        if (eTypeId.isNullOrEmpty()) {
            tips.value = "请填写经手人"
            return
        }
        if (kTypeId.isNullOrEmpty()) {
            tips.value = "请选择仓库"
            return
        }
        if (mData.size > 200) {
            tips.value = "最多添加200种商品"
            return
        }
        if (orderWriteAnnex && comment.value.isNullOrEmpty()) {
            tips.value = "请填写附加说明"
            return
        }
        mData.forEach {
            if (createOrderType == 2) {
                // 非赠品
                if (it.pStatus == 0) {

                    // 价格为零时提示
                    if (it.selectPrice == 0.0) {
                        LiveDataUtils.update(zeroPriceTips)
                        // forEach is inline, so this returns from checkArgs itself and create is
                        // never reached.
                        return
                    }
                }
            }
        }

        create(mData, createOrderType)


    }

    /**
     * The suspended BYD order is cleared only after the server call succeeds, and before
     * createResult is posted. gz marks results of type 2.
     */
    private fun create(mData: MutableList<PType>, createOrderType: Int) {
        launch({
            globalLoading.value = true
            val obj = network.createOrder(createOrderIn(mData, createOrderType))
            obj.gz = (createOrderType == 2)
            SuspendOrderUtils.cleanSuspendedOrder(OrderType.BYD.id)
            createResult.value = obj
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }


    /**
     * A missing date falls back to today, and missing number and ids become empty strings; the
     * remaining arguments are fixed literals passed by position.
     */
    private fun createOrderIn(mData: MutableList<PType>, createOrderType: Int): CreateOrderIn {
        val date = createTime.value ?: getToday()
        val vchType = OrderType.BYD.id
        val number = orderNumber.value ?: ""
        val summary = summeryStr
        val comment = commentStr
        val eTypeID = this@CreateOverFlowOrderViewModel.eTypeId ?: ""
        val kTypeID = this@CreateOverFlowOrderViewModel.kTypeId ?: ""
        val total = this.total
        val vchCode = updateVchCode
        return CreateOrderIn(
            packData(mData),
            0.0,
            vchCode,
            emptyList<AccountEntity>(),
            null,
            "",
            comment,
            date,
            createOrderType,
            eTypeID,
            kTypeID,
            total,
            number,
            summary,
            "",
            vchType,
            "",
            emptyList<SFBalanceEntity>(),
            emptyList<Int>().toMutableList()
        )
    }

    /**
     * Fields named dAss keep the selected unit, while price, qty and discountPrice are scaled by
     * selectRate to the base unit. With price 12, rate 6, count 2 and discount 0.9, the results
     * are dAssPrice 12, dAssDiscountPrice 10.8, price 72, qty 12 and discountPrice 64.8.
     * discountTotal is 21.6 and total is 24, because total is undiscounted.
     */
    private fun packData(mData: MutableList<PType>): ArrayList<InsertBakdlyEntity> {
        return arrayListOf<InsertBakdlyEntity>().apply {
            mData.forEach {
                add(
                    InsertBakdlyEntity(
                        comment = it.comment ?: "",
                        dAssDiscountPrice = (it.selectPrice * it.discount).keepPriceDecimal(),
                        dAssPrice = (it.selectPrice).keepPriceDecimal(),
                        dAssQty = it.selectCount,
                        dUnitRate = it.selectRate,
                        discount = it.discount,
                        discountPrice = keepAmountDecimal(it.selectPrice * it.discount * it.selectRate),
                        discountTotal = keepAmountDecimal(it.selectPrice * it.selectCount * it.discount),
                        goodsBatchID = it.goodsBatchID,
                        goodsOrderID = it.goodsOrderID,
                        nPstatus = it.pStatus,
                        pTypeID = it.pTypeID ?: "",
                        price = (it.selectPrice * it.selectRate).keepPriceDecimal(),
                        qty = it.selectCount * it.selectRate,
                        total = keepAmountDecimal(it.selectPrice * it.selectCount),
                        unit = it.selectUnitID,
                        snDataList = it.snDataList,
                        jobNumber = it.jobNumber,
                        outFactoryDate = it.outFactoryDate,
                        usefulEndDate = it.usefulEndDate
                    )
                )
            }
        }
    }


    /**
     * A line matches a stock row only when product, unit and goodsOrderID are all equal. If
     * several rows match, the last one wins.
     */
    fun fetchStocks(
        updatePrice: Boolean,
        pTypes: MutableList<PType>,
        KTypeID: String,
        BTypeID: String,
        VchType: Int
    ) {
        launch({
            globalLoading.value = true
            val ids = arrayListOf<PTypeStockInfo>()
            pTypes.forEach {
                ids.add(
                    PTypeStockInfo(
                        pTypeID = it.pTypeID ?: "",
                        unitID = it.selectUnitID,
                        goodsOrderID = it.goodsOrderID
                    )
                )
            }
            val rv = network.fetchGoodStocks(
                GetGoodsStocksIn(
                    bTypeID = BTypeID,
                    kTypeID = KTypeID,
                    pTypeIDs = ids,
                    vchType = VchType
                )
            )
            val stocks = rv.obj
            pTypes.forEach {
                // Reset first so lines without a matching stock row show zero stock and price, not
                // stale values.
                it.stockQty = 0.0
                it.goodPrice = 0.0
                stocks.forEach { stock ->
                    if (it.pTypeID == stock.pTypeID
                        && it.selectUnitID == stock.unitID
                        && it.goodsOrderID == stock.goodsOrderID
                    ) {
                        // A default price of 0 lets the user type a price.
                        it.enableInputPrice = (stock.defaultPrice == 0.0)
                        it.stockQty = stock.qty
                        it.goodPrice = stock.price
                        // When prices are refreshed, non-gift lines take the default price and
                        // gift lines are forced to 0.
                        if (updatePrice) {
                            // 切换单价
                            if (it.pStatus == 0) {
                                it.selectPrice = stock.defaultPrice
                                it.selectPriceName = "默认价格"
                            } else {
                                // 赠品 选定价格
                                it.selectPriceName = "赠品"
                                it.selectPrice = 0.0
                            }
                        }
                    }
                }
            }
            // Only reached on success, so a failed request leaves the list unrefreshed apart from
            // the tip.
            LiveDataUtils.update(pTypeListState)
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Converts order-detail lines into editable PType lines. It uses the order's own unit, barcode
     * and rate 1.0 unless the unit list holds an entry with the same unit id.
     */
    private fun transPTypeData(it: List<PTypeDetailEntity>): ArrayList<PType> {
        return arrayListOf<PType>().apply {
            it.forEach { entity ->
                var unitName = entity.uName
                var unitId = entity.unit
                var unitCode = entity.barCode
                var unitRate = 1.0
                // 取与单据单位一致的单位信息，找不到时用单据自身的单位
                entity.pTypeUnitList?.let {
                    if (it.isNotEmpty()) {
                        // Returning to the breaking label leaves the loop at the first matching
                        // unit, so later duplicates are ignored.
                        run breaking@{
                            it.forEach { unitEntity ->
                                val (barCode, _, _, unit, uRate, uName) = unitEntity
                                if (unit == entity.unit) {
                                    unitCode = barCode
                                    unitId = unit
                                    unitRate = uRate
                                    unitName = uName
                                    return@breaking
                                }
                            }
                        }
                    }
                }
                // PType is built by position; gift lines (pStatus 1) are labelled 赠品, and stockQty
                // stays 0 until fetchStocks fills it.
                add(
                    PType(
                        entity.area,
                        "",
                        unitCode,
                        0,
                        0,
                        0,
                        0.0,
                        entity.imageList,
                        "",
                        entity.pFullName,
                        0,
                        entity.pTypeID,
                        entity.pTypePriceList ?: emptyList(),
                        arrayListOf(),
                        entity.pTypeUnitList ?: emptyList(),
                        entity.pUserCode,
                        "",
                        entity.prec,
                        0.0,
                        0.0,
                        entity.standard,
                        0.0,
                        entity.type,
                        entity.qty,
                        0.0,
                        entity.pStatus,
                        entity.price,
                        if (entity.pStatus == 1) "赠品" else "默认价格",
                        entity.discount,
                        unitId,
                        unitName,
                        selectRate = unitRate,
                        stockQty = 0.0,
                        comment = entity.vchMemo,
                        pJobManCode = entity.pJobManCode,
                        jobNumber = entity.jobNumber,
                        outFactoryDate = entity.outFactoryDate,
                        usefulEndDate = entity.usefulEndDate,
                        usefulLifeDay = entity.usefulLifeDay,
                        goodsOrder = 0,
                        goodsOrderID = entity.goodsOrderID,
                        goodsBatchID = entity.goodsBatchID,
                        snManCode = entity.snManCode,
                        snDataList = entity.snDataList,
                        isStop = 0,
                        standardName = entity.standardName,
                        typeName = entity.typeName
                    )
                )
            }

        }
    }
}
