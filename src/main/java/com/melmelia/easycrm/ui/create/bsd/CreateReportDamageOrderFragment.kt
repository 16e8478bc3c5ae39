/*
 * Builds and saves an order of type OrderType.BSD. The user picks a warehouse, items, an entry
 * from SelectFragment, a date and notes. The fragment hands the item list held in adapter.mData to
 * CreateReportDamageOrderViewModel for stock lookups, totals and saving. Pickers are opened with
 * startFragmentResult, and their answers come back through onActivityResult by request code; item
 * answers pass through transPTypeData and then addData. The view model reports back through the
 * LiveData wired in observer(). Sticky EventBus events switch the view model into modify or copy
 * mode or trigger suspending, and the lateinit pType field is shared by the price popup and the
 * serial-number result.
 */
package com.melmelia.easycrm.ui.create.bsd

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommonEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PSNKindStatus
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.data.model.SuspendEventBus
import com.melmelia.easycrm.databinding.FooterCreateDamageOrderBinding
import com.melmelia.easycrm.databinding.FragmentCreateReportDamgeOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.HistoryPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.bsd.ReportDamageOrderDetailFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.modulebase.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * adapter and footView are lateinit and created in initView, so initEvent and observer, which
 * touch both, must run after it; init calls them in that order.
 */
class CreateReportDamageOrderFragment :
    CreateOrderBaseFragment<FragmentCreateReportDamgeOrderBinding>() {

    /**
     * Its mData is the one item list the fragment reads for totals, saving, suspending, the
     * 200-row cap and scan merging.
     */
    lateinit var adapter: CreateReportDamageOrderAdapter
    /**
     * Added to the wrapper as its footer in initView and kept GONE until addData shows it; an edit
     * that returns an empty list hides it again.
     */
    lateinit var footView: FooterCreateDamageOrderBinding
    /**
     * Scoped to this fragment, so flags such as isUpdateOrder, isCopy and isSuspend live as long
     * as the fragment does.
     */
    val viewModel by viewModels<CreateReportDamageOrderViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_create_report_damge_order
    }

    /**
     * Sticky, so an order posted before this fragment registered is still delivered. Only non-null
     * data keyed with ReportDamageOrderDetailFragment's class name is taken, and removing the
     * sticky event makes it apply once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveMessage(event: EventData<CommonEntity?>) {
        if (event.data != null && event.key == ReportDamageOrderDetailFragment::class.java.name) {
            EventBus.getDefault().removeStickyEvent(event)
            updatePTypeInfo(event.data)
        }
    }

    /**
     * Only an event whose vchType equals this fragment's voucher type is handled, and it is
     * removed so a later registration does not suspend again. showTips keeps its default true, so
     * the user sees a success or failure toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveSuspendMessage(eventData: SuspendEventBus?) {
        if (eventData?.vchType == vchTypeID) {
            EventBus.getDefault().removeStickyEvent(eventData)
            trySuspendOrder()
        }
    }

    /**
     * The flag is set before the entity is loaded; lazyInit and trySuspendOrder both read these
     * flags. A modifyType other than MODIFY or COPY sets neither flag. Only an OrderDetailRv
     * entity is passed to updateOrder; any other entity changes only the flags.
     */
    private fun updatePTypeInfo(data: CommonEntity?) {
        if (data?.modifyType == ModifyType.MODIFY) {
            viewModel.isUpdateOrder = true
        } else if (data?.modifyType == ModifyType.COPY) {
            viewModel.isCopy = true
        }
        if (data?.entity is OrderDetailRv) {
            viewModel.updateOrder(data.entity as OrderDetailRv, data.modifyType)
        }
    }

    /**
     * Three paths. A modified or copied order goes straight to initData. Otherwise a suspended
     * order stored for this voucher type is posted to suspendedOrder, whose observer asks the user
     * whether to restore it, and initData waits for that choice. With nothing stored, initData
     * runs at once.
     */
    override fun lazyInit() {
        super.lazyInit()
        if (viewModel.isUpdateOrder || viewModel.isCopy) {
            initData()
            return
        }
        val order =
            SuspendOrderUtils.tryGetSuspendedOrder(vchTypeID, OrderDetailRv::class.java)
        if (order != null) {
            viewModel.suspendedOrder.value = order
        } else {
            initData()
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
        observer()
        initSummeryAndComment()
    }

    private fun initView() {
        isHideGift = true
        // The footer binding and the price popup view are created here once; later code reuses
        // both.
        footView = FooterCreateDamageOrderBinding.inflate(layoutInflater)
        popPriceView =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_price_select, null)
        adapter = CreateReportDamageOrderAdapter()
        // The RecyclerView gets the wrapper, not the inner adapter, so the footer can sit below
        // the item rows.
        val mAdapter = HeaderAndFooterWrapper(adapter)
        adapter.setParent(mAdapter)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.hh_stock_detail_item_divder)
        mBinding.rv.addItemDecoration(DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL).apply {
            // setDrawable needs a non-null drawable, so a missing resource throws here.
            setDrawable(drawable!!)
        })
        mAdapter.addFootView(footView.root)
        footView.root.visibility = View.GONE
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = mAdapter
        adapter.vchType = vchTypeID
    }


    /**
     * Reads stored defaults with decodeClass under the keys "OutWarehouse" and "EType". Each is
     * applied only when present, so a missing entry leaves the view model's current value. The ids
     * are plain fields while the names go through LiveData, so the observers update the header and
     * footer text.
     */
    private fun tryGetDefaultConfig(){
        val localKTypeEntity = decodeClass("OutWarehouse", SelectData::class.java)

        val localETypeEntity = decodeClass("EType", SelectData::class.java)
        if (localKTypeEntity != null) {
            viewModel.kTypeId = localKTypeEntity.id
            viewModel.kTypeName.value = localKTypeEntity.name
        }
        if (localETypeEntity != null) {
            viewModel.eTypeName.value = localETypeEntity.name
            viewModel.eTypeId = localETypeEntity.id
        }
    }

    private fun initEvent() {
        // Refetches the order number for this voucher type; the date picker triggers the same
        // call.
        mBinding.ivRefresh.setOnClickListener(ThrottleOnClickListener {
            viewModel.fetchOrderNum(vchTypeID)
        })
        mBinding.tvBack.setThrottleOnClickListener {
            requireActivity().finish()
        }
        mBinding.tvWareHouseKType.setOnClickListener(ThrottleOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class, REQUEST_KTYPE,
                bundleOf("VchType" to vchTypeID, "Select" to true, "IsStop" to 1)
            )
        })
        // Both item entry points, the list picker and the scanner, refuse to open until a
        // warehouse id is set and fewer than 200 rows exist. The current row count is passed along
        // as the last argument.
        requireView().findViewById<LinearLayout>(R.id.ll_commodity).setOnClickListener(
            ThrottleOnClickListener {
                val ktypeID = viewModel.kTypeId
                if (ktypeID.isNullOrEmpty()) {
                    toast("请先选择仓库")
                    return@ThrottleOnClickListener
                }
                if (checkPTypeListSize()) {
                    CommodityListFragment.startFragment(
                        this.requireActivity(),
                        this,
                        REQUEST_PTYPE,
                        vchTypeID,
                        viewModel.kTypeId ?: "",
                        0,
                        true,
                        false,
                        false,
                        false,
                        adapter.mData.size
                    )
                }
            }
        )
        // A plain OnClickListener, unlike the throttled item picker beside it, so quick repeated
        // taps each run this check.
        requireView().findViewById<LinearLayout>(R.id.ll_scan)
            .setOnClickListener(View.OnClickListener {
                val ktypeID = viewModel.kTypeId
                if (ktypeID.isNullOrEmpty()) {
                    toast("请先选择仓库")
                    return@OnClickListener
                }
                if (checkPTypeListSize()) {
                    jumpScan(
                        requestScan,
                        bundleOf(
                            "SelectCommodity" to true,
                            "KTypeID" to (viewModel.kTypeId ?: ""),
                            "GiftAuth" to 0,
                            "VchType" to vchTypeID,
                            "SelectPTypeListSize" to adapter.mData.size
                        )
                    )
                }
            })
        // The entry picker's answer returns under REQUEST_ETYPE and sets eTypeId and eTypeName in
        // onActivityResult.
        footView.tvEType.setOnClickListener(ThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class, REQUEST_ETYPE,
                bundleOf(
                    "VchType" to vchTypeID,
                    "Type" to SelectFragment.Select_EType,
                    "IsStop" to 1
                )
            )

        })
        footView.tvDate.setOnClickListener(ThrottleOnClickListener {
            showCreateTimeDialog()
        })
        footView.rlExplain.setThrottleOnClickListener {
            startFragmentResult(
                SelectRemarkFragment::class, REQUEST_SELECT_REMARK, Bundle()
            )
        }
        // Switching unit copies its rate, ordID, barcode and unit1 name onto the item. Stock is
        // then refetched for that single item, with update true, against the current warehouse.
        adapter.unitSelectListener = object : CreateReportDamageOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                viewModel.fetchStocks(
                    true,
                    arrayListOf(pType),
                    viewModel.kTypeId.orEmpty(),
                    "",
                    vchTypeID
                )
            }
        }
        // Totals are recalculated over the whole list, not just the changed row.
        adapter.mNumListener = object : CreateReportDamageOrderAdapter.NumListener {
            override fun numChange(pos: Int) {
                viewModel.calcTotal(adapter.mData)
            }
        }
        adapter.clickListener = CreateReportDamageOrderClickListener(this)
        // Both buttons run the serial-number check first and then checkArgs on the full list; they
        // differ only in the mode argument, 2 here and 1 for tvDraft.
        mBinding.tvGz.setOnClickListener(ThrottleOnClickListener {
            if (!checkSerialNum()) return@ThrottleOnClickListener
            viewModel.checkArgs(adapter.mData, 2)
        })
        mBinding.tvDraft.setOnClickListener(
            ThrottleOnClickListener {
                if (!checkSerialNum()) return@ThrottleOnClickListener
                viewModel.checkArgs(adapter.mData, 1)
            })

    }

    /**
     * block runs only on confirm, after the dialog is dismissed; cancel just closes it and changes
     * nothing.
     */
    fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle("删除提示")
            .setMessage("确认要删除该商品吗？")
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("确认") { dialog, _ ->
                dialog.dismiss()
                block.invoke()
            }.show()
    }

    //检查序列号
    private fun checkSerialNum(): Boolean {
        adapter.mData.forEach {
            // A null snDataList counts as 0.0, so a tracked item with a positive count and no
            // serials fails.
            val qty = it.snDataList?.size?.toDouble() ?: 0.0
            val serialNumOpen = decodeBool("FeatureSerialNumber")
            if (serialNumOpen) {
                if (it.snManCode == 1) {
                    //启用了序列号模式
                    if (it.selectCount != qty) {
                        ToastUtils.show("\"${it.pFullName}\"数量和序列号数量不等", requireContext(), 2)
                        return false
                    }
                    if (OrderTypeUtils.isSaleOrder(vchTypeID)) { //销售单需要比对检查序列号的重复性
                        val sNList = it.snDataList?.map { it.snNo }?.toList() ?: emptyList()
                        adapter.mData.forEach { pType ->
                            if (pType.snDataList != null) {
                                if (pType.pTypeID != it.pTypeID) {
                                    pType.snDataList?.forEach { sn ->
                                        if (sNList.contains(sn.snNo)) {
                                            ToastUtils.show(
                                                "\"${it.pFullName}\"与\"${pType.pFullName}\"的序列号重复",
                                                requireContext(),
                                                2
                                            )
                                            return false
                                        }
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
     * getOrderSetting runs on every path, whether or not defaults were read.
     */
    private fun initData() {
        if (!(viewModel.isUpdateOrder || viewModel.isCopy || viewModel.isSuspend)) { //非更新、非复制、非挂单时读取默认配置
            tryGetDefaultConfig()
        }
        viewModel.getOrderSetting(vchTypeID, "")
    }

    /**
     * Wires the view model's LiveData to the views. The callbacks are bound to viewLifecycleOwner,
     * so they stop when the view is destroyed.
     */
    private fun observer() {
        viewModel.summery.observe(viewLifecycleOwner) {
            footView.etSummery.setText(it)
        }
        viewModel.comment.observe(viewLifecycleOwner) {
            footView.etComment.setText(it)
        }
        viewModel.zeroPriceTips.observe(viewLifecycleOwner) {
            toast(it)
        }
        viewModel.orderNumber.observe(viewLifecycleOwner) {
            mBinding.tvOrderNum.text = it
        }

        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }
        // Items from a loaded order are added with update false, while user picks pass true; the
        // flag is forwarded to fetchStocks.
        viewModel.updateOrderPTypeState.observe(viewLifecycleOwner) {
            addData(
                update = false,
                pTypes = ArrayList(it!!.toMutableList())
            )
        }

        // An empty or null title hides the whole header row instead of showing blank text.
        viewModel.titleValue.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                mBinding.llHeader.visibility = View.GONE
            } else {
                mBinding.llHeader.visibility = View.VISIBLE
                mBinding.tvTitle.text = it
            }
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.createTime.observe(viewLifecycleOwner) {
            footView.tvDate.text = it
        }
        // Opens the result page, telling it whether this was an update. Its answer returns under
        // REQUEST_RESULT, which finishes this fragment with code 1000.
        viewModel.createResult.observe(viewLifecycleOwner) {
            startFragmentResult(
                CreateOrderResultFragment::class, REQUEST_RESULT,
                bundleOf("Result" to it, "Update" to viewModel.isUpdateOrder)
            )
        }
        viewModel.showTotalAmount.observe(viewLifecycleOwner) {
            footView.tvTotal.text = it
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            footView.tvEType.text = it
        }

        viewModel.kTypeName.observe(viewLifecycleOwner) {
            mBinding.tvWareHouseKType.text = it
        }
        // Every stock-list update redraws the rows and quietly re-saves the suspended copy. With
        // showTips false, no success toast appears.
        viewModel.pTypeListState.observe(viewLifecycleOwner) {
            adapter.notifyChanged()
            trySuspendOrder(showTips = false)
        }
        viewModel.priceCheckAuth.observe(viewLifecycleOwner) {
            adapter.setPriceCheckAuth(it)
        }
        viewModel.priceModifyAuth.observe(viewLifecycleOwner) {
            adapter.setPriceModifyAuth(it)
        }
        viewModel.totalQty.observe(viewLifecycleOwner) {
            mBinding.tvTypeTotal.text = fromHtml(it)
        }

        viewModel.totalAmount.observe(viewLifecycleOwner) {
            mBinding.tvNumTotal.text = fromHtml(it)
        }
        viewModel.historyPrice.observe(viewLifecycleOwner) {
            showHistoryPrice()
        }
        // Both buttons are enabled or disabled together, with matching background colours for each
        // state.
        viewModel.enableClick.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.tvDraft.isEnabled = true
                mBinding.tvDraft.setBackgroundColor(getColor(R.color.draft_bg))
                mBinding.tvGz.isEnabled = true
                mBinding.tvGz.setBackgroundColor(getColor(R.color.gz_bg))
            } else {
                mBinding.tvDraft.isEnabled = false
                mBinding.tvDraft.setBackgroundColor(getColor(R.color.not_sure_bg))
                mBinding.tvGz.isEnabled = false
                mBinding.tvGz.setBackgroundColor(getColor(R.color.not_gz_bg))
            }
        }

        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            // While orderSelectAnnex is true, the comment can only be set through the remark
            // picker and not by typing.
            footView.etComment.isEnabled = !it
        }
        // Fires once lazyInit posts a stored order and asks whether to restore it.
        viewModel.suspendedOrder.observe(viewLifecycleOwner) {
            getSuspendOrder(it!!)
        }
    }

    /**
     * Clear runs initData and then removes the stored copy, so the default warehouse and entry are
     * loaded. Restore sets isSuspend and loads the entity in SUSPEND mode before initData, so the
     * defaults do not overwrite the restored warehouse and entry.
     */
    private fun getSuspendOrder(entity: OrderDetailRv) {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("您之前有单据未保存，是否带出")
            .setNegativeButton("清除"){ _, _ ->
                initData()
                SuspendOrderUtils.cleanSuspendedOrder(vchTypeID)
            }.setPositiveButton("带出"){ _, _ ->
                viewModel.isSuspend = true
                viewModel.updateOrder(entity, ModifyType.SUSPEND)
                initData()
            }.show()
    }


    /**
     * The watchers copy the text into summeryStr and commentStr on every change. The summery and
     * comment observers push text the other way, and since setText also fires afterTextChanged,
     * the strings stay in step either way.
     */
    private fun initSummeryAndComment() {
        footView.etSummery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.summeryStr = s.toString()
            }

        })

        footView.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.commentStr = s.toString()
            }

        })
    }

    /**
     * Fixed, so every order number, setting, stock fetch and suspended copy from this fragment
     * uses the BSD voucher type.
     */
    override val vchTypeID: Int get() {
        return OrderType.BSD.id
    }

    /**
     * An empty string when no warehouse has been chosen.
     */
    override val kTypeID: String get() {
        return viewModel.kTypeId ?: ""
    }

    override fun getPTypes(): List<PType> {
        return this.adapter.mData
    }

    /**
     * Rows are matched with getPTypeID(). Only the first match is bumped, and no stock fetch
     * happens for it. A new item goes through transPTypeData with isScan true, so its scanned unit
     * is applied.
     */
    override fun addScanResultPType(pType: PType) {
        adapter.mData.forEach {
            if (pType.getPTypeID() == it.getPTypeID()) {
                //存在该商品则数量自动+1
                it.selectCount += 1
                adapter.notifyChanged()
                viewModel.calcTotal(adapter.mData)
                return
            }
        }
        //如果不存在则新增
        addData(true, transPTypeData(arrayListOf(pType), true))
    }

    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addData(true, transPTypeData(pType))
    }

    /**
     * For each item, picks the unit whose ordID equals curruntUnitID for scans, otherwise
     * selectGiftUnitID when pStatus is 1, otherwise selectUnitID, and copies that unit's name, id,
     * rate and barcode onto the item. Items are changed in place, and all are kept even with no
     * unit list or no match. Example: a scanned item with curruntUnitID 2 and units with ordID 1
     * and 2 ends with selectUnitID 2 and unit 2's rate.
     */
    private fun transPTypeData(
        list: ArrayList<PType>,
        isScan: Boolean = false
    ): ArrayList<PType> {
        val result = ArrayList<PType>()
        list.forEach {
            if (it.pTypeUnitList?.isNotEmpty() == true) {
                for (unit in it.pTypeUnitList ?: emptyList()) {
                    if (unit.ordID == (if (isScan) it.curruntUnitID else if (it.pStatus == 1) it.selectGiftUnitID else it.selectUnitID)) {
                        it.selectUnitName = unit.unit1
                        it.selectUnitID = unit.ordID
                        it.selectRate = unit.uRate
                        it.barCode = unit.barCode
                        break
                    }
                }
            }
            result.add(it)
        }
        return result
    }


    /**
     * Inflated in initView and reused by every popup showing.
     */
    private lateinit var popPriceView: View
    /**
     * Created on the first showPricePop call and reused afterwards.
     */
    private var popPrice: PopupWindow? = null
    /**
     * The item being priced or given serial numbers. Reading it before it is assigned throws,
     * which covers showPricePop and a REQUEST_SERIAL_NUM result.
     */
    lateinit var pType: PType

    /**
     * Builds the full-screen, focusable popup and wires its tabs only once; later calls reuse it.
     * Every call opens on the commodity-price tab. Dismissing redraws the rows so the chosen price
     * shows.
     */
    fun showPricePop() {
        if (popPrice == null) {
            popPrice = PopupWindow(popPriceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

            popPrice!!.apply {
                isTouchable = true
                isOutsideTouchable = true
            }

            popPrice!!.setOnDismissListener {
                adapter.notifyChanged()
            }

            popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setOnClickListener {
                choseCommodity()
            }
            // A tap on the background container closes the popup.
            popPriceView.findViewById<RelativeLayout>(R.id.ll_parent).setOnClickListener {
                popPrice?.dismiss()
            }
            popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setOnClickListener {
                choseHistory()
            }
            popPriceView.findViewById<RecyclerView>(R.id.rv_price).apply {
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
        choseCommodity()
        popPrice?.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Lists only price entries whose unitID matches the item's selected unit; with selectUnitID 2,
     * entries for unit 1 are hidden. A new adapter is built on each call. The tab colours are
     * swapped so this tab looks selected.
     */
    private fun choseCommodity() {
        val unitID = pType.selectUnitID
        var list = pType.pTypePriceList ?: emptyList()
        list = list.filter {
            it.unitID == unitID
        }
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setTextColor(getColor(R.color.main_text_color))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setTextColor(getColor(R.color.black3))
        val adapter = OrderPriceSelectAdapter(
            requireContext(),
            list,
            viewModel.priceCheckAuth.value ?: 0,
            pType.selectPriceName
        )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // position indexes the same filtered list given to the adapter, so it points at
                // the tapped entry.
                val item = list[position]
                adapter.notifyDataSetChanged()
                // Only the item is changed here; the row shows the new price when dismissing
                // triggers notifyChanged.
                pType.selectPrice = item.price
                pType.selectPriceName = item.prDisName
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })
    }

    /**
     * With no cached history, the view model fetches it, and the historyPrice observer then calls
     * showHistoryPrice; with a cache, it is shown at once.
     */
    private fun choseHistory() {
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setTextColor(getColor(R.color.black3))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setTextColor(getColor(R.color.main_text_color))
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.fetchHistoryPrice(
                pType,
                vchTypeID,
                ""
            )
        } else {
            showHistoryPrice()
        }
    }

    /**
     * Needs pType.historyPrice to be non-null. The price taken is assDiscountPrice, and the price
     * name is set to a fixed history label instead of an entry name.
     */
    private fun showHistoryPrice() {
        val adapter = HistoryPriceSelectAdapter(
            requireContext(),
            viewModel.priceCheckAuth.value ?: 0, pType.historyPrice!!
        )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = adapter
        popPrice?.isOutsideTouchable = true
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val item = pType.historyPrice!![position]
                adapter.notifyDataSetChanged()
                pType.selectPrice = item.assDiscountPrice
                pType.selectPriceName = "历史价格"
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })
    }


    /**
     * The footer is shown and the empty view hidden even when pTypes is empty. Stock is requested
     * only for the given items; totals are recalculated over the whole list.
     */
    private fun addData(update: Boolean, pTypes: ArrayList<PType>) {
        if (footView.root.visibility == View.GONE) {
            footView.root.visibility = View.VISIBLE
        }
        if (mBinding.clEmptyView.visibility == View.VISIBLE) {
            mBinding.clEmptyView.visibility = View.GONE
        }
        if (pTypes.isNotEmpty()) {
            adapter.addAll(pTypes)
            viewModel.fetchStocks(
                update,
                pTypes,
                viewModel.kTypeId.orEmpty(),
                "",
                vchTypeID
            )
        }
        mBinding.rv.smoothScrollToPosition(adapter.mData.size)
        viewModel.calcTotal(adapter.mData)

    }

    /**
     * Checked only before a picker or scanner opens, so one pick can still push the list past 200
     * rows.
     */
    private fun checkPTypeListSize(): Boolean {
        if (adapter.mData.size >= 200) {
            toast("最多添加200种商品，请删除多余商品")
            return false
        }
        return true
    }

    private var createDatePickerDialog: CustomizeDatePickerDialog? = null
    /**
     * The dialog is built once. Later openings reset it to the current createTime, or today when
     * none is set.
     */
    private fun showCreateTimeDialog() {
        if (createDatePickerDialog == null) {
            createDatePickerDialog =
                CustomizeDatePickerDialog(requireContext(), viewModel.createTime.value ?: getToday()
                ) { date ->
                    viewModel.createTime.value = date
                    footView.tvDate.text = date
                    // A new date refetches the order number.
                    viewModel.fetchOrderNum(vchTypeID)
                }
        } else {
            createDatePickerDialog!!.updateTime(viewModel.createTime.value ?: getToday())
        }
        createDatePickerDialog!!.show()
    }

    /**
     * Returns early for a modified or copied order, so an edited order is never stored as
     * suspended. An empty list stores nothing and shows a "select items" toast even when showTips
     * is false.
     */
    private fun trySuspendOrder(showTips: Boolean = true) {
        if (viewModel.isUpdateOrder || viewModel.isCopy) return
        if (adapter.mData.isEmpty()) {
            toast("请选择商品")
            return
        }
        val order = buildSuspendOrderEntity()
        val result = SuspendOrderUtils.trySuspendOrder(vchTypeID, order)
        if (showTips) {
            toast(if (result) "挂单成功" else "挂单失败")
        }
    }

    /**
     * The number, warehouse name, entry name, summary and comment are read from the views, so the
     * copy matches what is on screen. transPTypeList is given the adapter's list object itself.
     */
    private fun buildSuspendOrderEntity(): OrderDetailRv {
        val orderDetailRv = OrderDetailRv()
        orderDetailRv.vchType = vchTypeID
        orderDetailRv.number = mBinding.tvOrderNum.text.toString()
        orderDetailRv.date = viewModel.createTime.value
        orderDetailRv.kTypeID = viewModel.kTypeId
        orderDetailRv.kFullName = mBinding.tvWareHouseKType.text.toString()
        orderDetailRv.eTypeID = viewModel.eTypeId
        orderDetailRv.eFullName = footView.tvEType.text.toString()
        orderDetailRv.summary = footView.etSummery.text.toString()
        orderDetailRv.comment = footView.etComment.text.toString()
        orderDetailRv.transPTypeList = adapter.mData
        return orderDetailRv
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored for every request code, including REQUEST_RESULT.
        data ?: return
        if (requestCode == REQUEST_KTYPE) {
            val kType =
                data.getParcelableExtra<KTypeEntity?>("KType") ?: return
            viewModel.kTypeId = kType.kTypeID
            viewModel.kTypeName.value = kType.kFullName
            // A new warehouse triggers a stock refetch for every row already in the list.
            if (adapter.mData.isNotEmpty()) {
                viewModel.fetchStocks(
                    true,
                    adapter.mData,
                    viewModel.kTypeId.orEmpty(),
                    "",
                    vchTypeID
                )
            }
        } else if (requestCode == requestScan) {
            val pTypes =
                data.getParcelableArrayListExtra<PType>("PType") ?: return
            addData(true, transPTypeData(pTypes, true))
        } else if (requestCode == REQUEST_PTYPE) {
            val pTypes =
                data.getParcelableArrayListExtra<PType>("PType") ?: return
            addData(true, transPTypeData(pTypes))
        } else if (requestCode == REQUEST_ETYPE) {
            val eType = data.getParcelableExtra<SelectData?>("Data") ?: return
            viewModel.eTypeId = eType.id
            viewModel.eTypeName.value = eType.name
        } else if (requestCode == REQUEST_EDIT_PTYPE) {
            val pTypes =
                data.getParcelableArrayListExtra<PType>("PType") ?: return
            adapter.refresh(pTypes)
            if (pTypes.isEmpty()) {
                footView.root.visibility = View.GONE
                mBinding.clEmptyView.visibility = View.VISIBLE
            }
            viewModel.calcTotal(pTypes)
        } else if (requestCode == REQUEST_SERIAL_NUM) { // 需要回写到item和整体数据
            // pType must still be the item the serial picker was opened for.
            val PSNList =
                data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
            if (PSNList != null && PSNList.isNotEmpty()) {
                pType.snDataList = PSNList
                if (pType.snManCode == 1) {
                    // For serial-tracked items, the count follows the serials; 4 serials give
                    // selectCount 4.0.
                    pType.selectCount = PSNList.size.toDouble()
                    viewModel.calcTotal(adapter.mData)
                }
                adapter.notifyChanged()
            } else if (PSNList != null) {
                pType.snDataList = PSNList
            }


        } else if (requestCode == REQUEST_RESULT) {
            // Passes the result page's data back to this fragment's caller with code 1000 and
            // finishes.
            setResultAndFinish(1000, data)
        } else if (requestCode == REQUEST_SELECT_REMARK) {
            val mType = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
            if (mType != null) {
                // Sets both the LiveData and the text; a null mFullName becomes an empty comment.
                viewModel.comment.value = mType.mFullName ?: ""
                footView.etComment.setText(mType.mFullName ?: "")
            }
        }

    }

    /**
     * 选择序列号: opens the serial number picker for pType in the current warehouse; the numbers
     * come back under requestCode. kind tells a sale from a stock document, which the picker
     * reads from the voucher type.
     */
    private fun jumpSerialNum(requestCode: Int, pType: PType, kind: PSNKindStatus) {
        SelectSerialNumberFragment.startFragment(
            this, requestCode,
            pType.pTypeID ?: "",
            pType.pFullName ?: "",
            pType.selectCount,
            viewModel.kTypeId ?: "",
            viewModel.kTypeName.value ?: "",
            pType.goodsOrderID,
            pType.goodsBatchID ?: "",
            vchTypeID,
            pType.snManCode == 1,
            ArrayList(pType.snDataList ?: emptyList())
        )
    }

    /**
     * The request codes that onActivityResult routes by; each code must stay distinct.
     */
    companion object {
        const val REQUEST_KTYPE = 100
        const val REQUEST_PTYPE = 200

        const val REQUEST_SERIAL_NUM = 300
        const val REQUEST_ETYPE = 400
        const val REQUEST_EDIT_PTYPE = 500
        const val REQUEST_RESULT = 600
        const val REQUEST_SELECT_REMARK = 1011
    }

}
