/*
 * Drives the screen for creating, editing, copying or resuming a damage-report order of type
 * OrderType.BSD, and exposes its state to the screen as MutableLiveData. updateOrder fills the
 * header and product list from an existing order, and getOrderSetting loads the order number,
 * price rights and annex flags. fetchStocks fills stock and prices on each product, and calcTotal
 * builds the private qty and total sums and the display strings. checkArgs validates and then
 * calls create, which sends the payload from createOrderIn. That payload reads total, so calcTotal
 * must run after the last list change and before submitting. Each launch call passes a body, a
 * block that reports the thrown error, and a block that clears globalLoading.
 */
package com.melmelia.easycrm.ui.create.bsd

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

class CreateReportDamageOrderViewModel : BaseViewModel() {

    /**
     * Stays 0 unless updateOrder runs with ModifyType.MODIFY, which copies the existing order's
     * vchCode here. createOrderIn sends this value as vchCode.
     */
    private var updateVchCode = 0
    /**
     * checkArgs refuses to submit while either id is null or empty. createOrderIn sends "" in
     * place of null.
     */
    var kTypeId: String? = null
    var eTypeId: String? = null

    /**
     * checkArgs tests comment.value for the annex rule, while createOrderIn sends summeryStr and
     * commentStr, so both forms are read at submit time.
     */
    var summery = MutableLiveData<String>()
    var comment = MutableLiveData<String>()
    var summeryStr = ""
    var commentStr = ""

    /**
     * When isUpdateOrder or isSuspend is true, getOrderSetting keeps the existing order number
     * instead of taking the server's.
     */
    var isUpdateOrder = false
    var isCopy = false
    var isSuspend = false
    /**
     * Raised through LiveDataUtils.update by checkArgs to signal a non-gift line priced at zero.
     */
    var zeroPriceTips = MutableLiveData<Int>()

    var kTypeName = MutableLiveData<String>()
    var tips = MutableLiveData<String>()
    var eTypeName = MutableLiveData<String>()
    var createTime = MutableLiveData(getToday())
    /**
     * Running sums that calcTotal resets and rebuilds. total is also the source of totalAmount in
     * createOrderIn.
     */
    private var qty = 0.0
    private var total = 0.0

    /**
     * Formatted by keepAuthAmount with priceCheckAuth, which counts as 0 until getOrderSetting has
     * set it.
     */
    var showTotalAmount = MutableLiveData<String>()

    var titleValue = MutableLiveData<String>()

    /**
     * Holds the product list taken from an existing order. It is null when transPTypeList is null
     * or empty and pLs is also null.
     */
    var updateOrderPTypeState = MutableLiveData<MutableList<PType>?>()

    /**
     * Both are set from the order settings. priceCheckAuth controls how every total is formatted.
     */
    var priceCheckAuth = MutableLiveData<Int>()
    var priceModifyAuth = MutableLiveData<Int>()

    // 记录单据修改成功
    var createResult = MutableLiveData<CreateReturnObj>()

    // 保存单号
    var orderNumber = MutableLiveData<String>()

    // 商品列表改变
    var pTypeListState = MutableLiveData<Int>()

    // 总数量 总商品数
    var totalQty = MutableLiveData<String>()

    // 合计金额
    var totalAmount = MutableLiveData<String>()

    // 用户历史价格
    var historyPrice = MutableLiveData<Int>()

    // 订单设置
    private var orderSettingRv: CPPGetOrderSettingRv? = null

    // 按钮是否可点击
    var enableClick = MutableLiveData(false)

    // 是否需写附加说明
    var orderWriteAnnex = false

    // 是否可选附加说明
    val orderSelectAnnex = MutableLiveData<Boolean>()
    val enableSuspendOrder = MutableLiveData<Boolean>()
    val suspendedOrder = MutableLiveData<OrderDetailRv?>()

    // 修改记录单据 或 复制销售数据
    fun updateOrder(entity: OrderDetailRv?, modifyType: ModifyType) {
        // A null entity only posts an error tip and leaves all other state unchanged.
        if (entity != null) {
            // CREATE and COPY change only the title, so a copy keeps updateVchCode at 0 and saves
            // as a new order. MODIFY also takes the vchCode, number and date. SUSPEND takes the
            // number and date but not the vchCode.
            titleValue.value = when (modifyType) {
                ModifyType.CREATE,
                ModifyType.COPY -> {
                    "新建报损单"
                }

                ModifyType.MODIFY -> {
                    updateVchCode = entity.vchCode
                    orderNumber.value = entity.number
                    createTime.value = entity.date
                    "修改报损单"
                }

                ModifyType.AGAIN -> {
                    ""
                }

                ModifyType.NONE -> {
                    ""
                }

                ModifyType.SUSPEND -> {
                    orderNumber.value = entity.number
                    createTime.value = entity.date
                    ""
                }
            }
            // The warehouse, handler, texts and products are copied for every modify type.
            kTypeName.value = entity.kFullName
            kTypeId = entity.kTypeID
            summery.value = entity.summary
            comment.value = entity.comment
            eTypeId = entity.eTypeID
            eTypeName.value = entity.eFullName
            // Uses whatever price right is present now. If the settings have not arrived yet, auth
            // 0 is applied.
            showTotalAmount.value = keepAuthAmount(entity.total, priceCheckAuth.value ?: 0)
            // Prefers transPTypeList as is, and only converts the pLs detail rows when that list
            // is null or empty.
            updateOrderPTypeState.value =
                if (entity.transPTypeList.isNullOrEmpty()) entity.pLs?.transPTypeData() else entity.transPTypeList
        } else {
            tips.value = "获取单据详情失败"
        }

    }

    // 获取订单配置
    fun getOrderSetting(VchType: Int, BTypeID: String) {
        // The request runs only while orderSettingRv is null.
        if (orderSettingRv == null) {
            launch({
                globalLoading.value = true
                val inParam = CPPGetOrderSettingIn(VchType, BTypeID)
                val res = network.fetchOrderSetting(inParam)
                // Edited or resumed orders keep their own number. Other orders take the one the
                // server proposes.
                if (!isUpdateOrder && !isSuspend) {
                    orderNumber.value = res.orderNumber
                }
                priceCheckAuth.value = res.priceCheckAuth
                priceModifyAuth.value = res.priceModifyAuth
                // A value of 1 turns each flag on and any other value turns it off.
                // orderWriteAnnex then makes checkArgs demand a comment.
                orderWriteAnnex = res.orderWriteAnnex == 1
                orderSelectAnnex.value = res.orderSelectAnnex == 1
            }, {
                tips.value = it.message
            }, {
                globalLoading.value = false
            })
        }
    }

    //获取库存
    fun fetchStocks(
        updatePrice: Boolean,
        pTypes: MutableList<PType>,
        KTypeID: String,
        BTypeID: String,
        VchType: Int
    ) {
        launch({
            globalLoading.value = true
            // One request entry per product in list order. A null pTypeID is sent as "".
            val pTypeUnitIDs = ArrayList<PTypeStockInfo>()
            pTypes.forEach {
                pTypeUnitIDs.add(PTypeStockInfo(it.pTypeID ?: "", it.selectUnitID, it.goodsOrderID))
            }
            val inParam = GetGoodsStocksIn(BTypeID, KTypeID, pTypeUnitIDs, VchType)
            val res = network.fetchGoodStocks(inParam)
            val goodStocks = res.obj
            // Every product is reset before matching, so a product with no matching stock row ends
            // with stock 0, price 0 and the default price name.
            pTypes.forEach { pType ->
                pType.stockQty = 0.0
                pType.goodPrice = 0.0
                pType.selectPriceName = "默认价格"
                // A row matches only when the product, unit and goodsOrderID are all equal. If
                // several rows match, the last one wins.
                goodStocks.forEach { stock ->
                    if (pType.pTypeID == stock.pTypeID && pType.selectUnitID == stock.unitID && pType.goodsOrderID == stock.goodsOrderID) {
                        // Manual price entry is allowed only when the server's default price is
                        // exactly 0.0.
                        pType.enableInputPrice = stock.defaultPrice == 0.0
                        pType.stockQty = stock.qty
                        pType.goodPrice = stock.price

                        // With updatePrice, lines with pStatus 0 take the default price and all
                        // others become gifts at 0.0. Without it, the user's selectPrice is kept.
                        if (updatePrice) {
                            if (pType.pStatus == 0) {
                                pType.selectPrice = stock.defaultPrice;pType.selectPriceName = "默认价格"
                            } else {
                                pType.selectPriceName = "赠品";pType.selectPrice = 0.0
                            }
                        }
                    }
                }
            }
            //触发更新，刷新数据
            LiveDataUtils.update(pTypeListState)
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    /**
     * Sends the current number and date, then replaces orderNumber with the returned obj. The call
     * runs on Dispatchers.IO and passes no error block.
     */
    fun fetchOrderNum(vChTypeID: Int) {
        launch({
            orderNumber.value = withContext(Dispatchers.IO) {
                network.fetchOrderNumber(
                    GetOrderNumberIn(
                        vChTypeID, orderNumber.value?:"", createTime.value?:""
                    )
                ).obj
            }
        })
    }

    // 单条获取历史价格
    fun fetchHistoryPrice(
        pType: PType,
        vChTypeID: Int,
        bTypeID: String
    ) {
        // The prices are stored on the given PType itself. historyPrice is signalled in the final
        // block, so observers refresh after failures too.
        launch({
            globalLoading.value = true
            val res =
                network.fetchHistoryPrice(
                    GetCPPHistoryPriceListIn(
                        bTypeID, vChTypeID, pType.pTypeID ?: ""
                    )
                )
            pType.historyPrice = res.listData
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
            LiveDataUtils.update(historyPrice)
        })
    }

    // 计算商品信息
    fun calcTotal(
        mData: MutableList<PType>
    ) {
        // Resetting first makes every call a full recount rather than an increment.
        qty = 0.0
        total = 0.0
        for (pt in mData) {
            // Each line amount is price × count × discount, rounded by keepAmountDecimal before
            // summing. For example, 2.5 × 3 × 0.9 gives 6.75. The quantity adds the raw
            // selectCount without the unit rate.
            val roundingAmount = keepAmountDecimal(
                mul(pt.selectPrice, pt.selectCount, pt.discount)
            )
            qty = add(qty, pt.selectCount)
            total = add(total, mul(roundingAmount))
        }
        // Counts list entries, so the same product added twice counts as two kinds.
        val typeCount = mData.size
        // The strings carry HTML font tags for the screen to render with highlighted numbers.
        totalQty.value =
            "共 <font color='#ff5a10'>${typeCount}</font> 种商品,数量 <font color='#ff5a10'>${
                keepQtyDecimal(qty)
            }</font>"
        totalAmount.value =
            "合计：<font color='#ff5a10'>¥${
                keepAuthAmount(
                    total,
                    priceCheckAuth.value ?: 0
                )
            }</font>"
        // Submitting is allowed only when at least one line exists.
        enableClick.value = typeCount != 0
        showTotalAmount.value = keepAuthAmount(total, priceCheckAuth.value ?: 0)
    }

    // 检查参数
    fun checkArgs(mData: MutableList<PType>, createOrderType: Int) {
        // The checks run in order, and the first failure sets tips and stops, so a missing handler
        // is reported before a missing warehouse.
        when {
            eTypeId.isNullOrEmpty() -> {
                tips.value = "请填写经手人"
            }

            kTypeId.isNullOrEmpty() -> {
                tips.value = "请选择仓库"
            }

            // 201 or more lines are rejected, while exactly 200 passes.
            mData.size > 200 -> {
                tips.value = "最多添加200种商品"
            }

            orderWriteAnnex && comment.value.isNullOrEmpty() -> {
                tips.value = "请填写附加说明"
            }

            else -> {
                // Any line with a zero count aborts. When createOrderType is 2, a non-gift line
                // priced at 0 raises zeroPriceTips and aborts without submitting. An empty list
                // goes straight to create.
                for (pt in mData) {
                    if (pt.selectCount == 0.0) {
                        tips.value = "商品数量不能为0"
                        return
                    } else {
                        if (createOrderType == 2 && pt.pStatus == 0) {
                            if (pt.selectPrice == 0.0) {
                                LiveDataUtils.update(zeroPriceTips)
                                return
                            }
                        }
                    }
                }
                create(mData, createOrderType)
            }
        }
    }


    // 提交单据
    private fun create(
        mData: MutableList<PType>,
        createOrderType: Int
    ) {
        // The saved suspended BSD order is cleared only after the network call returns, and before
        // createResult is posted. gz marks results made with createOrderType 2.
        launch({
            globalLoading.value = true
            val inParam = createOrderIn(mData, createOrderType)
            val res = network.createOrder(inParam)
            res.gz = createOrderType == 2
            // 清除挂单存储
            SuspendOrderUtils.cleanSuspendedOrder(OrderType.BSD.id)
            createResult.value = res
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    // 包装下单数据
    private fun createOrderIn(
        mData: MutableList<PType>,
        createOrderType: Int
    ): CreateOrderIn {
        // The bill date falls back to today and the number falls back to "". bTypeID is blank and
        // the account lists are empty, so only the products carry the order's content.
        val vchType = OrderType.BSD.id
        val billDate = createTime.value ?: getToday()
        var billNO = orderNumber.value ?: ""
        val summary = summeryStr
        val comment = commentStr
        val bTypeID = ""
        val eTypeID = eTypeId ?: ""
        val kTypeID = kTypeId ?: ""
        // Taken from the last calcTotal run, not recomputed from mData.
        val totalAmount = keepAmountDecimal(total)
        val vchCode = updateVchCode//修改时使用的字段
        val vCHSCode = ""
        val pLs = packData(mData)

        val actAmt: List<AccountEntity> = emptyList()
        val actBalData: List<SFBalanceEntity> = emptyList()
        val jsonData: List<Int> = emptyList()

        // 包装数据
        return CreateOrderIn(
            pLs,
            0.0,
            vchCode,//修改时使用的字段
            actAmt,
            null,
            "",
            comment,
            billDate,
            createOrderType,
            eTypeID,
            kTypeID,
            totalAmount,
            billNO,
            summary,
            vCHSCode,
            vchType,
            bTypeID,
            actBalData,
            jsonData.toMutableList()
        )
    }

    // 按照需求封装数据
    private fun packData(mData: MutableList<PType>): ArrayList<InsertBakdlyEntity> {
        // Builds one entity per line in list order. The index from withIndex is not read.
        val result: ArrayList<InsertBakdlyEntity> = arrayListOf()
        mData.withIndex().map { iv ->
            val pTypeID = iv.value.pTypeID ?: ""
            // The line's comment is sent in the deliveryDate slot.
            val deliveryDate = iv.value.comment ?: ""
            // Converts to the base unit: a count of 2 at rate 12 sends 24.
            val qty = iv.value.selectCount * iv.value.selectRate
            val discount = iv.value.discount
            // The discounted price is per selected unit, while priceBefore is scaled to the base
            // unit. With price 5, discount 0.9 and rate 12, these give 4.5 and 60.
            val priceAfterDiscount =
                keepPriceDecimal(iv.value.selectPrice * iv.value.discount)
            val priceBefore = keepPriceDecimal(iv.value.selectPrice * iv.value.selectRate)
            // The amounts before and after discount. Price 5 and count 2 give 10, and with
            // discount 0.9 the discounted amount is 9.
            val rawAmount = keepAmountDecimal(iv.value.selectPrice * iv.value.selectCount)
            val amountAfterDiscount = keepAmountDecimal(
                iv.value.selectPrice * iv.value.selectCount * iv.value.discount
            )
            val initQty = iv.value.selectCount
            val initPrice = iv.value.selectPrice
            // Price times discount times rate, rounded as a price: price 5, discount 0.9, rate 12
            // gives 54.0.
            val initDisAmt = keepPriceDecimal(iv.value.selectPrice * iv.value.discount * iv.value.selectRate)
            val initRate = iv.value.selectRate
            val unitID = iv.value.selectUnitID
            val pStatus = iv.value.pStatus
            val goodsOrderID = iv.value.goodsOrderID
            val goodsBatchID = iv.value.goodsBatchID
            val snDataList = iv.value.snDataList
            val jobNumber = iv.value.jobNumber
            val outFactoryDate = iv.value.outFactoryDate
            val usefulEndDate = iv.value.usefulEndDate
            result.add(
                InsertBakdlyEntity(
                    deliveryDate,
                    priceAfterDiscount,
                    initPrice,
                    initQty,
                    initRate,
                    discount,
                    initDisAmt,
                    amountAfterDiscount,
                    goodsBatchID,
                    goodsOrderID,
                    pStatus,
                    pTypeID,
                    priceBefore,
                    qty,
                    rawAmount,
                    unitID,
                    snDataList,
                    jobNumber,
                    outFactoryDate,
                    usefulEndDate
                )
            )
        }
        return result
    }

    // 转换数据格式
    private fun MutableList<PTypeDetailEntity>.transPTypeData(): ArrayList<PType> {
        // Converts the detail rows of an existing order into editable PType lines, keeping their
        // order.
        val result: ArrayList<PType> = arrayListOf()
        this.withIndex().forEach { iv ->
            val selectUnitName: String
            val selectBarcode: String?
            val selectUnitID: Int
            val selectRate: Double
            val qty: Double
            val selectPriceName: String
            val selectPrice: Double
            // A product without a unit list uses its base unit fields at rate 1.0.
            if (iv.value.pTypeUnitList.isNullOrEmpty()) {
                selectUnitID = iv.value.unit
                selectUnitName = iv.value.uName
                selectBarcode = iv.value.barCode
                selectRate = 1.0
            } else {
                // 选中的单位
                val selectUnit = iv.value.pTypeUnitList?.firstOrNull {
                    it.ordID == iv.value.unit
                }
                // When no entry in the unit list has an ordID equal to the row's unit, the line
                // falls back to the base unit fields at rate 1.0.
                if (selectUnit != null) {
                    selectBarcode = selectUnit.barCode
                    selectUnitID = selectUnit.ordID
                    selectRate = selectUnit.uRate
                    selectUnitName = selectUnit.unit1
                } else {
                    selectUnitName = iv.value.uName
                    selectUnitID = iv.value.unit
                    selectBarcode = iv.value.barCode
                    selectRate = 1.0
                }
            }
            qty = iv.value.qty
            val pStatus: Int = iv.value.pStatus
            // Only pStatus 1 is labelled as a gift. Every other value shows the default price
            // name.
            selectPriceName = if (iv.value.pStatus == 1) "赠品" else "默认价格"
            selectPrice = iv.value.price
            val selectDiscount = iv.value.discount
            val remark = iv.value.vchMemo
            val placeOfOrigin = iv.value.area


            // History prices start empty and isStop is 0. They are filled later through
            // fetchHistoryPrice.
            result.add(
                PType(
                    assistUnitName = "",
                    selectPriceName = selectPriceName,
                    pTypeID = iv.value.pTypeID,
                    pTypePriceList = iv.value.pTypePriceList ?: emptyList(),
                    historyPrice = arrayListOf(),
                    pTypeUnitList = iv.value.pTypeUnitList ?: emptyList(),
                    pUserCode = iv.value.pUserCode,
                    barCode = selectBarcode,
                    qty = qty,
                    type = iv.value.type,
                    discount = selectDiscount,
                    uName = selectUnitName,
                    selectUnitID = selectUnitID,
                    selectRate = selectRate,
                    pStatus = pStatus,
                    selectPrice = selectPrice,
                    comment = remark,
                    area = placeOfOrigin,
                    imageList = iv.value.imageList,
                    prec = iv.value.prec,
                    standard = iv.value.standard,
                    pFullName = iv.value.pFullName,
                    pJobManCode = iv.value.pJobManCode,
                    standardName = iv.value.standardName,
                    jobNumber = iv.value.jobNumber,
                    outFactoryDate = iv.value.outFactoryDate,
                    usefulEndDate = iv.value.usefulEndDate,
                    usefulLifeDay = iv.value.usefulLifeDay,
                    goodsOrderID = iv.value.goodsOrderID,
                    goodsBatchID = iv.value.goodsBatchID,
                    snDataList = iv.value.snDataList,
                    snManCode = iv.value.snManCode,
                    isStop = 0,
                    typeName = iv.value.typeName
                )
            )
        }
        return result
    }
}
