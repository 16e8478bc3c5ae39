/*
 * Keeps the state of an order screen with two goods lists, an in side and an out side, each tied
 * to its own warehouse id, and turns them into one create request. Setup runs through
 * fetchSetting, which must succeed before goods can be added, because
 * addPTypeFromLibAndUpdatePriceAndStock refuses to run while orderSetting is null. Added goods
 * first go through a stock lookup (buildRequest, fetchGoodStocks, then
 * updatePTypeStockQtyAndPrice). They are then appended to the list of the chosen side, and
 * calculatePTypeQtyAndAmount refreshes the shown totals. Which side the screen-driven methods act
 * on is held in pTypeDisassemblyType and changed through setExchangePTypeType. checkCreateArgs
 * validates both lists before createOrder sends packInData and packOutData and publishes the
 * result or an error tip.
 */
package com.melmelia.easycrm.ui.create.disassembly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CreateCZOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.GoodsStock
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.disassembly.CreateDisassemblyOrderFragment.PTypeDisassemblyType
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getInWarehouse
import com.melmelia.easycrm.util.getOutWarehouse
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Most requests use BaseViewModel's three-lambda launch. The first lambda does the work, the
 * second gets the failure and turns its message into a tip, and the third clears globalLoading and
 * runs any callback.
 */
class CreateDisassemblyOrderViewModel : BaseViewModel() {
    /**
     * Decides which values survive a load. MODIFY keeps the loaded order number instead of the one
     * from the setting response. COPY takes the old order's goods, warehouses and texts, but not
     * its vchCode, number or date.
     */
    enum class OperationType {
        CREATE, MODIFY, COPY
    }

    // 赠品权限
    var giftAuth = 0
    /**
     * Single channel for user-facing messages. Validation failures and the message of any failed
     * request end up here, and a null message becomes an empty string.
     */
    val tips = MutableLiveData<String>()

    // 单据类型
    var vchType: Int = OrderType.CZD.id

    // 单据编码
    val orderNumber = MutableLiveData<String>()

    // 换入仓库
    var inKTypeId = ""
    /**
     * The id and the display name are set together. Requests use only the id; the name is only
     * shown.
     */
    val inKTypeName = MutableLiveData<String>()

    // 换出仓库
    var outKTypeId = ""
    val outKTypeName = MutableLiveData<String>()

    // 经手人
    var eTypeId = ""
    val eTypeName = MutableLiveData<String>()

    var postingAuth = false

    // 修改价格权限
    var priceModifyAuth = MutableLiveData<Boolean>()
    // 查看价格权限
    var priceCheckAuth = MutableLiveData<Boolean>()

    // 创建修改 拷贝
    var operationType: OperationType = OperationType.CREATE

    // 订单日期
    var orderDate = MutableLiveData(getToday())

    // 修改单据时的单据号
    private var updateVchCode = 0
    // 当前订单的商品列表
    var inPTypeList = MutableLiveData<List<PType>>()
    /**
     * Both lists are replaced with new instances or re-assigned rather than emitted per change.
     * The PType objects inside them are changed in place by the stock, unit and serial number
     * code.
     */
    var outPTypeList = MutableLiveData<List<PType>>()

    // 订单商品数量
    val inPTypeQtyState = MutableLiveData<String>()

    // 订单商品金额
    val inPTypeAmountState = MutableLiveData<String>()

    /**
     * Formatted strings that are written only by calculatePTypeQtyAndAmount.
     */
    val outPTypeQtyState = MutableLiveData<String>()

    // 订单商品金额
    val outPTypeAmountState = MutableLiveData<String>()

    //创建订单结果
    var createOrderResult = MutableLiveData<CreateReturnObj>()

    //存储创建订单拿到的单据配置
    private var orderSetting: CPPGetOrderSettingRv? = null

    //附加说明是否必填 1是0否
    var orderWriteAnnex = false

    // 是否检查序列号
    private val needCheckSerialNumber = decodeBool("FeatureSerialNumber")

    // 摘要
    val summary = MutableLiveData<String>()

    // 批注
    val comment = MutableLiveData<String>()

    // 附加说明是否由下拉框选择
    val orderSelectAnnex = MutableLiveData<Boolean>()

    // 当前换入、换出商品类型
    var pTypeDisassemblyType: PTypeDisassemblyType = PTypeDisassemblyType.OUT_PTYPE
    // 商品类型切换
    var changeTypeLiveData = MutableLiveData<Int>()

    /**
     * The caller sets this before calling setSerialNumber. That method applies the serial numbers
     * to this one item and then clears it, so each selection affects a single item.
     */
    var modifySnPType: PType? = null

    /**
     * 创建单据
     * @param pType 带入的商品
     */
    fun initCreateOrderArgs(pType: List<PType>) {
        // The three defaults are read synchronously before the setting request, so the names show
        // at once. A null id becomes an empty string, which checkCreateArgs later rejects.
        operationType = OperationType.CREATE
        getInWarehouse().let { pair ->
            inKTypeId = pair.first ?: ""
            inKTypeName.value = pair.second
        }
        getOutWarehouse().let { pair ->
            outKTypeId = pair.first ?: ""
            outKTypeName.value = pair.second
        }
        getDefaultSetting(ETypeSetting, vchType).let { pair ->
            eTypeId = pair.first ?: ""
            eTypeName.value = pair.second
        }
        // Passed goods are only handled after the setting reply, because adding needs
        // orderSetting. The callback sits in the final block, so if the setting request fails, the
        // add posts its own retry tip instead.
        fetchSetting(CPPGetOrderSettingIn(vchType, "")) {
            if (pType.isNotEmpty()) {
                when (vchType) {
                    OrderType.XSD.id -> {
                        if (inKTypeId.isEmpty()) {
                            tips.value = "请先设置默认发货仓库"
                            return@fetchSetting
                        }
                        addPTypeFromLibAndUpdatePriceAndStock(true, true, pType, pTypeDisassemblyType)
                    }
                }
            }
        }
    }

    /**
     * 初始化修改单据的参数
     */
    fun initModifyOrderArgs(data: OrderDetailRv) {
        // The loaded order's bTypeID goes into the setting request. All fields are filled inside
        // the callback, so both goods adds run after orderSetting has been set.
        fetchSetting(CPPGetOrderSettingIn(vchType, data.bTypeID ?: "")) {
            // A copy leaves updateVchCode at its initial 0 and keeps the number from the setting
            // response and today's date. Everything else is taken from the loaded order.
            if (operationType != OperationType.COPY) {
                updateVchCode = data.vchCode
                orderNumber.value = data.number
                orderDate.value = data.date
            }
            inKTypeId = data.kTypeID ?: ""
            inKTypeName.value = data.kFullName
            outKTypeId = data.kTypeID2 ?: ""
            outKTypeName.value = data.kFullName2
            eTypeId = data.eTypeID ?: ""
            eTypeName.value = data.eFullName
            setSummary(data.summary ?: "")
            setComment(data.comment ?: "")
            // Both sides load with updatePTypePrice false, so saved prices and discounts stay.
            // Only stockQty, goodPrice and enableInputPrice are refreshed from the stock reply.
            // Each side launches its own request and appends on the main thread.
            data.pLs?.let {
                addPTypeFromLibAndUpdatePriceAndStock(
                    addPTypeList = true,
                    updatePTypePrice = false,
                    pl = transData(it),
                    disassemblyType = PTypeDisassemblyType.IN_PTYPE
                )
            }
            data.pLs2?.let {
                addPTypeFromLibAndUpdatePriceAndStock(
                    addPTypeList = true,
                    updatePTypePrice = false,
                    pl = transData(it),
                    disassemblyType = PTypeDisassemblyType.OUT_PTYPE
                )
            }
        }
    }

    fun setComment(content: String) {
        comment.value = content
    }

    fun setSummary(content: String) {
        summary.value = content
    }

    /**
     * 请求单据配置
     */
    private fun fetchSetting(
        request: CPPGetOrderSettingIn, onFinish: () -> Unit = {},
    ) {
        // Stores the reply in orderSetting, which gates every later add of goods. It also copies
        // the permission flags, which the server sends as ints where 1 means on.
        this.launch({
            globalLoading.value = true
            val rv = network.fetchOrderSetting(request)
            orderSetting = rv
            giftAuth = rv.freebieAuth
            // A modified order keeps the number it was loaded with. Create and copy take the
            // number suggested in the setting reply.
            if (operationType != OperationType.MODIFY) {
                orderNumber.value = rv.orderNumber
            }
            postingAuth = rv.isPosting
            priceCheckAuth.value = rv.priceCheckAuth == 1
            priceModifyAuth.value = rv.priceModifyAuth == 1
            orderWriteAnnex = rv.orderWriteAnnex == 1
            orderSelectAnnex.value = rv.orderSelectAnnex == 1
        }, {
            tips.value = it.message ?: ""
        }, {
            globalLoading.value = false
            onFinish()
        })
    }

    /**
     * 获取单据订单号
     */
    fun getOrderNumber() {
        launch({
            globalLoading.value = true
            // The current number and date go with the request, as empty strings when unset. The
            // reply's obj then replaces the shown number.
            val request = GetOrderNumberIn(vchType, orderNumber.value ?: "", orderDate.value ?: "")
            val rv = network.fetchOrderNumber(request)
            orderNumber.value = rv.obj
        }, { tips.value = it.message ?: "" }, {
            globalLoading.value = false
        })
    }

    /**
     * 添加商品列表 进行库存价格更新
     */
    fun addPTypeFromLibAndUpdatePriceAndStock(
        addPTypeList: Boolean, updatePTypePrice: Boolean, pl: List<PType>,
        disassemblyType: PTypeDisassemblyType
    ) {
        // Requires a successful fetchSetting. Otherwise nothing is looked up and a retry tip is
        // shown.
        if (orderSetting != null) {
            launch({
                globalLoading.value = true
                // If the stock request fails, its error becomes a tip and the goods are not
                // appended at all.
                tryGetStockQtyAndPrice(pl, addPTypeList, updatePTypePrice, disassemblyType)
            }, { tips.value = it.message ?: "" }, {
                globalLoading.value = false
            })
        } else {
            tips.value = "未获取到单据配置，请重试"
        }
    }

    /**
     * 添加商品从明细页返回
     * @param editPTypeList List<PType> 编辑页面返回的商品数组
     */
    fun addPTypeFromEdit(editPTypeList: List<PType>) {
        // The edit screen returns the whole list. It replaces the list of the currently selected
        // side, and then the totals of both sides are recomputed.
        when(pTypeDisassemblyType) {
            PTypeDisassemblyType.OUT_PTYPE -> {
                outPTypeList.value = editPTypeList
            }
            PTypeDisassemblyType.IN_PTYPE -> {
                inPTypeList.value = editPTypeList
            }
        }
        calculatePTypeQtyAndAmount()
    }

    /**
     * 批量添加商品列表
     */
    fun addPTypeListFromLib(
        addPTypeList: Boolean,
        updatePTypePrice: Boolean,
        pl: List<PType>,
        onFinish: (PType, PType) -> Unit = { _, _ -> }
    ) {
        // hit becomes true if any incoming item matches one already on the current side. Example:
        // the side holds ids A and B and the incoming list is B and C. onFinish gets (incoming B,
        // existing B), and because a hit happened, C is not added either. Only when nothing
        // matches does the whole list go to the stock lookup and get appended.
        var hit = false
        val newPTypeList = tryFindPTypeFromAddedList(pl)
        pl.forEach { pType ->
            val pType2 = newPTypeList.firstOrNull { it.getPTypeID() == pType.getPTypeID() }
            if (pType2 != null) {
                hit = true
                onFinish(pType, pType2)
            }
        }
        if (!hit) {
            addPTypeFromLibAndUpdatePriceAndStock(addPTypeList, updatePTypePrice, pl, pTypeDisassemblyType)
        }
    }

    /**
     * 尝试找到已添加的商品
     */
    private fun tryFindPTypeFromAddedList(
        pType: List<PType>
    ): List<PType> {
        // Collects current-side items whose getPTypeID equals any incoming id, then keeps the
        // first item per id. Example: the side is [A1, A2, B], where both A items share an id, and
        // the incoming list is [A, A]. The nested loop yields A1, A1, A2, A2, and the grouping
        // returns just [A1].
        val orderProduct = this.getCurrentPTypeList()
        val newPTypeList = mutableListOf<PType>()
        orderProduct.forEach { pType1 ->
            pType.forEach { pType2 ->
                if (pType1.getPTypeID() == pType2.getPTypeID()) {
                    newPTypeList.add(pType1)
                }
            }
        }
        // 如果有重复的数据，则需要过滤
        return newPTypeList.groupBy { it.getPTypeID() }.map { it.value.get(0) }
    }

    /**
     * 获取商品的库存数量
     * @param pl 更新库存和单价的商品列表
     * @param addPTypeList 是否更新商品列表
     * @param updatePTypePrice 是否更新商品的单价
     * @param disassemblyType 换入或换出商品
     */
    suspend fun tryGetStockQtyAndPrice(
        pl: List<PType>,
        addPTypeList: Boolean,
        updatePTypePrice: Boolean,
        disassemblyType: PTypeDisassemblyType
    ) {
        // The warehouse id follows the side passed in, not the side selected on screen. This lets
        // a loaded order look up its in-side goods against inKTypeId while the out side is active.
        val requestBody = buildRequest(
            pl,
            if (disassemblyType == PTypeDisassemblyType.OUT_PTYPE) outKTypeId else inKTypeId
        )
        val result = network.fetchGoodStocks(requestBody)
        // Stock is applied to the passed objects before they are appended, so the list receives
        // items that already carry stock and price.
        updatePTypeStockQtyAndPrice(pl, result.obj, updatePTypePrice)
        if (addPTypeList) addPTypeFromLib(pl, disassemblyType)
    }

    /**
     * 构建查询商品库存的请求
     * @param product List<PType> 商品列表
     * @param kTypeId 仓库ID
     */
    private fun buildRequest(product: List<PType>, kTypeId: String): GetGoodsStocksIn {
        // One entry per item, keyed by pTypeID, selectUnitID and goodsOrderID.
        // tryMatchPTypeStockQty matches the reply on the same three keys.
        val pTypeList = arrayListOf<PTypeStockInfo>()
        product.forEach {
            pTypeList.add(
                PTypeStockInfo(
                    it.pTypeID ?: "",
                    it.selectUnitID,
                    it.goodsOrderID
                )
            )
        }
        // The first argument is always an empty string. The last is 0 while the out side is
        // selected and 1 otherwise, following pTypeDisassemblyType rather than the warehouse
        // passed in.
        return GetGoodsStocksIn("", kTypeId, pTypeList, vchType, if (isOrderOutStock()) 0 else 1)
    }

    //根据库存信息更新商品库存和单价
    suspend fun updatePTypeStockQtyAndPrice(
        pTypeList: List<PType>,
        stockInfoList: List<GoodsStock>?,
        updatePTypePrice: Boolean
    ) {
        // A null or empty reply leaves every item unchanged.
        stockInfoList ?: return
        if (stockInfoList.isEmpty()) return
        // Only the item objects are changed on the Default dispatcher. No LiveData is set inside
        // this block; the lists are re-emitted later by addPTypeFromLib or by the caller.
        withContext(Dispatchers.Default) {
            pTypeList.forEach {
                // Items with no matching stock row are skipped and keep their old stock and price.
                val stock = tryMatchPTypeStockQty(it, stockInfoList) ?: return@forEach
                // Price input is locked only while the out side is selected and the server's
                // default price is nonzero. Example: out side with defaultPrice 12.5 gives false;
                // the in side, or a defaultPrice of 0.0, gives true.
                it.enableInputPrice = !(isOrderOutStock() && stock.defaultPrice != 0.0)
                it.stockQty = stock.qty
                it.goodPrice = stock.price
                if (updatePTypePrice) {
                    // pStatus 0 takes the server's default price and discount. Any other value is
                    // priced at 0.0 and keeps its previous discount.
                    when (it.pStatus) {
                        0 -> {
                            it.setPTypePrice(stock.defaultPrice)
                            it.setPTypeDiscount(stock.discount)
                            it.selectPriceName = "默认价格"
                        }
                        else -> {
                            //赠品价格为0.0
                            it.selectPriceName = "赠品"
                            it.setPTypePrice(0.0)
                        }
                    }
                }
            }
        }
    }

    /**
     * 尝试匹配商品的库存
     * @param pType PType 商品
     * @param stockList List<GoodsStock> 待匹配的商品列表
     */
    private fun tryMatchPTypeStockQty(
        pType: PType,
        stockList: List<GoodsStock>
    ): GoodsStock? {
        // All three keys must match, so the same id in a different unit or goodsOrderID gets no
        // stock. When several rows match, the first one wins.
        return stockList.firstOrNull {
            pType.pTypeID == it.pTypeID && pType.selectUnitID == it.unitID && pType.goodsOrderID == it.goodsOrderID
        }
    }

    /**
     * 处理商品扫码或者箱码后的数据
     */
    fun transScanCommodityPTypeData(list: List<PType>) : List<PType> {
        // Changes and returns the same objects inside a new list. When an item's unit list holds
        // curruntUnitID, that unit's name, id, rate and barcode become the selection.
        // discountPrice and discountTotal are then reset to selectPrice and total. Items without a
        // match pass through untouched.
        val aa = mutableListOf<PType>()
        for (pType in list) {
            val pTypeUnitList = pType.pTypeUnitList
            if (!pTypeUnitList.isNullOrEmpty()) {
                val pTypeUnit = pTypeUnitList.firstOrNull { it.ordID==pType.curruntUnitID }
                if (pTypeUnit != null) {
                    pType.selectUnitName = pTypeUnit.unit1
                    pType.selectUnitID = pTypeUnit.ordID
                    pType.selectRate = pTypeUnit.uRate
                    pType.barCode = pTypeUnit.barCode
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total
                }
            }
            aa.add(pType)
        }
        return aa
    }

    /**
     * Does the same unit sync as transScanCommodityPTypeData, but chooses the unit by pStatus.
     * pStatus 1 looks up selectGiftUnitID, and any other value looks up selectUnitID. A matched
     * pStatus 1 item therefore ends with selectUnitID equal to its gift unit id.
     */
    fun transPTypeData(list: List<PType>) : List<PType> {
        val aa = mutableListOf<PType>()
        for (pType in list) {
            val pTypeUnitList = pType.pTypeUnitList
            if (!pTypeUnitList.isNullOrEmpty()) {
                val pTypeUnit = when(pType.pStatus) {
                    1 -> { pTypeUnitList.firstOrNull { it.ordID == pType.selectGiftUnitID } }
                    else -> { pTypeUnitList.firstOrNull { it.ordID==pType.selectUnitID } }
                }
                if (pTypeUnit != null) {
                    pType.selectUnitName = pTypeUnit.unit1
                    pType.selectUnitID = pTypeUnit.ordID
                    pType.selectRate = pTypeUnit.uRate
                    pType.barCode = pTypeUnit.barCode
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total
                }
            }
            aa.add(pType)
        }
        return aa
    }


    /**
     * 将历史订单详情转为表格的数据
     * @param pl List<PTypeDetailEntity> 历史订单详情商品数据
     */
    private fun transData(pl: List<PTypeDetailEntity>): List<PType> {
        // Builds one PType per saved detail row by constructor position, so the argument order
        // must match PType's constructor. Fields the row lacks are passed as zero, empty or null.
        // When the row's unit id appears in its own unit list, that unit's barcode, id, name and
        // rate win. Otherwise the row's barcode, unit and uName are used and the rate falls back
        // to 1.0.
        val pTypeList = arrayListOf<PType>()
        pl.forEach {
            // 优先使用当前商品单位列表中相同单位的条码、单位名称和换算率
            val matchedUnit = it.pTypeUnitList?.firstOrNull { item -> item.ordID == it.unit }
            pTypeList.add(
                PType(
                    it.area,
                    "",
                    if (matchedUnit != null) matchedUnit.barCode else it.barCode,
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
                    arrayListOf(),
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
                    0.0,
                    it.pStatus,
                    it.price,
                    if (it.pStatus==1) "赠品" else "默认价格",
                    it.discount,
                    matchedUnit?.ordID ?: it.unit,
                    if (matchedUnit != null) matchedUnit.unit1 else it.uName,
                    false,
                    matchedUnit?.uRate ?: 1.0,
                    0,
                    null,
                    0.0,
                    it.vchMemo,
                    it.pJobManCode,
                    null,
                    it.jobNumber,
                    it.outFactoryDate,
                    it.usefulEndDate,
                    it.usefulLifeDay,
                    0,
                    it.goodsOrderID,
                    it.goodsBatchID,
                    it.snManCode,
                    it.snDataList,
                    0,
                    it.standardName,
                    it.typeName,
                    null,
                    null,
                    0.0,
                    0.0,
                    0.0,
                    it.discountTotal,
                    it.discountPrice
                )
            )
        }
        return pTypeList
    }

    /**
     * 添加商品列表
     */
    private suspend fun addPTypeFromLib(pl: List<PType>, disassemblyType: PTypeDisassemblyType) {
        withContext(Dispatchers.Main) {
            // Picks the list of the side passed in; a list never set counts as empty.
            val oldData = when (disassemblyType) {
                PTypeDisassemblyType.IN_PTYPE -> {
                    inPTypeList.value ?: emptyList()
                }
                PTypeDisassemblyType.OUT_PTYPE -> {
                    outPTypeList.value ?: emptyList()
                }
            }
            // Copies the current list so observers get a new instance. LiveData is read and set on
            // the main thread here, so the next add already sees this list.
            val newList = ArrayList(oldData)
            // This path does no de-duplication of its own. addPTypeListFromLib filters by id
            // before calling it, but the load path in initModifyOrderArgs does not.
            newList.addAll(pl)
            when (disassemblyType) {
                PTypeDisassemblyType.IN_PTYPE -> inPTypeList.value = newList
                PTypeDisassemblyType.OUT_PTYPE -> outPTypeList.value = newList
            }
        }
        // Recomputes the totals of both sides, not only the side just appended to.
        calculatePTypeQtyAndAmount()
    }

    /**
     * 切换单位后从接口获取库存
     */
    fun switchUnit(pType: PType, unit: PTypeUnit?, onFinish: () -> Unit) {
        // A null unit does nothing and never calls onFinish.
        unit ?: return
        // Blocked when the serial number flag is on and the item has snManCode 1, since such an
        // item's quantity is tied to its count of serial numbers. onFinish is not called in this
        // case either.
        if (decodeBool("FeatureSerialNumber") && pType.snManCode == 1) {
            tips.value = "序列号商品不能切换单位"
            return
        }
        // The unit fields change at once, before the stock request, so they stay changed even if
        // that request fails.
        pType.selectRate = unit.uRate
        pType.selectUnitID = unit.ordID
        pType.barCode = unit.barCode
        pType.selectUnitName = unit.unit1
        this.launch({
            globalLoading.value = true
            val pTypeList = listOf(pType)
            // Refreshes stock and price for this single item with updatePTypePrice true, so a
            // pStatus 0 item takes the default price of the new unit. The list itself is not
            // re-assigned here.
            tryGetStockQtyAndPrice(pTypeList, false, true, pTypeDisassemblyType)
        }, { tips.value = it.message ?: "" }, {
            onFinish()
            globalLoading.value = false
        })
    }

    /**
     * 删除商品
     */
    fun deletePType(position: Int) {
        // Removes by index from the selected side, e.g. position 1 on [A, B, C] gives [A, C]. An
        // index outside the list yields a copy equal to the old list.
        val oldList = getCurrentPTypeList()
        if (oldList.isEmpty()) return
        val newList = oldList.filterIndexed { index, _ -> index != position }
        when (pTypeDisassemblyType) {
            PTypeDisassemblyType.IN_PTYPE -> {
                inPTypeList.value = newList
            }
            PTypeDisassemblyType.OUT_PTYPE -> {
                outPTypeList.value = newList
            }
        }
    }

    /**
     * 设置序列号
     * @param sn List<SNDataModel>
     */
    fun setSerialNumber(sn: List<SNDataModel>?) {
        // For an item with snManCode 1, the quantity becomes the number of serial numbers, with a
        // minimum of 1: three numbers give 3.0, and null or empty gives 1.0. Other items only
        // store the list.
        modifySnPType?.let {
            it.snDataList = sn
            if (it.snManCode == 1) {
                val snLength = sn?.size?.toDouble() ?: 0.0
                it.setPTypeQty(if (snLength == 0.0) 1.0 else snLength)
                calculatePTypeQtyAndAmount()
            }
        }
        modifySnPType = null
        // Re-assigning both lists notifies observers so the changed item redraws, even though the
        // list instances are unchanged.
        updatePTypeList()
    }

    /**
     * 计算订单总的数量和金额
     */
    fun calculatePTypeQtyAndAmount() {
        // 先计算换入商品
        var qty = 0.0
        // Sums selectCount and discountTotal through the add helper, separately for each side.
        // Example: in items with counts 2 and 3 and discountTotal 10.0 and 15.5 give 5 and 25.5
        // before formatting.
        var total = 0.0
        getInPTypeList().forEach { pType ->
            qty = add(qty, pType.selectCount)
            total = add(total, pType.discountTotal)
        }
        val checkPriceAuth = priceCheckAuth.value ?: false
        // The amount text passes through keepAuthAmount with the price-check permission, so what
        // is shown depends on that flag. A permission not yet loaded counts as false.
        inPTypeAmountState.value = keepAuthAmount(total, checkPriceAuth)
        inPTypeQtyState.value = keepQtyDecimal(qty)

        // 计算换出商品
        total = 0.0
        qty = 0.0
        getOutPTypeList().forEach { pType ->
            qty = add(qty, pType.selectCount)
            total = add(total, pType.discountTotal)
        }
        outPTypeAmountState.value = keepAuthAmount(total, checkPriceAuth)
        outPTypeQtyState.value = keepQtyDecimal(qty)

    }

    /**
     * 检查下发接口的必要参数
     */
    fun checkCreateArgs(): Boolean {
        // Checks run in a fixed order and stop at the first failure, which sets exactly one tip.
        // The order is warehouses, both lists, handler, required comment, then each item.
        if (outKTypeId.isEmpty()) {
            tips.value = "请选择发货仓库"
            return false
        }
        if (inKTypeId.isEmpty()) {
            tips.value = "请选择收货仓库"
            return false
        }
        val inPTypeList = getInPTypeList()
        if (inPTypeList.isEmpty()) {
            tips.value = "请选择换入商品"
            return false
        }
        val outPTypeList = getOutPTypeList()
        if (outPTypeList.isEmpty()) {
            tips.value = "请选择换出商品"
            return false
        }
        if (eTypeId.isEmpty()) {
            tips.value = "请选择经手人"
            return false
        }
        // orderWriteAnnex comes from the setting reply. When it is set, a null or empty comment
        // blocks saving.
        if (orderWriteAnnex && (comment.value ?: "").isEmpty()) {
            tips.value = "请填写附加说明"
            return false
        }
        val allPTypeList = ArrayList<PType>()
        allPTypeList.addAll(inPTypeList)
        allPTypeList.addAll(outPTypeList)
        for (pType in allPTypeList) {
            // Items with pStatus 0 need a nonzero price. Other pStatus values may be 0.0, which
            // matches the 0.0 price given to them in updatePTypeStockQtyAndPrice. Every item,
            // whatever its pStatus, needs a nonzero count.
            if (pType.pStatus == 0 && pType.selectPrice == 0.0) {
                tips.value = "价格不能为0"
                return false
            }
            if (pType.selectCount == 0.0) {
                tips.value = "数量不能为0"
                return false
            }
            val serialNumberSize = pType.snDataList?.size?.toDouble() ?: 0.0
            // needCheckSerialNumber is read once when the view model is built. An item with
            // snManCode 1 must have a count equal to its number of serial numbers, e.g. count 2.0
            // with three numbers fails.
            if (needCheckSerialNumber && pType.snManCode == 1) {
                if (pType.selectCount != serialNumberSize) {
                    tips.value = "${pType.pFullName}数量与序列号不相等"
                    return false
                }
                // The cross-item search runs over allPTypeList, which joins both sides. So a
                // serial number used on an in item and on an out item of a different id also
                // fails.
                if (OrderTypeUtils.isSaleOrder(vchType, pTypeDisassemblyType.id)) {
                    val serialNumbers = pType.snDataList?.map { it.snNo } ?: listOf()
                    for (p in allPTypeList) {
                        // 判断不同商品下序列号是否重复
                        if (p.pTypeID==pType.pTypeID) continue
                        p.snDataList?.forEach {
                            if (serialNumbers.contains(it.snNo)) {
                                tips.value = "${pType.pFullName}与${p.pFullName}的序列号重复"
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
     * 创建单据
     * @param isDraft Int 草稿标记
     */
    fun createOrder(isDraft: Int, RemoveFlag: List<Int>) {
        // Uses viewModelScope and catches exceptions itself instead of the three-lambda launch. A
        // cancellation shows no tip, any other exception shows its message, and loading is cleared
        // either way.
        viewModelScope.launch {
            globalLoading.value = true
            val request = buildCreateOrderRequest(isDraft, RemoveFlag)
            val result: Any? = try {
                network.createCZOrder(request)
            } catch (e: Exception) {
                e
            }
            if (result is CreateReturnObj) {
                // gz records whether the request went out as CreateCZOrderIn.POST_ORDER, so
                // observers of createOrderResult can tell that case from the others.
                result.gz = request.draft == CreateCZOrderIn.POST_ORDER
                createOrderResult.value = result
            } else if (result is Exception && result !is CancellationException) {
                tips.value = result.message ?: ""
            }
            globalLoading.value = false
        }
    }

    /**
     * 构造创建单据的请求体
     */
    private fun buildCreateOrderRequest(isDraft: Int, removeFlag: List<Int>): CreateCZOrderIn {
        // The order total sums discountTotal of the in side only. Example: in items of 10.0 and
        // 15.5 give 25.5 whatever the out side holds.
        var total = 0.0
        getInPTypeList().forEach {
            total += it.discountTotal
        }
        // Arguments are positional, so their order must match the CreateCZOrderIn constructor.
        // updateVchCode stays 0 unless an order was loaded without COPY.
        return CreateCZOrderIn(
            packInData(),
            packOutData(),
            updateVchCode,
            "",
            comment.value ?: "",
            orderDate.value ?: "",
            isDraft,
            eTypeId,
            inKTypeId,
            total,
            orderNumber.value ?: "",
            summary.value ?: "",
            vchType,
            outKTypeId,
            removeFlag
        )
    }

    /**
     * 装配换入商品的参数
     */
    private fun packInData(): MutableList<InsertBakdlyEntity> {
        // Each in item becomes one entry tagged "2", built from the stored discountPrice,
        // discountTotal and total. Example: discountPrice 5.0, selectPrice 6.0, selectCount 4 and
        // selectRate 12 give keepPriceDecimal(5.0 × 12) = 60.0, selectPrice × selectRate = 72.0
        // and selectCount × selectRate = 48.0.
        val products = mutableListOf<InsertBakdlyEntity>()
        val pList = getInPTypeList()
        pList.forEach {
            with(it) {
                products.add(
                    InsertBakdlyEntity(
                        comment ?: "",
                        keepPriceDecimal(discountPrice),
                        selectPrice,
                        selectCount,
                        selectRate,
                        discount,
                        keepPriceDecimal(discountPrice * selectRate),
                        keepAmountDecimal(discountTotal),
                        goodsBatchID,
                        goodsOrderID,
                        pStatus,
                        pTypeID ?: "",
                        selectPrice * selectRate,
                        selectCount * selectRate,
                        keepAmountDecimal(total),
                        selectUnitID,
                        snDataList ?: listOf(),
                        jobNumber ?: "",
                        outFactoryDate ?: "",
                        usefulEndDate ?: "",
                        "2"
                    )
                )
            }
        }
        return products
    }

    /**
     * 装配换出商品的参数
     */
    private fun packOutData(): MutableList<InsertBakdlyEntity> {
        // Out items are tagged "1" and recompute their figures from selectPrice, discount and
        // selectCount without the rounding helpers. Example: selectPrice 10.0, discount 0.5,
        // selectCount 3 and selectRate 2 give 5.0, 10.0 and 15.0 for the discounted figures, 20.0
        // and 6.0 for the rate-scaled price and count, and 30.0 for the plain total.
        val products = mutableListOf<InsertBakdlyEntity>()
        val pList = getOutPTypeList()
        pList.forEach {
            with(it) {
                products.add(
                    InsertBakdlyEntity(
                        comment ?: "",
                        selectPrice * discount,
                        selectPrice,
                        selectCount,
                        selectRate,
                        discount,
                        selectPrice * discount * selectRate,
                        selectPrice * selectCount * discount,
                        goodsBatchID,
                        goodsOrderID,
                        pStatus,
                        pTypeID ?: "",
                        selectPrice * selectRate,
                        selectCount * selectRate,
                        selectPrice * selectCount,
                        selectUnitID,
                        snDataList ?: listOf(),
                        jobNumber ?: "",
                        outFactoryDate ?: "",
                        usefulEndDate ?: "",
                        "1"
                    )
                )
            }
        }
        return products
    }

    // 获取历史价格
    fun getHistoryPriceList(pType: PType, onFinish: () -> Unit) {
        // Fetches past prices for one item with an empty bTypeID and stores listData on the item
        // itself. onFinish sits in the final block, so it runs after success or failure.
        this.launch({
            globalLoading.value = true
            val request =
                GetCPPHistoryPriceListIn(bTypeID = "", vchType = vchType, pTypeID = pType.pTypeID ?: "")
            val result = network.fetchHistoryPrice(request)
            pType.historyPrice = result.listData
        }, { tips.value = it.message ?: "" }, {
            globalLoading.value = false
            onFinish()
        })
    }

    /**
     * 重新选择仓库后，重新获取仓库库存和价格
     */
    fun handleResetSelectCustomerAndKType(disassemblyType: PTypeDisassemblyType) {
        // After a warehouse change, re-reads stock and resets prices (updatePTypePrice true) for
        // every item on the given side. An empty side returns early without a request.
        val allProduct = when (disassemblyType) {
            PTypeDisassemblyType.IN_PTYPE -> {
                inPTypeList.value ?: listOf()
            }
            PTypeDisassemblyType.OUT_PTYPE -> {
                outPTypeList.value ?: listOf()
            }
        }
        if (allProduct.isEmpty()) return
        this.launch({
            globalLoading.value = true
            tryGetStockQtyAndPrice(allProduct, false, true, disassemblyType)
        }, { tips.value = it.message ?: "" }, {
            globalLoading.value = false
            // The same list instance is re-assigned in the final block, so observers redraw the
            // changed items even after a failure.
            when (disassemblyType) {
                PTypeDisassemblyType.IN_PTYPE -> { inPTypeList.value = allProduct }
                PTypeDisassemblyType.OUT_PTYPE -> { outPTypeList.value = allProduct }
            }
        })
    }

    /**
     * Switches the side used by every current-side method (add, edit, delete, unit switch, stock
     * request flag), and changeTypeLiveData receives the side's id.
     */
    fun setExchangePTypeType(type: PTypeDisassemblyType){
        pTypeDisassemblyType = type
        changeTypeLiveData.value = type.id
    }

    fun getInPTypeList() : List<PType>{
        return inPTypeList.value ?: emptyList()
    }

    fun getOutPTypeList() : List<PType>{
        return outPTypeList.value ?: emptyList()
    }

    /**
     * Reads follow pTypeDisassemblyType, and an unset list reads as empty.
     */
    fun getCurrentPTypeList() : List<PType> {
        return when(pTypeDisassemblyType) {
            PTypeDisassemblyType.IN_PTYPE -> { getInPTypeList() }
            PTypeDisassemblyType.OUT_PTYPE -> { getOutPTypeList() }
        }
    }

    /**
     * Returns the warehouse id of the selected side; the name getter below works the same way,
     * turning a null name into an empty string.
     */
    fun getCurrentKTypeId() : String {
        return when(pTypeDisassemblyType) {
            PTypeDisassemblyType.IN_PTYPE -> { inKTypeId }
            PTypeDisassemblyType.OUT_PTYPE -> { outKTypeId }
        }
    }

    fun getCurrentKTypeName() : String {
        return when(pTypeDisassemblyType) {
            PTypeDisassemblyType.IN_PTYPE -> { inKTypeName.value ?: "" }
            PTypeDisassemblyType.OUT_PTYPE -> { outKTypeName.value ?: "" }
        }
    }

    /**
     * Re-emits the current lists, turning null into an empty list, so observers fire without any
     * data change.
     */
    fun updatePTypeList() {
        inPTypeList.value = getInPTypeList()
        outPTypeList.value = getOutPTypeList()
    }

    /**
     * The stock request flag and the price locking in updatePTypeStockQtyAndPrice both depend on
     * these checks of the selected side.
     */
    fun isOrderOutStock() = pTypeDisassemblyType == PTypeDisassemblyType.OUT_PTYPE
    fun isOrderInStock() = pTypeDisassemblyType == PTypeDisassemblyType.IN_PTYPE

    val updateFooterData = MutableLiveData<Boolean>()
    /**
     * Sets summary and comment together. buildCreateOrderRequest reads both and sends null as an
     * empty string.
     */
    fun setFooterData(summary: String, comment: String) {
        this.summary.value = summary
        this.comment.value = comment
    }

}
