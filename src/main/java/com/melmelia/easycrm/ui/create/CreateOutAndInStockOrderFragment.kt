/*
 * Creates or edits an other-out (QTCKD) or other-in (QTRKD) stock order; the VchType argument
 * picks which, and isOut selects the default warehouse and its label. Product rows live in
 * adapter.mData, and every change to them (list pick, scan, batch add, unit change, quantity edit,
 * price pick, detail screen, serial numbers) ends in calcTotal, which refreshes the counts, total
 * and button states. Party, warehouse, handler and remark return from other screens via
 * onActivityResult, and an order to edit or copy arrives as a sticky event. sure validates and
 * sends a CreateOrderIn; createResult then opens the result screen or asks to confirm flagged rows
 * and resends.
 */
package com.melmelia.easycrm.ui.create

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FooterOutAndInStockCreateBinding
import com.melmelia.easycrm.databinding.FragmentCreateOutAndInStockOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getInWarehouse
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.getOutWarehouse
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.mul
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.modulebase.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 其它出库单（QTCKD）/ 其它入库单（QTRKD）开单。与销售单开单相同的商品录入方式（选择商品、扫码、PDA），
 * 没有收付款；只有其它入库单可以修改价格。
 */
class CreateOutAndInStockOrderFragment :
    CreateOrderBaseFragment<FragmentCreateOutAndInStockOrderBinding>() {

    companion object {
        private const val VCHTYPE = "VchType"

        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()) =
            CreateOutAndInStockOrderFragment().apply {
                // VchType is written after putAll, so it overrides any VchType in the bundle.
                arguments = Bundle().apply {
                    putAll(bundle)
                    putInt(VCHTYPE, vchType)
                }
            }
    }

    lateinit var footer: FooterOutAndInStockCreateBinding
        private set
    lateinit var adapter: CreateSaleOrderAdapter
        private set

    /**
     * Stays 0 for a new or copied order. Only an edit takes the original's code in
     * initUpdateOrderInfo.
     */
    private var vChTypeID = 0
    private var vChCodeID = 0
    /**
     * Each request code selects a branch in onActivityResult. requestDetail and
     * requestSerialNumber are not private, so code outside this class can use them.
     */
    private val requestBType = 1000
    private val requestWarehouse = 1001
    private val requestCommodity = 1002
    private val requestEType = 1004
    private val requestResult = 1005
    val requestDetail = 1006
    val requestSerialNumber = 1009
    private val requestSelectRemarkResult = 1011

    var bTypeID: String = ""
        private set
    private var eTypeID: String = ""
    override var kTypeID: String = ""
        private set
    /**
     * Starts as today. A copy keeps this date, an edit replaces it with the original's date, and
     * the date picker can change it.
     */
    private var createTime: String = getToday()
    private var createDatePickerDialog: CustomizeDatePickerDialog? = null

    val viewModel by viewModels<CreateOutAndInStockOrderVM>()
    override val vchTypeID: Int
        get() = vChTypeID

    /**
     * Gives the base class the live row list, not a copy.
     */
    override fun getPTypes(): List<PType> = adapter.mData

    private lateinit var popPriceView: View
    private var popPrice: PopupWindow? = null

    // 当前点击的商品行（改价、序列号）
    lateinit var pType: PType

    override fun getLayoutId(): Int = R.layout.fragment_create_out_and_in_stock_order

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The arguments must be read first, because initView uses vChTypeID to decide whether
        // prices may be changed.
        getArgument()
        initView()
        initEvent()
        observe()
    }

    override fun lazyInit() {
        super.lazyInit()
        // Data is loaded in lazyInit, after init has built the footer and adapter that initData
        // writes into.
        initData()
    }

    private fun getArgument() {
        // Without arguments the screen opens as an other-out order.
        vChTypeID = arguments?.getInt(VCHTYPE, OrderType.QTCKD.id) ?: OrderType.QTCKD.id
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder", false) ?: false
        // A copy is never treated as an update, so the "Update" flag is read only when
        // "IsCopyOrder" is false.
        if (!viewModel.isCopyOrder) {
            viewModel.isUpdate = arguments?.getBoolean("Update", false) ?: false
        }
    }

    private fun isOut() = vChTypeID == OrderType.QTCKD.id

    private fun initView() {
        footer = FooterOutAndInStockCreateBinding.inflate(LayoutInflater.from(requireContext()))
        popPriceView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_price_select, null)
        adapter = CreateSaleOrderAdapter()
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        val headFootAdapter = HeaderAndFooterWrapper(adapter)
        adapter.setParent(headFootAdapter)
        // 只有其它入库单可以改价
        adapter.setPriceModifyAuth(vChTypeID == OrderType.QTRKD.id)
        headFootAdapter.addFootView(footer.root)
        // The footer stays hidden until addData adds the first rows.
        footer.root.isVisible = false
        mBinding.rv.adapter = headFootAdapter
    }

    private fun initData() {
        // The settings arrive later through setting, whose observer passes price-view auth to the
        // adapter and recalculates the totals.
        viewModel.fetchSetting(vChTypeID, bTypeID)
        mBinding.teWarehouseCreate.titleText = if (isOut()) "出库仓库" else "入库仓库"
        mBinding.teCustomCreate.titleText = "往来单位"
        footer.teDate.titleText = "日期"
        footer.teEmp.titleText = "经手人"
        // Defaults are filled only for a new order; an edit or copy takes its fields from the
        // sticky event in initUpdateOrderInfo.
        if (!viewModel.isUpdate && !viewModel.isCopyOrder) {
            showDefault()
        }
        // Products passed in the "PType" argument are added with updatePrice true, so their stock
        // and price are fetched for this warehouse and party.
        val ptypeList = arguments?.getParcelableArrayList<PType>("PType") ?: arrayListOf()
        if (ptypeList.isNotEmpty()) {
            addData(dataList = ptypeList, updatePrice = true)
        }
        calcTotal()
    }

    private fun showDefault() {
        // The defaults are (id, name) pairs: the first is kept for the order and the second is
        // shown.
        val kTypeDefault = if (isOut()) getOutWarehouse() else getInWarehouse()
        kTypeID = kTypeDefault.first
        mBinding.teWarehouseCreate.text = kTypeDefault.second
        val eTypeDefault = getDefaultSetting(ETypeSetting, vChTypeID)
        eTypeID = eTypeDefault.first
        footer.teEmp.text = eTypeDefault.second
        footer.teDate.text = createTime
    }

    /**
     * An edit takes the original's code, number and date. A copy keeps vChCodeID at 0 and shows
     * today's date. Both copy the party, warehouse, handler, notes and rows, and the rows are
     * added with updatePrice false.
     */
    private fun initUpdateOrderInfo(result: OrderDetailRv) {
        if (!viewModel.isCopyOrder) {
            vChCodeID = result.vchCode
            mBinding.tvNumCreate.text = result.number
            createTime = result.date ?: ""
            footer.teDate.text = result.date
        } else {
            footer.teDate.text = createTime
        }
        bTypeID = result.bTypeID ?: ""
        mBinding.teCustomCreate.text = result.bFullName
        kTypeID = result.kTypeID ?: ""
        mBinding.teWarehouseCreate.text = result.kFullName
        eTypeID = result.eTypeID ?: ""
        footer.teEmp.text = result.eFullName
        footer.etRemark.setText(result.summary)
        footer.etComment.setText(result.comment)
        result.pLs?.let {
            addData(dataList = transData(it), updatePrice = false)
        }
    }

    private fun initEvent() {
        mBinding.ivRefreshCreate.setOnClickListener {
            // Asks for a new order number, sending the number shown now and the order date.
            viewModel.fetchOrderNum(
                vChTypeID, mBinding.tvNumCreate.text.toString().trim(), createTime
            )
        }
        mBinding.teCustomCreate.setOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestBType, bundleOf(
                    "VchType" to vChTypeID, "Select" to true, "CreateOrder" to true
                )
            )
        }
        mBinding.teWarehouseCreate.setOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class, requestWarehouse, bundleOf(
                    "VchType" to vChTypeID, "Select" to true, "IsStop" to 1
                )
            )
        }
        requireView().findViewById<View>(R.id.ll_scan).setOnClickListener {
            // Both product entry paths need a warehouse, since stock lookups use kTypeID, and both
            // stop at the 200-row limit.
            if (kTypeID.isEmpty()) {
                toast("请先选择仓库")
                return@setOnClickListener
            }
            if (checkPTypeListSize()) {
                jumpScan(
                    requestScan, bundleOf(
                        "SelectCommodity" to true,
                        "KTypeID" to kTypeID,
                        "GiftAuth" to viewModel.giftAuth,
                        "VchType" to vChTypeID
                    )
                )
            }
        }
        requireView().findViewById<View>(R.id.ll_commodity).setOnClickListener {
            if (kTypeID.isEmpty()) {
                toast("请先选择仓库")
                return@setOnClickListener
            }
            if (checkPTypeListSize()) {
                CommodityListFragment.startFragment(
                    requireActivity(),
                    this@CreateOutAndInStockOrderFragment,
                    requestCommodity,
                    vChTypeID,
                    kTypeID,
                    viewModel.giftAuth,
                    true,
                    false,
                    false,
                    false,
                    adapter.mData.size
                )
            }
        }
        // Status 1 is passed as "IsStop" for the handler picker, as it is for the warehouse
        // picker.
        footer.teEmp.setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestEType, bundleOf(
                    "VchType" to vChTypeID, "Type" to SelectFragment.Select_EType, "IsStop" to 1
                )
            )
        }
        footer.teDate.setOnClickListener {
            showCreateTimeDialog()
        }
        footer.rlExplain.setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }
        mBinding.tvSure.setThrottleOnClickListener {
            sure(1)
        }
        mBinding.tvGz.setThrottleOnClickListener {
            sure(2)
        }
        adapter.unitSelectListener = object : CreateSaleOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                // A unit change copies the unit's rate, id, barcode and name onto the row, then
                // fetches stock for that row alone with updatePrice true.
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                fetchStocks(true, arrayListOf(pType))
            }
        }
        adapter.mNumListener = object : CreateSaleOrderAdapter.NumListener {
            // Any quantity edit recalculates the whole footer, not only the changed position.
            override fun numChange(pos: Int) {
                calcTotal()
            }
        }
        // Row clicks are handled by a separate listener class that is given this fragment.
        adapter.clickListener = CreateOutAndInStockOrderClickListener(this)
    }

    /**
     * 删除商品前确认
     */
    fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("确定删除该商品吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> block() }
            .show()
    }

    /**
     * createOrderType：1 存草稿，2 过账
     */
    private fun sure(createOrderType: Int) {
        // The checks run in order: handler, warehouse, the required note when orderWriteAnnex is
        // on, then each row. The first failure shows a message and stops sure.
        if (eTypeID.isEmpty()) {
            toast("请填写经手人")
            return
        }
        if (kTypeID.isEmpty()) {
            toast("请填写仓库")
            return
        }
        val additional = footer.etComment.text.toString().trim()
        if (viewModel.orderWriteAnnex && additional.isEmpty()) {
            toast("请填写附加说明")
            return
        }
        adapter.mData.forEach {
            // Only an exact 0.0 quantity is refused. forEach is inline, so this return leaves sure
            // itself, not just the current row.
            if (it.selectCount == 0.0) {
                toast("数量不能为0")
                return
            }
            val snCount = it.snDataList?.size?.toDouble() ?: 0.0
            // When the serial number feature is on and a row has snManCode 1, its quantity must
            // equal its serial count. For example, 3 units with 2 serials is refused.
            if (decodeBool("FeatureSerialNumber") && it.snManCode == 1 && it.selectCount != snCount) {
                ToastUtils.show("\"${it.pFullName}\"数量和序列号数量不等", requireContext(), 2)
                return
            }
        }
        // The first attempt sends an empty removeCheckFlag list; only a retry from
        // createOrderErrDialog sends flags.
        viewModel.create(createOrderIn(createOrderType, mutableListOf()))
    }

    private fun createOrderIn(createOrderType: Int, removeCheckFlag: MutableList<Int>): CreateOrderIn {
        val number = mBinding.tvNumCreate.text.toString().trim()
        val remark = footer.etRemark.text.toString().trim()
        val comment = footer.etComment.text.toString().trim()
        // The order total uses plain double arithmetic, price × count × discount per row. For
        // example, 12.5 × 4 × 0.9 adds 45.0.
        var moneyTotal = 0.0
        adapter.mData.forEach {
            moneyTotal += it.selectPrice * it.selectCount * it.discount
        }
        // Arguments follow CreateOrderIn's constructor order. bTypeID may still be empty, since
        // sure does not require a party.
        return CreateOrderIn(
            packData(),
            0.0,
            vChCodeID,
            arrayListOf(),
            null,
            bTypeID,
            comment,
            createTime,
            createOrderType,
            eTypeID,
            kTypeID,
            moneyTotal,
            number,
            remark,
            "",
            vChTypeID,
            "",
            removeCheckFlag = removeCheckFlag
        )
    }

    private fun packData(): ArrayList<InsertBakdlyEntity> {
        val dataList = arrayListOf<InsertBakdlyEntity>()
        adapter.mData.forEach {
            // Values are derived per row. For price 10, count 3, discount 0.8 and rate 12: the
            // discounted price is 8, the discounted price times rate is 96, the amount is 24,
            // price times rate is 120, count times rate is 36, and the undiscounted amount is 30.
            dataList.add(
                InsertBakdlyEntity(
                    it.comment ?: "",
                    it.selectPrice * it.discount,
                    it.selectPrice,
                    it.selectCount,
                    it.selectRate,
                    it.discount,
                    it.selectPrice * it.discount * it.selectRate,
                    it.selectPrice * it.selectCount * it.discount,
                    it.goodsBatchID,
                    it.goodsOrderID,
                    it.pStatus,
                    it.pTypeID ?: "",
                    it.selectPrice * it.selectRate,
                    it.selectCount * it.selectRate,
                    it.selectPrice * it.selectCount,
                    it.selectUnitID,
                    it.snDataList,
                    it.jobNumber,
                    it.outFactoryDate,
                    it.usefulEndDate
                )
            )
        }
        return dataList
    }

    /**
     * 重新计算商品种数、数量、合计金额及按钮状态
     */
    fun calcTotal() {
        // Unlike createOrderIn, the shown totals use the add and mul helpers rather than + and *.
        var numTotal = 0.0
        var moneyTotal = 0.0
        adapter.mData.forEach {
            numTotal = numTotal add it.selectCount
            moneyTotal = moneyTotal add mul(it.selectPrice, it.selectCount, it.discount)
        }
        val typeTotal = adapter.mData.size
        mBinding.tvTypeTotal.text =
            fromHtml("共 <font color='#ff5a10'>$typeTotal</font> 种商品,数量 <font color='#ff5a10'>${keepQtyDecimal(numTotal)}</font>")
        mBinding.tvNumTotal.text = fromHtml(
            "合计：<font color='#ff5a10'>¥${keepAuthAmount(moneyTotal, viewModel.auth)}</font>"
        )
        // Both buttons need at least one row. Posting also needs gzAuth not to be false, so
        // posting stays allowed while gzAuth has no value yet.
        val enable = typeTotal > 0
        mBinding.tvSure.isEnabled = enable
        mBinding.tvSure.setBackgroundColor(getColor(if (enable) R.color.draft_bg else R.color.not_sure_bg))
        mBinding.tvGz.isEnabled = enable && viewModel.gzAuth.value != false
        mBinding.tvGz.setBackgroundColor(
            getColor(if (mBinding.tvGz.isEnabled) R.color.gz_bg else R.color.not_gz_bg)
        )
    }

    private fun observe() {
        viewModel.orderNum.observe(this) {
            mBinding.tvNumCreate.text = it
        }
        viewModel.setting.observe(this) {
            // Price-view auth is known only once the settings load, and the total text depends on
            // it, so the totals are redrawn.
            adapter.setPriceCheckAuth(viewModel.auth)
            calcTotal()
        }
        viewModel.dataChange.observe(this) {
            adapter.notifyChanged()
            calcTotal()
        }
        viewModel.historyPrice.observe(this) {
            // Fires after fetchHistoryPrice has filled pType.historyPrice, which showHistoryPrice
            // reads with !!.
            showHistoryPrice()
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        viewModel.createResult.observe(this) {
            // A null or empty removeCheckFlag means the order went through; otherwise the flagged
            // rows are shown for confirmation.
            if (it.removeCheckFlag.isNullOrEmpty()) {
                startFragmentResult(
                    CreateOrderResultFragment::class, requestResult, bundleOf(
                        "Result" to it,
                        "Update" to viewModel.isUpdate,
                    )
                )
            } else {
                createOrderErrDialog(it)
            }
        }
        viewModel.orderSelectAnnex.observe(this.viewLifecycleOwner) {
            // When a note must be picked from the list, typing into the note field is disabled.
            footer.etComment.isEnabled = !it
        }
    }

    private fun createOrderErrDialog(result: CreateReturnObj) {
        // Without flagged rows, no dialog is shown and nothing is resent.
        if (result.checkPTypeList.isNullOrEmpty()) return
        val tipsDialog = CreateOrderFailedTipsDialog("以下商品${result.obj}，请确定是否继续？")
        tipsDialog.isCancelable = false
        tipsDialog.setOnSureListener {
            // The retry keeps the original choice from result.gz (true sends 2, post; otherwise 1,
            // draft) and returns the server's flags unchanged.
            viewModel.create(
                createOrderIn(
                    if (result.gz == true) 2 else 1,
                    (result.removeCheckFlag ?: emptyList()).toMutableList()
                )
            )
        }
        tipsDialog.submitData(result.checkPTypeList)
        tipsDialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }

    private fun addData(updatePrice: Boolean, dataList: ArrayList<PType>) {
        // Adding rows shows the footer and hides the empty view, even when dataList turns out
        // empty.
        if (footer.root.isGone) footer.root.isVisible = true
        if (mBinding.clCreateEmpty.isVisible) mBinding.clCreateEmpty.isGone = true
        if (dataList.isNotEmpty()) {
            adapter.addAll(dataList)
            fetchStocks(updatePrice, dataList)
        }
        // Position mData.size is the footer's place in the wrapper, so the list scrolls to its
        // bottom.
        mBinding.rv.smoothScrollToPosition(adapter.mData.size)
        calcTotal()
    }

    private fun transData(pLs: List<PTypeDetailEntity>): ArrayList<PType> {
        val dataList = arrayListOf<PType>()

        pLs.forEach {
            // The detail's unit is looked up in its unit list. When found, that unit's name,
            // barcode and rate are used; otherwise the rate stays 1.0 and the detail's own unit
            // name and barcode are kept.
            var uName = it.uName
            var unit = it.unit
            var barCode = it.barCode
            var rate = 1.0
            it.pTypeUnitList?.firstOrNull { item ->
                item.ordID == it.unit
            }?.let { item ->
                unit = item.ordID
                uName = item.unit1
                barCode = item.barCode
                rate = item.uRate
            }
            // Arguments follow PType's constructor order. A row with pStatus 1 is labelled as a
            // gift price, any other as the default price, and stock starts at 0 until fetchStocks
            // fills it.
            dataList.add(
                PType(
                    it.area,
                    "",
                    barCode,
                    0,
                    0,
                    0,
                    0.0,
                    it.imageList,
                    "",
                    it.pFullName,
                    0,
                    it.pTypeID,
                    it.pTypePriceList ?: emptyList(),
                    arrayListOf(),
                    it.pTypeUnitList ?: emptyList(),
                    it.pUserCode,
                    "",
                    0,
                    0.0,
                    0.0,
                    it.standard,
                    0.0,
                    it.type,
                    it.qty,
                    0.0,
                    it.pStatus,
                    it.price,
                    if (it.pStatus == 1) {
                        "赠品"
                    } else {
                        "默认价格"
                    },
                    it.discount,
                    unit,
                    uName,
                    selectRate = rate,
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
                )
            )
        }
        return dataList
    }

    private fun fetchStocks(updatePrice: Boolean, dataList: ArrayList<PType>) {
        viewModel.fetchStocks(updatePrice, dataList, kTypeID, bTypeID, vChTypeID)
    }

    private fun transPTypeData(it: ArrayList<PType>): ArrayList<PType> {
        val dataList = arrayListOf<PType>()
        it.forEach {
            // The unit matching curruntUnitID becomes the selected unit, with its barcode, rate
            // and name. Rows with no match keep their values, and the same objects are changed in
            // place and returned.
            if (it.pTypeUnitList?.isNotEmpty() == true) {
                it.pTypeUnitList?.firstOrNull { item ->
                    item.ordID == it.curruntUnitID
                }?.let { item ->
                    it.barCode = item.barCode
                    it.selectUnitID = item.ordID
                    it.selectRate = item.uRate
                    it.selectUnitName = item.unit1
                }
            }
            dataList.add(it)
        }

        return dataList
    }

    private fun showCreateTimeDialog() {
        if (createDatePickerDialog == null) {
            // The picker is built once. Later opens only reset it to the current date, and a pick
            // updates both createTime and the footer.
            createDatePickerDialog = CustomizeDatePickerDialog(requireContext(), createTime) {
                this.createTime = it
                footer.teDate.text = createTime
            }
        } else {
            createDatePickerDialog!!.updateTime(createTime)
        }
        createDatePickerDialog?.show()
    }

    /**
     * 价格选择弹窗（商品价格 / 历史价格），作用于pType
     */
    fun showPricePop() {
        if (popPrice == null) {
            // -1 for width and height fills the parent, and true makes the window focusable.
            // Dismissing it redraws the rows and totals, because a pick has changed pType's price.
            popPrice = PopupWindow(popPriceView, -1, -1, true).apply {
                isTouchable = true
                isOutsideTouchable = true
                setOnDismissListener {
                    adapter.notifyChanged()
                    calcTotal()
                }
            }
            popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setOnClickListener {
                choseCommodity()
            }
            // A tap on the backdrop closes the popup without changing the price.
            popPriceView.findViewById<RelativeLayout>(R.id.ll_parent).setOnClickListener {
                popPrice?.dismiss()
            }
            popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setOnClickListener {
                choseHistory()
            }
            popPriceView.findViewById<RecyclerView>(R.id.rv_price).layoutManager =
                LinearLayoutManager(requireContext())
        }
        // Each opening starts on the product price tab.
        choseCommodity()
        popPrice?.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
    }

    private fun choseCommodity() {
        val priceList = arrayListOf<PTypePrice>()
        // Only prices for the row's selected unit are listed.
        pType.pTypePriceList?.forEach {
            if (it.unitID == pType.selectUnitID) {
                priceList.add(it)
            }
        }
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setTextColor(getColor(R.color.main_text_color))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setTextColor(getColor(R.color.black3))

        val priceAdapter = OrderPriceSelectAdapter(
            requireContext(), priceList, viewModel.auth, pType.selectPriceName
        )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = priceAdapter
        priceAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // The picked price and its name are written to pType; closing the popup then
                // redraws the rows and totals.
                val pTypePrice = priceList[position]
                priceAdapter.notifyDataSetChanged()
                pType.selectPrice = pTypePrice.price
                pType.selectPriceName = pTypePrice.prDisName
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?, holder: RecyclerView.ViewHolder?, position: Int
            ): Boolean {
                return false
            }
        })
    }

    private fun choseHistory() {
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setTextColor(getColor(R.color.black3))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setTextColor(getColor(R.color.main_text_color))
        // History is fetched only when the row has none cached; otherwise the cached list is shown
        // directly.
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.fetchHistoryPrice(pType, vChTypeID, bTypeID)
        } else {
            showHistoryPrice()
        }
    }

    private fun showHistoryPrice() {
        val priceAdapter = HistoryPriceSelectAdapter(
            requireContext(), viewModel.auth, pType.historyPrice!!
        )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = priceAdapter
        priceAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val pTypePrice = pType.historyPrice!![position]
                priceAdapter.notifyDataSetChanged()
                // The history entry's assDiscountPrice becomes the row price, under a fixed
                // history price label.
                pType.selectPrice = pTypePrice.assDiscountPrice
                pType.selectPriceName = "历史价格"
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?, holder: RecyclerView.ViewHolder?, position: Int
            ): Boolean {
                return false
            }
        })
    }

    private fun clearPTypeBatchAndSN() {
        adapter.mData.forEach {
            // Serial numbers and batch fields are emptied on every row, while counts and prices
            // stay.
            it.snDataList = emptyList()
            it.jobNumber = ""
            it.outFactoryDate = ""
            it.usefulEndDate = ""
        }
    }

    override fun addScanResultPType(pType: PType) {
        // A scanned product already in the list adds 1 to that row instead of a new row. Rows are
        // matched by getPTypeID, so a row at 2 goes to 3, and the return ends the whole method.
        adapter.mData.forEach {
            if (it.getPTypeID() == pType.getPTypeID()) {
                it.selectCount = it.selectCount + 1
                adapter.notifyChanged()
                calcTotal()
                return
            }
        }
        addData(true, transPTypeData(arrayListOf(pType)))
    }

    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addData(true, transPTypeData(pType))
    }

    /**
     * 最多200个商品
     */
    fun checkPTypeListSize(): Boolean {
        // The limit is checked before a picker opens; addData itself does not check it.
        if (adapter.mData.size >= 200) {
            toast("最多添加200个商品")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen that returns no data is ignored, whatever the request code.
        if (data == null) return
        when (requestCode) {
            requestBType -> {
                val bTypeEntity = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                val oldID = bTypeID
                bTypeID = bTypeEntity.bTypeID
                mBinding.teCustomCreate.text = bTypeEntity.bFullName
                // Choosing a different party fetches stock and price for every row again; picking
                // the same party only updates the label.
                if (oldID != bTypeEntity.bTypeID && adapter.mData.isNotEmpty()) {
                    fetchStocks(true, dataList = adapter.mData)
                }
            }
            requestWarehouse -> {
                val kTypeEntity = data.getParcelableExtra<KTypeEntity>("KType") ?: return
                val oldID = kTypeID
                kTypeID = kTypeEntity.kTypeID
                mBinding.teWarehouseCreate.text = kTypeEntity.kFullName
                if (oldID != kTypeEntity.kTypeID && adapter.mData.isNotEmpty()) {
                    if (OrderTypeUtils.isSaleOrder(vChTypeID)) {
                        clearPTypeBatchAndSN()
                    }
                    // Stock is fetched again for all rows, but prices are updated only for a new
                    // order; an edit or copy keeps its prices.
                    fetchStocks(!viewModel.isUpdate && !viewModel.isCopyOrder, dataList = adapter.mData)
                }
            }
            requestCommodity, requestScan -> {
                val select = data.getParcelableArrayListExtra<PType>("PType") ?: return
                addData(dataList = transPTypeData(select), updatePrice = true)
            }
            requestEType -> {
                val eTypeData = data.getParcelableExtra<SelectData>("Data") ?: return
                footer.teEmp.text = eTypeData.name
                eTypeID = eTypeData.id
            }
            requestResult -> {
                // The result screen's data is passed back to this screen's caller with result
                // 1000, and this screen closes.
                setResultAndFinish(1000, data)
            }
            requestDetail -> {
                val ptypeData = data.getParcelableArrayListExtra<PType>("PType") ?: return
                // The detail screen returns the whole edited list, which replaces the rows; an
                // empty list brings back the empty view.
                adapter.refresh(ptypeData)
                if (ptypeData.isEmpty()) {
                    footer.root.isVisible = false
                    mBinding.clCreateEmpty.isVisible = true
                }
                calcTotal()
            }
            requestSerialNumber -> {
                val selectList = data.getParcelableArrayListExtra<SNDataModel>("SnManCode") ?: return
                pType.snDataList = selectList
                // The quantity becomes the number of chosen serials, for example 4 serials gives
                // 4.0, so the check in sure passes.
                pType.selectCount = selectList.size.toDouble()
                adapter.notifyChanged()
                calcTotal()
            }
            requestSelectRemarkResult -> {
                val remark =
                    data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey") ?: return
                footer.etComment.setText(remark.mFullName ?: "")
            }
        }
    }

    /**
     * 单据详情的修改/复制：以粘性事件传入原单据，只处理本单据类型
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(event: EventData<OrderDetailRv>?) {
        // Only an event from the order detail screen whose order type matches this screen is
        // taken. Removing it stops it from being delivered again, and any other event stays
        // sticky.
        if (event?.data != null && event.key == SaleOrderDetailFragment::class.java.name) {
            if (event.data.vchType == vChTypeID) {
                EventBus.getDefault().removeStickyEvent(event)
                initUpdateOrderInfo(event.data)
            }
        }
    }
}
