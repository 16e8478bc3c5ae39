/*
 * Runs the screen that creates, edits or copies a transfer order moving goods from an outgoing
 * warehouse to an incoming one, with a handler, date, remark, comment and a list of goods. The
 * goods live in CreateTJDBOrderAdapter, shown through a HeaderAndFooterWrapper whose footer holds
 * the handler, date and text fields. Pickers return through onActivityResult keyed by the request
 * codes below, and each change to the list ends in calcTotal. Stock, settings, order numbers and
 * the final create call go through CreateSaleOrderVM, whose LiveData is bound in observe. An
 * existing order for update or copy arrives as a sticky EventBus event and fills the form through
 * setOrderDetail.
 */
package com.melmelia.easycrm.ui.create.tjdb

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateTjdbBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.CreateSaleOrderFragment
import com.melmelia.easycrm.ui.create.CreateSaleOrderVM
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getInWarehouse
import com.melmelia.easycrm.util.getOutWarehouse
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.toast.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so instances come from newInstance, which puts the order type into
 * the arguments under "VchType".
 */
class CreateTJDBFragment private constructor() : CreateOrderBaseFragment<FragmentCreateTjdbBinding>() {
    /**
     * Each picker gets its own request code so onActivityResult can tell the results apart; the
     * values must stay distinct.
     */
    private val requestOutWarehouse = 1000
    private val requestInWarehouse = 1001
    private val requestCommodity = 1002
    private val requestEType = 1004
    private val requestResult = 1005
    private val requestDetail = 1006
    private val requestSerialNumber = 1008

    private val requestSelectRemarkResult = 1011

    private val viewModel by viewModels<CreateSaleOrderVM>()

    /**
     * Order type read from the arguments in getArgument; it is sent with every view-model call and
     * also filters the incoming sticky event.
     */
    override var vchTypeID = 0
    /**
     * Warehouse and handler IDs start empty; sure refuses to submit while any of them is still
     * empty.
     */
    private var inKTypeID = ""
    private var outKTypeID = ""
    private var eTypeID = ""

    private lateinit var footer: View
    private lateinit var adapter: CreateTJDBOrderAdapter
    /**
     * Stays 0 for a new or copied order; only an update copies the server's vchCode in here, and
     * it is passed on in the create request.
     */
    private var vChCodeID = 0
    /**
     * Starts as today and is replaced by the date picker or by an updated order's date; it is also
     * sent when a new order number is fetched.
     */
    private var createTime = getToday()

    private var createDatePickerDialog: CustomizeDatePickerDialog?=null

    /**
     * Item whose serial numbers are being edited, kept here so the requestSerialNumber result can
     * be written back to that same object.
     */
    private var pType:PType? = null

    override fun getLayoutId() = R.layout.fragment_create_tjdb

    /**
     * Order matters: initView inflates the lateinit footer, and getArgument may call
     * getDefaultConfig, which writes into that footer, so swapping the two calls would throw.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initView()
        getArgument()
        initEvent()
        observe()
    }

    /**
     * The order setting is fetched only in the lazy phase; its result reaches the adapter through
     * the setting observer.
     */
    override fun lazyInit() {
        super.lazyInit()
        getOrderSetting()
    }

    /**
     * Sticky, so an order posted before this fragment subscribes is still delivered once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receviceMessage(event: EventData<OrderDetailRv>?) {
        // Only events from the order detail page whose order type matches this screen are taken,
        // so events meant for other order types are left alone.
        if (event?.data != null && event.key == SaleOrderDetailFragment::class.java.name && event.data.vchType == vchTypeID) {
            // Removing the sticky event stops it from filling the form again on a later delivery.
            EventBus.getDefault().removeStickyEvent(event)
            updateOrder(event.data)
        }
    }

    /**
     * A copy takes precedence: when IsCopyOrder is true the Update flag is never read, so isUpdate
     * keeps whatever the view model already holds.
     */
    private fun getArgument() {
        vchTypeID = arguments?.getInt(VCHTYPE) ?: 0
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder") ?: false
        if (!viewModel.isCopyOrder) {
            viewModel.isUpdate = arguments?.getBoolean("Update") ?: false
        }
        // Saved default warehouses and handler are applied only to a brand new order; edits and
        // copies get their values from the incoming order instead.
        if (!viewModel.isUpdate && !viewModel.isCopyOrder) {
            getDefaultConfig()
        }
    }

    private fun updateOrder(orderDetail: OrderDetailRv) {
        // The copy flag is read from the arguments again here because the event can arrive before
        // getArgument has run.
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder") ?: false
        if (viewModel.isUpdate || viewModel.isCopyOrder) {
            setOrderDetail(orderDetail)
        }
    }

    private fun setOrderDetail(result: OrderDetailRv) {
        // A copy keeps its own number, today's date and a vChCodeID of 0, so submitting creates a
        // new order; only an update takes over the code, number and date.
        if (!viewModel.isCopyOrder) {
            vChCodeID = result.vchCode
            requireView().findViewById<TextView>(R.id.tv_tjdb_num).text = result.number
            createTime = result.date ?: ""
            footer.findViewById<TextViewAndEditText>(R.id.te_date).text = result.date
        }
        // kTypeID2 and kFullName2 fill the outgoing warehouse, kTypeID and kFullName the incoming
        // one.
        outKTypeID = result.kTypeID2 ?: ""
        requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).text = result.kFullName2
        inKTypeID = result.kTypeID ?: ""
        requireView().findViewById<TextViewAndEditText>(R.id.te_in_tjdb_warehouse).text = result.kFullName
        eTypeID = result.eTypeID ?: ""
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).text = result.eFullName
        footer.findViewById<EditText>(R.id.et_remark).setText(result.summary)
        footer.findViewById<EditText>(R.id.et_comment).setText(result.comment)
        // Lines are added with updatePrice false, so fetching stock for them does not ask for new
        // prices.
        if (result.pLs != null) {
            addData(false, transData(result.pLs!!))
        }
    }

    private fun initView() {
        // The footer is inflated without a parent, because the wrapper attaches it as a list row.
        footer = LayoutInflater.from(requireContext()).inflate(R.layout.footer_tjdb_create, null)
        adapter = CreateTJDBOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
        val wrapper = HeaderAndFooterWrapper(adapter)
        // The adapter is handed the wrapper so it can notify it; otherwise positions shifted by
        // the footer would be refreshed wrongly.
        adapter.setParent(wrapper)
        wrapper.addFootView(footer)
        // The footer stays hidden until the first goods are added in addData.
        footer.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = wrapper
    }

    private fun getOrderSetting() {
        viewModel.fetchSetting(vchTypeID,"")
    }

    private fun getDefaultConfig() {
        // Each helper returns a pair of warehouse or handler ID first and display name second.
        val outWarehouse = getOutWarehouse()
        outKTypeID = outWarehouse.first
        requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).setText(outWarehouse.second)
        val inWarehouse = getInWarehouse()
        inKTypeID = inWarehouse.first
        requireView().findViewById<TextViewAndEditText>(R.id.te_in_tjdb_warehouse).setText(inWarehouse.second)
        val defaultSetting = getDefaultSetting(ETypeSetting,vchTypeID)
        eTypeID = defaultSetting.first
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(defaultSetting.second)
        // calcTotal runs here so the empty list starts with zero totals and disabled submit
        // buttons.
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(createTime)
        calcTotal()
    }

    private fun initEvent() {
        requireView().findViewById<ImageView>(R.id.iv_tjdb_refresh).setOnClickListener {
            // Asks for a fresh order number, passing the current number and the chosen date.
            viewModel.fetchOrderNum(vchTypeID, requireView().findViewById<TextView>(R.id.tv_tjdb_num).text.toString().trim(),createTime)
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).setOnClickListener {
            // Both warehouse pickers get the same arguments and differ only in the request code,
            // which decides which side the result fills.
            this.startFragmentResult(WarehouseListFragment::class, requestOutWarehouse, bundleOf(VCHTYPE to vchTypeID,"Select" to true,"IsStop" to 1))
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_in_tjdb_warehouse).setOnClickListener {
            this.startFragmentResult(WarehouseListFragment::class, requestInWarehouse, bundleOf(VCHTYPE to vchTypeID,"Select" to true,"IsStop" to 1))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener {
            // Scanning is blocked until the incoming warehouse is chosen, picking goods until the
            // outgoing one is.
            if (inKTypeID.isEmpty()) {
                "请先选择仓库".toast()
                return@setOnClickListener
            }
            if (checkPTypeListSize()) {
                // The scanner is told not to open the goods picker and gets the incoming
                // warehouse, the gift permission and the order type.
                jumpScan(requestScan, bundleOf("SelectCommodity" to false, "KTypeID" to inKTypeID, "GiftAuth" to viewModel.giftAuth,VCHTYPE to vchTypeID))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_commodity).setOnClickListener {
            if (outKTypeID.isEmpty()) {
                "请先选择仓库".toast()
                return@setOnClickListener
            }

            if (checkPTypeListSize()) {
                // Goods are picked from the outgoing warehouse's stock; the current item count is
                // passed along as the last argument.
                CommodityListFragment.startFragment(requireActivity(), this@CreateTJDBFragment, requestCommodity, vchTypeID, outKTypeID, 0, true, false, false, false, adapter.mData.size)
            }
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setOnClickListener {
            this.startFragmentResult(SelectFragment::class, requestEType, bundleOf(VCHTYPE to vchTypeID, "Type" to SelectFragment.Select_EType,"IsStop" to 1))
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setOnClickListener {
            showCreateTimeDialog()
        }
        // Throttled so quick double taps do not open the remark picker twice.
        footer.findViewById<RelativeLayout>(R.id.rlExplain).setThrottleOnClickListener {
            startFragmentResult(
                SelectRemarkFragment::class,
                requestSelectRemarkResult,
                Bundle()
            )
        }
        // tv_sure submits with 1 and tv_gz with 2; only 2 runs the serial number count check in
        // sure.
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener { sure(1) }
        requireView().findViewById<TextView>(R.id.tv_gz).setOnClickListener { sure(2) }
        // Switching a line's unit rewrites its rate, unit ID, barcode and name in place, then
        // fetches stock and prices again for that one item.
        adapter.unitSelectListener = object : CreateTJDBOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                fetchStocks(true, arrayListOf(pType))
            }
        }
        // Quantity edits inside a row only need the totals redone.
        adapter.mNumListener = object : CreateTJDBOrderAdapter.NumListener {
            override fun numChange(pos:Int) {
                calcTotal()
            }
        }
        adapter.clickListener = object : CreateTJDBOrderAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // Each row view carries its adapter position in its tag; every action below works
                // on that position.
                val pos = v.tag as Int
                if (type == adapter.DELETE) {
                    // Removal happens only after the user confirms; when the last line goes, the
                    // footer is hidden and the empty view shown again.
                    showDeleteDialog {
                        adapter.remove(pos)
                        calcTotal()
                        if (adapter.itemCount == 0) {
                            footer.visibility = View.GONE
                            requireView().findViewById<View>(R.id.cl_tjdb_empty).visibility = View.VISIBLE
                        }
                    }
                } else if (type == adapter.MINUS) {
                    adapter.minusP(pos)
                    calcTotal()
                } else if (type == adapter.ADD) {
                    adapter.addP(pos)
                    calcTotal()
                } else if (type == adapter.CONTENT) {
                    // The full list is posted as a sticky event under CreateSaleOrderFragment's
                    // name before the detail page opens, so that page can read all lines and the
                    // chosen position.
                    EventBus.getDefault().postSticky(EventData(CreateSaleOrderFragment::class.java.name, adapter.mData))
                    startFragmentResult(
                        PTypeSelectDetailParentFragment::class,
                        requestDetail, bundleOf(
                            "Position" to pos,
                            "KTypeID" to outKTypeID,
                            "KTypeName" to requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).text,
                            "BTypeID" to "",
                            "OrderType" to vchTypeID,
                            "Auth" to viewModel.auth
                        )
                    )
                } else if (type == adapter.SERIAL_NUM) {
                    // The item is kept in the pType field because the result comes back later in
                    // onActivityResult.
                    pType = adapter.getItemByPos(pos)
                    val kTypeName = requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).text
                    val snDataList = pType?.snDataList ?: listOf()
                    // Only opens the serial number page when the item carries all required fields
                    val batch = pType?.goodsBatchID ?: return
                    val goodsOrderID = pType?.goodsOrderID ?: return
                    val pTypeID = pType?.pTypeID ?: return
                    val pFullName = pType?.pFullName ?: return
                    val selectCount = pType?.selectCount ?: return
                    // The serial number picker gets the item's current quantity and serial list,
                    // the outgoing warehouse, and whether serial numbers are required (snManCode
                    // equal to 1).
                    SelectSerialNumberFragment.startFragment(
                        this@CreateTJDBFragment,
                        requestSerialNumber,
                        pTypeID,
                        pFullName,
                        selectCount,
                        outKTypeID,
                        kTypeName,
                        goodsOrderID,  batch ,
                        vchTypeID,
                        pType?.snManCode == 1,
                        ArrayList(snDataList),
                    )
                }
            }

        }
    }

    /**
     * Cancelling does nothing; only the confirm button runs block.
     */
    private fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext()).setTitle("删除提示").setMessage("确认要删除该商品吗？").setNegativeButton("取消") { _, _ ->
        }.setPositiveButton("确认") { _, _ ->
            block()
        }.show()
    }

    /**
     * gz is 1 or 2, set by the two submit buttons; it is passed into the create request and also
     * switches on the serial number check.
     */
    private fun sure(gz: Int) {
        // Transferring a warehouse to itself is rejected first.
        if (inKTypeID == outKTypeID) {
            "发货仓库和收货仓库不能相同".toast()
            return
        }
        if (eTypeID.isEmpty()) {
            "请填写经手人".toast()
            return
        }
        if (inKTypeID.isEmpty() || outKTypeID.isEmpty()) {
            "请填写仓库".toast()
            return
        }
        val comment = footer.findViewById<EditText>(R.id.et_comment).text.toString().trim()
        // When the setting demands it, an empty comment stops the submit.
        if (viewModel.orderWriteAnnex && comment.isEmpty()) {
            "请填写附加说明".toast()
            return
        }
        // The picker and scanner stop adding at 200, but addData has no cap of its own, so this
        // check is the last guard.
        if (adapter.mData.size > 200) {
            "最多添加200种商品".toast()
            return
        }
        // Sums price times quantity times discount over all lines; for example 10 × 3 × 0.9 adds
        // 27.0.
        var total = 0.0
        adapter.mData.forEach { type ->
            if (type.selectCount == 0.0) {
                "单据数量不能为0".toast()
                // This return leaves sure itself, not just the forEach lambda, so one line with
                // quantity 0 stops the whole submit.
                return
            }
            total += type.selectPrice * type.selectCount * type.discount
            // A missing serial list counts as 0, so a serial item with quantity 3 and no serials
            // fails the check below.
            val serialLength = type.snDataList?.size?.toDouble() ?: 0.0
            // Applies only to the gz 2 submit, with the serial number feature on and on items that
            // require serials; for example quantity 3 with 2 serials blocks the submit.
            if (gz == 2 && decodeBool("FeatureSerialNumber") && type.snManCode==1 && type.selectCount!=serialLength) {
                ToastUtils.show("\"${type.pFullName}\"的数量和序列号个数不等", requireContext())
                return
            }
        }
        val number = requireView().findViewById<TextView>(R.id.tv_tjdb_num).text.toString()
        val remark = footer.findViewById<EditText>(R.id.et_remark).text.toString().trim()
        // The total is rounded only after summing, so per-line rounding is not added up.
        val totalAmount = keepAmountDecimal(total)
        // vChCodeID decides between updating an order (nonzero) and creating one (0); inKTypeID
        // and outKTypeID are passed separately so the server receives both sides of the transfer.
        viewModel.create(
            CreateOrderIn(
                packData(),
                0.0,
                vChCodeID,
                arrayListOf(),
                null,
                "",
                comment,
                createTime,
                gz,
                eTypeID,
                inKTypeID,
                totalAmount,
                number,
                remark,
                "",
                vchTypeID,
                outKTypeID,
                null,
                mutableListOf()
            )
        )
    }

    /**
     * Builds one request line per adapter item. Fields with rate apply selectRate, the rest keep
     * selectPrice as given. For example price 12, rate 6, count 2, discount 0.5: dAssPrice 12,
     * dAssDiscountPrice 6, price 72, discountPrice 36, qty 12, dAssQty 2, total 24, discountTotal
     * 12.
     */
    private fun packData(): ArrayList<InsertBakdlyEntity> {
        val list = arrayListOf<InsertBakdlyEntity>()
        adapter.mData.forEach { type ->
            list.add(
                InsertBakdlyEntity(
                    comment = type.comment ?: "",
                    dAssDiscountPrice = keepPriceDecimal(type.selectPrice * type.discount),
                    dAssPrice = keepPriceDecimal(type.selectPrice),
                    dAssQty = type.selectCount,
                    dUnitRate = type.selectRate,
                    discount = type.discount,
                    discountPrice = keepPriceDecimal(type.discount * type.selectPrice * type.selectRate),
                    discountTotal = keepAmountDecimal(type.selectPrice * type.selectCount * type.discount),
                    goodsBatchID = type.goodsBatchID,
                    goodsOrderID = type.goodsOrderID,
                    nPstatus = type.pStatus,
                    pTypeID = type.pTypeID ?: "",
                    price = keepPriceDecimal(type.selectPrice * type.selectRate),
                    qty = type.selectCount * type.selectRate,
                    total = keepAmountDecimal(type.selectPrice * type.selectCount),
                    unit = type.selectUnitID,
                    snDataList = type.snDataList,
                    jobNumber = type.jobNumber,
                    outFactoryDate = type.outFactoryDate,
                    usefulEndDate = type.usefulEndDate
                )
            )
        }
        return list
    }

    /**
     * Recomputes the item count, total quantity and total amount, then enables or greys out both
     * submit buttons based on whether any line exists.
     */
    private fun calcTotal() {
        var total = 0.0
        var totalCount = 0.0
        adapter.mData.forEach { type ->
            totalCount += type.selectCount
            total += type.selectPrice * type.selectCount * type.discount
        }
        val count = adapter.mData.size
        // Quantities are summed as entered per line, so lines in different units are added without
        // conversion.
        requireView().findViewById<TextView>(R.id.tv_type_total).text = "共 <font color='#ff5a10'>${count}</font> 种商品,数量 <font color='#ff5a10'>${keepQtyDecimal(totalCount)}</font>".fromHtml()
        // keepAuthAmount takes the price permission, so how the total is shown depends on
        // viewModel.auth.
        requireView().findViewById<TextView>(R.id.tv_num_total).text = "合计：<font color='#ff5a10'>¥${keepAuthAmount(total,viewModel.auth)}</font>".fromHtml()
        // With at least one line both buttons are enabled and coloured; with none they are
        // disabled and given the greyed colours.
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sure).setBackgroundColor(
                getColor(
                    R.color.draft_bg
                )
            )
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_gz).setBackgroundColor(
                getColor(
                    R.color.gz_bg
                )
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_sure).setBackgroundColor(
                getColor(
                    R.color.not_sure_bg
                )
            )
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_gz).setBackgroundColor(
                getColor(
                    R.color.not_gz_bg
                )
            )
        }
    }

    private fun observe() {
        // A refreshed number from either the refresh button or a date change replaces the shown
        // order number.
        viewModel.orderNum.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_tjdb_num).text = it
        }
        // The settings carry the price permission, which the adapter needs before it shows prices.
        viewModel.setting.observe(this) {
            adapter.setPriceCheckAuth(viewModel.auth)
        }
        // Stock and price fetches change the PType objects in place, so the adapter only needs to
        // be told to redraw.
        viewModel.dataChange.observe(this) {
            adapter.notifyChanged()
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        // On a successful save the result page opens; its reply comes back as requestResult and
        // closes this screen.
        viewModel.createResult.observe(this) {
            startFragmentResult(
                CreateOrderResultFragment::class,
                requestResult,
                bundleOf("Result" to it, "Update" to viewModel.isUpdate)
            )
        }
        // When the comment has to be chosen from the remark list, typing into it is turned off.
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            footer.findViewById<EditText>(R.id.et_comment).isEnabled = !it
        }
    }

    /**
     * Runs on every addition: it shows the footer and hides the empty view even if pTypes is
     * empty.
     */
    private fun addData(updatePrice: Boolean, pTypes: ArrayList<PType>) {
        if (footer.visibility == View.GONE) {
            footer.visibility = View.VISIBLE
        }
        if (requireView().findViewById<View>(R.id.cl_tjdb_empty).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.cl_tjdb_empty).visibility = View.GONE
        }
        // Stock and prices are fetched only for the new items, not the whole list.
        if (pTypes.isNotEmpty()) {
            adapter.addAll(pTypes)
            fetchStocks(updatePrice, pTypes)
        }
        // The footer row may be rebuilt when new rows are added, so the date text is set again.
        footer.findViewById<TextViewAndEditText>(R.id.te_date).text = createTime
        // With no header added, index mData.size is the footer row, so this scrolls past the last
        // item.
        requireView().findViewById<RecyclerView>(R.id.rv).smoothScrollToPosition(adapter.mData.size)
        calcTotal()
    }

    /**
     * Turns order detail lines into PType items for the adapter, restoring the line's unit from
     * its unit list.
     */
    private fun transData(pLs: List<PTypeDetailEntity>): ArrayList<PType> {
        val list = arrayListOf<PType>()
        pLs.forEach {
            var uName = it.uName
            var unit = it.unit
            var barCode = it.barCode
            // Looks for the unit whose ordID matches the line's unit; when none is found, the line
            // keeps its own name, unit and barcode and the rate falls back to 1.0.
            val pUnit = it.pTypeUnitList?.firstOrNull { unitItem -> unitItem.ordID == it.unit }
            var uRate = 1.0
            if (pUnit != null) {
                uName = pUnit.unit1
                unit = pUnit.ordID
                uRate = pUnit.uRate
                barCode = pUnit.barCode
            }
            val qty = it.qty
            val pStatus = it.pStatus
            val price = it.price
            // Lines with pStatus 1 are gifts and get the gift price label; any other status gets
            // the default price label.
            val priceName = if (it.pStatus == 1) "赠品" else "默认价格"
            val discount = it.discount
            val comment = it.vchMemo
            val area = it.area
            val batch = it.goodsBatchID
            val goodsOrderID = it.goodsOrderID
            val imageList = it.imageList
            val fullName = it.pFullName
            val id = it.pTypeID
            val priceList = it.pTypePriceList ?: listOf()
            val unitList = it.pTypeUnitList ?: listOf()
            val useCode = it.pUserCode
            val spec = it.standard
            val type = it.type
            val snManCode = it.snManCode
            val snDataList = it.snDataList
            val jobNumber = it.jobNumber
            val usefulEndDate = it.usefulEndDate
            val outFactoryDate = it.outFactoryDate
            val pJobManCode = it.pJobManCode
            val standardName = it.standardName
            val typeName = it.typeName
            val usefulLifeDay = it.usefulLifeDay
            // Arguments are positional, so their order must match the PType constructor exactly;
            // zeros, empty strings and nulls fill fields an order line does not carry.
            list.add(
                PType(
                    area,
                    "",
                    barCode,
                    0,
                    0,
                    0,
                    0.0,
                    imageList,
                    "",
                    fullName,
                    0,
                    id,
                    priceList,
                    arrayListOf(),
                    unitList,
                    useCode,
                    "",
                    0,
                    0.0,
                    0.0,
                    spec,
                    0.0,
                    type,
                    qty,
                    0.0,
                    pStatus,
                    price,
                    priceName,
                    discount,
                    unit,
                    uName,
                    false,
                    uRate,
                    0,
                    null,
                    0.0,
                    comment,
                    pJobManCode,
                    null,
                    jobNumber,
                    outFactoryDate,
                    usefulEndDate,
                    usefulLifeDay,
                    0,
                    goodsOrderID,
                    batch,
                    snManCode,
                    snDataList,
                    0,
                    standardName,
                    typeName
                )
            )
        }
        return list

    }

    /**
     * Stock is always checked against the outgoing warehouse.
     */
    private fun fetchStocks(updatePrice: Boolean, pTypes: ArrayList<PType>) {
        viewModel.fetchStocks(updatePrice, pTypes, outKTypeID, "",vchTypeID)
    }

    /**
     * Applies each item's chosen unit to its selected fields: scanned items use curruntUnitID,
     * gifts (pStatus 1) use selectGiftUnitID, others use selectUnitID.
     */
    private fun transPTypeData(list: ArrayList<PType>,isScan:Boolean=false): ArrayList<PType> {
        val result = arrayListOf<PType>()
        list.forEach {
            val pUnitList = it.pTypeUnitList ?: listOf()
            // Items with no unit list, or whose chosen ID matches no unit, pass through unchanged.
            if (pUnitList.isNotEmpty()) {
                val currentUnitId = if (isScan){
                    it.curruntUnitID
                }else if (it.pStatus == 1){
                    it.selectGiftUnitID
                }else{
                    it.selectUnitID
                }
                val pUnit = (it.pTypeUnitList ?: listOf()).firstOrNull { unitItem -> unitItem.ordID == currentUnitId }

                pUnit?.let { unit ->
                    it.barCode = unit.barCode
                    it.selectUnitName = unit.unit1
                    it.selectUnitID = unit.ordID
                    it.selectRate = unit.uRate
                }
            }
            // The same objects are returned after being changed in place, not copies.
            result.add(it)
        }
        return result
    }

    companion object {
        private const val VCHTYPE = "VchType"

        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()): CreateTJDBFragment {
            return CreateTJDBFragment().apply {
                arguments = Bundle().apply {
                    putAll(bundle)
                    putInt("VchType", vchType)
                }
            }
        }
    }

    /**
     * 显示选择日期
     */
    private fun showCreateTimeDialog() {
        // The dialog is built once and reused; later opens only move it to the current date.
        if (createDatePickerDialog == null) {
            createDatePickerDialog = CustomizeDatePickerDialog(requireContext(),
                createTime) {
                createTime = it
                footer.findViewById<TextViewAndEditText>(R.id.te_date).text = createTime
                // A new date can change the order number, so a new one is fetched for the chosen
                // date.
                viewModel.fetchOrderNum(vchTypeID,viewModel.orderNum.value?:"",createTime)
            }
        } else {
            createDatePickerDialog?.updateTime(createTime)
        }
        createDatePickerDialog?.show()
    }

    /**
     * The base class gets the outgoing warehouse, the one goods are picked from.
     */
    override val kTypeID: String get() {
        return outKTypeID
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    override fun getPTypes(): List<PType> {
        return adapter.mData
    }

    /**
     * A scanned item whose ID is already listed raises that line's quantity by 1 instead of adding
     * a second line.
     */
    override fun addScanResultPType(pType: PType) {
        adapter.mData.forEach {
            if (it.getPTypeID() == pType.getPTypeID()) {
                it.selectCount = it.selectCount + 1.0
                adapter.notifyChanged()
                calcTotal()
                // Returns from addScanResultPType itself, so the item is not also added below.
                return
            }
        }
        // A new scanned item is added with its scanned unit applied and prices fetched.
        addData(true, transPTypeData(arrayListOf(pType),true))
    }

    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addData(true, transPTypeData(pType))
    }

    /**
     * Blocks adding at 200 or more lines and shows a toast; returns true when adding is allowed.
     */
    private fun checkPTypeListSize() = if (adapter.mData.size >= 200) {
        "最多添加200个商品".toast()
        false
    } else {
        true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without data is dropped, including a reply from the result page.
        if (data == null) return
        if (requestCode == requestInWarehouse) {
            val warehouse = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            inKTypeID = warehouse.kTypeID
            requireView().findViewById<TextViewAndEditText>(R.id.te_in_tjdb_warehouse).text = warehouse.kFullName
        } else if (requestCode == requestOutWarehouse) {
            val warehouse = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            outKTypeID = warehouse.kTypeID
            requireView().findViewById<TextViewAndEditText>(R.id.te_out_tjdb_warehouse).text = warehouse.kFullName
            // Stock depends on the outgoing warehouse, so existing lines are checked again after
            // it changes; the incoming warehouse does not trigger this.
            if (adapter.mData.isNotEmpty()){
                fetchStocks(true, adapter.mData)
            }
        } else if (requestCode == requestCommodity) {
            val pType = data.getParcelableArrayListExtra<PType>("PType") ?: return
            addData(true, transPTypeData(pType))
        } else if (requestCode == requestEType) {
            val data = data.getParcelableExtra<SelectData>("Data") ?: return
            footer.findViewById<TextViewAndEditText>(R.id.te_emp).text = data.name
            eTypeID = data.id
        } else if (requestCode == requestResult) {
            // The save result is passed back to this screen's caller and the screen closes.
            setResultAndFinish(1000, data)
        } else if (requestCode == requestScan) {
            val barCode = data.getStringExtra("Barcode") ?: return
            // The scanned barcode is looked up and the found item comes back through
            // addScanResultPType.
            getDataByBarcode(barCode)
        } else if (requestCode == requestDetail) {
            val pType = data.getParcelableArrayListExtra<PType>("PType") ?: return
            // The detail page returns the whole edited list, which replaces the adapter's; an
            // empty list means every line was removed there.
            adapter.refresh(pType)
            if (pType.isEmpty()) {
                footer.visibility = View.GONE
                requireView().findViewById<View>(R.id.cl_tjdb_empty).visibility = View.VISIBLE
            }
            calcTotal()
        } else if (requestCode == requestSerialNumber) {
            // 处理序列号数据
            val list = data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
            // Writes to the item saved in the pType field when the serial picker was opened; a
            // missing list leaves it unchanged.
            list?.let {
                pType?.snDataList = it
                // 要求序列号修改后，数量与所选序列号对应
                if (pType?.snManCode == 1){
                    // For example, picking 4 serial numbers sets the quantity to 4.0 whatever it
                    // was before.
                    pType?.selectCount = it.size.toDouble()
                    calcTotal()
                }
                adapter.notifyChanged()
            }
        }else if (requestCode == requestSelectRemarkResult) {
            val result = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
            // The chosen remark's full name replaces the comment text, or clears it when the name
            // is null.
            if (result != null) {
                footer.findViewById<EditText>(R.id.et_comment).setText(result.mFullName?:"")
            }
        }
    }

}
