/*
 * Builds a new order of type OrderType.BYD, or edits, copies or restores a suspended one, and
 * sends it on through CreateOverFlowOrderViewModel. User picks (warehouse, products, scanned
 * items, staff, remark, date) come back through onActivityResult, are added to the
 * CreateOverFlowOrderAdapter rows and then trigger stock fetches and total recalculation in the
 * view model. LiveData observers push view-model state (order number, totals, names, permissions,
 * loading, result) back into the header, list and footer views. Sticky EventBus events carry the
 * order to edit and a request to suspend the current one. Suspended orders are saved through
 * SuspendOrderUtils and offered back on the next open.
 */
package com.melmelia.easycrm.ui.create.byd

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
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.data.model.SuspendEventBus
import com.melmelia.easycrm.databinding.FooterCreateDamageOrderBinding
import com.melmelia.easycrm.databinding.FragmentCreateOverFlowOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.HistoryPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.byd.OverFlowOrderDetailFragment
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
import java.util.ArrayList

/**
 * The view model keeps the selected warehouse and staff ids, the date, the totals and the edit,
 * copy and suspend flags; the fragment keeps the rows in adapter.mData and passes that list to the
 * view model whenever totals or checks are needed.
 */
class CreateOverFlowOrderFragment :
    CreateOrderBaseFragment<FragmentCreateOverFlowOrderBinding>() {

    /**
     * Inflated once in initView and reused by every price popup, so the rows it holds are replaced
     * each time a price list is shown.
     */
    private lateinit var popPriceView: View
    /**
     * Created on the first call to showPricePop and reused after that.
     */
    private var popPrice: PopupWindow? = null
    val viewModel: CreateOverFlowOrderViewModel by viewModels()
    lateinit var footView: FooterCreateDamageOrderBinding
    lateinit var adapter: CreateOverFlowOrderAdapter
    /**
     * Row that the price popup and the serial-number result act on; it is lateinit, so
     * showPricePop, choseHistory and the REQUEST_SERIAL_NUM branch throw if nothing has assigned
     * it yet.
     */
    lateinit var pType: PType
    /**
     * Built on first use and then only given a new date, so later openings reuse the same dialog.
     */
    private var createDatePickerDialog: CustomizeDatePickerDialog? = null
    private var blockEtSummery = false
    private var blockEtComment = false

    /**
     * Sticky delivery lets an order posted before this fragment registered still arrive; it is
     * only handled when the event key names OverFlowOrderDetailFragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(event: EventData<CommonEntity>) {
        if (event.data != null && event.key == OverFlowOrderDetailFragment::class.java.name) {
            // Removing the sticky event stops it from being delivered again, and loading the same
            // order twice, when the fragment registers again.
            EventBus.getDefault().removeStickyEvent(event)
            updatePTypeInfo(event.data)
        }
    }

    /**
     * A suspend request is handled only when its vchType matches this screen's type, so requests
     * meant for other order screens stay sticky for them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveSuspendMessage(eventData: SuspendEventBus?) {
        if (eventData != null) {
            if (eventData.vchType == vchTypeID) {
                EventBus.getDefault().removeStickyEvent(eventData)
                trySuspendOrder()
            }
        }
    }

    /**
     * Sets the edit or copy flag before the order is loaded, because lazyInit and initData read
     * these flags to skip the suspended-order prompt and the default warehouse and staff.
     */
    private fun updatePTypeInfo(data: CommonEntity?) {
        if (data?.modifyType == ModifyType.MODIFY) {
            viewModel.updateOrder = true
        } else if (data?.modifyType ?: false == ModifyType.COPY) {
            viewModel.isCopy = true
        }
        // A null entity or one of another type only sets the flags and loads nothing.
        if (data != null && data.entity is OrderDetailRv) {
            viewModel.updateOrder(data.entity as OrderDetailRv, data.modifyType)
        }
    }


    /**
     * On a fresh order a suspended draft for this type is looked up first; if one exists, initData
     * waits until the user answers the dialog opened by the suspendedOrder observer.
     */
    override fun lazyInit() {
        super.lazyInit()
        if (!viewModel.updateOrder && !viewModel.isCopy) {
            val order = SuspendOrderUtils.tryGetSuspendedOrder(
                vchTypeID,
                OrderDetailRv::class.java
            )
            if (order != null) {
                viewModel.suspendedOrder.value = order
                return
            }
        }
        initData()
    }

    /**
     * Views must exist before observer and initEvent, which read footView and adapter.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observer()
        initEvent()
        initSummeryAndComment()
    }

    /**
     * Wires the list as adapter inside a header/footer wrapper, with the footer holding staff,
     * date, remark, summary and comment fields.
     */
    private fun initView() {
        footView = FooterCreateDamageOrderBinding.inflate(layoutInflater)
        popPriceView =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_price_select, null)
        adapter = CreateOverFlowOrderAdapter()
        val headAndFooterAdapter = HeaderAndFooterWrapper(adapter)
        // Gives the row adapter a reference to the wrapper that the RecyclerView actually uses.
        adapter.setParent(headAndFooterAdapter)
        val divder =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.hh_stock_detail_item_divder
                    )!!
                )
            }
        headAndFooterAdapter.addFootView(footView.root)
        // Footer stays hidden until addData adds the first rows.
        footView.root.visibility = View.GONE
        mBinding.rv.addItemDecoration(divder)
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = headAndFooterAdapter
        // The adapter gets the same order type as the rest of the screen.
        adapter.vchType = vchTypeID
    }

    private fun initEvent() {
        mBinding.tvBack.setThrottleOnClickListener {
            requireActivity().finish()
        }

        mBinding.ivRefresh.setOnClickListener(ThrottleOnClickListener {
            viewModel.fetchOrderNum(vchTypeID)
        })

        // The warehouse list answers with REQUEST_KTYPE and a KTypeEntity under "KType".
        mBinding.tvWareHouseKType.setOnClickListener(ThrottleOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class,
                REQUEST_KTYPE,
                bundleOf("VchType" to vchTypeID, "Select" to true, "IsStop" to 1)
            )
        })
        // A warehouse must be chosen before adding products, since stock lookups use kTypeId;
        // checkPTypeListSize then blocks more than 200 rows.
        view!!.findViewById<LinearLayout>(R.id.ll_commodity).setOnClickListener(
            ThrottleOnClickListener {
                if (viewModel.kTypeId.isNullOrEmpty()) {
                    "请先选择仓库".toast()
                    return@ThrottleOnClickListener
                }
                if (checkPTypeListSize()) {
                    // The current row count is passed so the picker knows how many rows are
                    // already on the order.
                    CommodityListFragment.startFragment(
                        requireActivity(), this, REQUEST_PTYPE,
                        vchTypeID, viewModel.kTypeId ?: "",
                        viewModel.giftAuth, true, false, false, false, adapter.mData.size
                    )
                }
            }
        )

        // Same warehouse and size checks as the product picker, but the result comes back through
        // requestScan and is matched using each item's current unit id in transPTypeData.
        view!!.findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewModel.kTypeId.isNullOrEmpty()) {
                    "请先选择仓库".toast()
                    return
                }
                if (checkPTypeListSize()) {
                    jumpScan(
                        requestScan, bundleOf(
                            "SelectCommodity" to true,
                            "KTypeID" to (viewModel.kTypeId ?: ""),
                            "GiftAuth" to 1,
                            "VchType" to vchTypeID,
                            "SelectPTypeListSize" to adapter.mData.size
                        )
                    )
                }
            }
        })

        // The selection screen answers with REQUEST_ETYPE and a SelectData under "Data".
        footView.tvEType.setOnClickListener(ThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                REQUEST_ETYPE,
                bundleOf(
                    "VchType" to vchTypeID,
                    "Type" to SelectFragment.Select_EType,
                    "IsStop" to 1
                )
            )
        })

        footView.tvDate.setOnClickListener(
            ThrottleOnClickListener {
                showCreateTimeDialog()
            }
        )

        footView.rlExplain.setThrottleOnClickListener {
            //点击填写单据附注
            startFragmentResult(
                SelectRemarkFragment::class, REQUEST_SELECT_REMARK, Bundle()
            )
        }

        // Changing a row's unit copies the unit's rate, id, barcode and name onto the row, then
        // fetches stock for that single row with updatePrice true.
        adapter.unitSelectListener = object : CreateOverFlowOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                viewModel.fetchStocks(
                    true,
                    arrayListOf(pType),
                    viewModel.kTypeId ?: "",
                    "",
                    vchTypeID
                )
            }
        }

        // Any quantity change recomputes totals over every row, not just the changed one.
        adapter.mNumListener = object : CreateOverFlowOrderAdapter.NumListener {
            override fun numChange(pos: Int) {
                viewModel.calcTotal(adapter.mData)
            }
        }

        adapter.clickListener = OrderItemClickListener(this)

        // Both buttons run the serial-number check first and only call checkArgs with the current
        // rows when it passes; they differ only in the mode number passed, 2 here and 1 for the
        // draft button.
        mBinding.tvGz.setOnClickListener(ThrottleOnClickListener {
            if (!checkSerialNum())
                return@ThrottleOnClickListener
            viewModel.checkArgs(adapter.mData, 2)
        })

        mBinding.tvDraft.setOnClickListener(ThrottleOnClickListener {
            if (!checkSerialNum())
                return@ThrottleOnClickListener
            viewModel.checkArgs(adapter.mData, 1)
        })
    }

    /**
     * Runs block only when the user confirms; cancelling closes the dialog without calling it.
     */
    fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle("删除提示")
            .setMessage("确认要删除该商品吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { _, _ ->
                block.invoke()
            }.show()
    }

    /**
     * Returns false at the first rule broken, after a toast naming the product. When the
     * FeatureSerialNumber setting is on, a row with snManCode 1 must have as many serials as its
     * quantity: selectCount 3.0 with 2 serials fails, 2.0 with 2 passes. For sale order types, a
     * serial number may also not appear on a row with a different product id.
     */
    private fun checkSerialNum(): Boolean {
        for (i in adapter.mData) {
            // A row with no serial list counts as zero serials.
            val snNumber = i.snDataList?.size ?: 0
            if (decodeBool("FeatureSerialNumber")) {
                if (i.snManCode != null && i.snManCode == 1) {
                    if (i.selectCount != snNumber.toDouble()) {
                        ToastUtils.show(
                            "\"${i.pFullName}\"数量和序列号数量不等", requireContext(), 2
                        )
                        return false
                    }
                    if (OrderTypeUtils.isSaleOrder(vchTypeID)) {
                        val snList = i.snDataList?.map {
                            it.snNo
                        } ?: emptyList()
                        for (x in adapter.mData) {
                            //如果不是同一个商品
                            val myXSnList = x.snDataList ?: continue
                            if (x.pTypeID != i.pTypeID) {
                                myXSnList.forEach {
                                    if (snList.contains(it.snNo)) {
                                        ToastUtils.show(
                                            "\"${i.pFullName}\"与\"${x.pFullName}\"的序列号重复",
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
        return true
    }

    /**
     * The starting date is the view model's date, or today when none is set.
     */
    private fun showCreateTimeDialog() {
        if (createDatePickerDialog == null) {
            createDatePickerDialog =
                CustomizeDatePickerDialog(requireContext(), viewModel.createTime.value ?: getToday()) {
                    // Choosing a date updates the view model and the footer, then asks for a new
                    // order number.
                    viewModel.createTime.value = it
                    footView.tvDate.text = it
                    viewModel.fetchOrderNum(vchTypeID)
                }
        } else {
            createDatePickerDialog?.updateTime(viewModel.createTime.value ?: getToday())
        }
        createDatePickerDialog?.show()
    }


    /**
     * Both watchers copy every edit into the view model, so it holds the current text without
     * reading the views.
     */
    private fun initSummeryAndComment() {
        footView.etSummery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.summeryStr = s.toString()
            }
        })

        footView.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.commentStr = s.toString()
            }
        })
    }

    private fun observer() {
        // Setting text here fires the watchers above, which write the same value back into
        // summeryStr and commentStr.
        viewModel.summery.observe(viewLifecycleOwner) {
            footView.etSummery.setText(it)
        }

        viewModel.comment.observe(viewLifecycleOwner) {
            footView.etComment.setText(it)
        }

        // Zero-price warnings go to PriceZeroObserver.
        viewModel.zeroPriceTips.observe(viewLifecycleOwner, PriceZeroObserver)

        viewModel.tips.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) it.toast()
        }

        viewModel.orderNumber.observe(viewLifecycleOwner) {
            mBinding.tvOrderNum.text = it
        }

        // Rows of an order being edited, copied or restored are added with updatePrice false.
        viewModel.updateOrderPTypeState.observe(viewLifecycleOwner) {
            addData(false, it.toMutableList() as ArrayList<PType>)
        }

        viewModel.priceCheckAuth.observe(viewLifecycleOwner) {
            adapter.setPriceCheckAuth(it)
        }

        viewModel.priceModifyAuth.observe(viewLifecycleOwner) {
            adapter.setPriceModifyAuth(it)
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

        viewModel.showTotalAmount.observe(viewLifecycleOwner) {
            footView.tvTotal.text = it
        }

        // The result screen answers with REQUEST_RESULT; "Update" tells it whether this was an
        // edit.
        viewModel.createResult.observe(viewLifecycleOwner) {
            startFragmentResult(
                CreateOrderResultFragment::class, REQUEST_RESULT, bundleOf(
                    "Result" to it,
                    "Update" to viewModel.updateOrder
                )
            )
        }

        // The header row is hidden while the title is null or empty.
        viewModel.titleValue.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                mBinding.llHeader.visibility = View.GONE
            } else {
                mBinding.llHeader.visibility = View.VISIBLE
                mBinding.tvTitle.text = it
            }
        }

        viewModel.eTypeName.observe(viewLifecycleOwner) {
            footView.tvEType.text = it
        }

        viewModel.kTypeName.observe(viewLifecycleOwner) {
            mBinding.tvWareHouseKType.text = it
        }

        // Each list update redraws the rows and saves the order as suspended without a success or
        // failure toast.
        viewModel.pTypeListState.observe(viewLifecycleOwner) {
            adapter.notifyChanged()
            trySuspendOrder(false)
        }

        viewModel.totalQty.observe(viewLifecycleOwner) {
            mBinding.tvTypeTotal.text = it.fromHtml()
        }

        viewModel.totalAmount.observe(viewLifecycleOwner) {
            mBinding.tvNumTotal.text = it.fromHtml()
        }

        // Reached after fetchHistoryPrice returns, to fill the open price popup with the fetched
        // prices.
        viewModel.historyPrice.observe(viewLifecycleOwner) {
            showHistoryPrice()
        }

        // Draft and save buttons are always enabled or disabled together, with matching colours.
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
            //勾选了附注，单据说明不可输入
            footView.etComment.isEnabled = !it
        }

        viewModel.suspendedOrder.observe(viewLifecycleOwner) {
            getSuspendOrder(it)
        }
    }

    /**
     * Clearing loads a blank order and deletes the saved draft. Restoring sets isSuspend before
     * loading the draft, so initData does not overwrite its warehouse and staff with the stored
     * defaults.
     */
    private fun getSuspendOrder(entity: OrderDetailRv) {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("您之前有单据未保存，是否带出")
            .setNegativeButton("清除") { _, _ ->
                initData()
                SuspendOrderUtils.cleanSuspendedOrder(vchTypeID)
            }.setPositiveButton("带出") { _, _ ->
                viewModel.isSuspend = true
                viewModel.updateOrder(entity, ModifyType.SUSPEND)
                initData()
            }.show()
    }

    /**
     * Stored defaults apply only to a brand-new order; order settings are fetched in every case.
     */
    private fun initData() {
        if (!viewModel.updateOrder && !viewModel.isCopy && !viewModel.isSuspend) {
            tryGetDefaultConfig()
        }
        viewModel.getOrderSetting(vchTypeID, "")
    }

    /**
     * Reads the warehouse and staff saved under "InWarehouse" and "EType"; each is applied only if
     * present.
     */
    private fun tryGetDefaultConfig() {
        val ktype = decodeClass("InWarehouse", SelectData::class.java)
        val etype = decodeClass("EType", SelectData::class.java)

        if (ktype != null) {
            viewModel.kTypeId = ktype.id
            viewModel.kTypeName.value = ktype.name
        }

        if (etype != null) {
            viewModel.eTypeName.value = etype.name
            viewModel.eTypeId = etype.id
        }
    }

    /**
     * Fixes this screen to OrderType.BYD; that id selects the suspended draft, the settings and
     * the order number.
     */
    override val vchTypeID: Int get() {
        return OrderType.BYD.id
    }

    /**
     * Empty when no warehouse has been chosen.
     */
    override val kTypeID: String get() {
        return viewModel.kTypeId ?: ""
    }

    override fun getPTypes(): List<PType> {
        return adapter.mData
    }

    /**
     * A scanned product already on the order adds 1 to that row's selectCount whatever unit was
     * scanned; e.g. a row at 2.0 becomes 3.0. Otherwise it is added as a new row using its scanned
     * unit.
     */
    override fun addScanResultPType(pType: PType) {
        //查询当前商品是否存在
        val type = adapter.mData.find {
            // Rows are matched by the id from getPTypeID, not by object identity.
            getPTypeID(it) == getPTypeID(pType)
        }
        if (type == null) {
            addData(true, transPTypeData(arrayListOf(pType), true))
        } else {
            //单位数量不计 ，只计商品数量
            type.selectCount++
            adapter.notifyChanged()
            viewModel.calcTotal(adapter.mData)
        }
    }

    /**
     * Batch additions use each item's selected unit rather than the scanned unit.
     */
    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addData(true, transPTypeData(pType, false))
    }

    /**
     * Always opens on the product's own price list for the selected row in pType.
     */
    fun showPricePop() {
        if (popPrice == null) {
            // Full-screen and focusable so taps outside the list reach ll_parent, which closes the
            // popup.
            popPrice = PopupWindow(popPriceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popPrice?.isTouchable = true
            popPrice?.isOutsideTouchable = true
            // A closed popup redraws the rows so a newly chosen price is shown.
            popPrice?.setOnDismissListener {
                adapter.notifyChanged()
            }

            popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setOnClickListener {
                choseCommodity()
            }
            popPriceView.findViewById<RelativeLayout>(R.id.ll_parent).setOnClickListener {
                popPrice?.dismiss()
            }
            popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setOnClickListener {
                choseHistory()
            }
            popPriceView.findViewById<RecyclerView>(R.id.rv_price).layoutManager =
                LinearLayoutManager(requireContext())
        }
        choseCommodity()
        popPrice?.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Only prices for the row's selected unit are offered; e.g. with selectUnitID 2, entries with
     * unitID 1 are dropped, and a null price list gives an empty popup.
     */
    private fun choseCommodity() {
        val priceList =
            pType.pTypePriceList?.filter { it.unitID == pType.selectUnitID } ?: emptyList()
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price)
            .setTextColor(getColor(R.color.main_text_color))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price)
            .setTextColor(getColor(R.color.black3))

        val priceAdapter =
            OrderPriceSelectAdapter(
                requireContext(),
                priceList,
                viewModel.priceCheckAuth.value ?: 0,
                pType.selectPriceName
            )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = priceAdapter
        // Picking an entry copies its price and display name onto pType and closes the popup, and
        // the dismiss listener then redraws the rows.
        priceAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val data = priceList[position]
                priceAdapter.notifyDataSetChanged()
                pType.selectPrice = data.price
                pType.selectPriceName = data.prDisName
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?, holder: RecyclerView.ViewHolder?, position: Int
            ): Boolean = false

        })
    }

    /**
     * Highlights the history tab, then shows cached history prices or fetches them when null or
     * empty; the historyPrice observer shows them once fetched.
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
            viewModel.fetchHistoryPrice(pType, vchTypeID, "")
        } else {
            showHistoryPrice()
        }
    }

    /**
     * Requires pType.historyPrice to be non-null here; choosing an entry sets the row price to its
     * assDiscountPrice with the fixed name "历史价格".
     */
    private fun showHistoryPrice() {
        val historyPriceSelect =
            HistoryPriceSelectAdapter(
                requireContext(),
                viewModel.priceCheckAuth.value ?: 0,
                pType.historyPrice!!
            )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = historyPriceSelect
        historyPriceSelect.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val data = pType.historyPrice!![position]
                historyPriceSelect.notifyDataSetChanged()
                pType.selectPrice = data.assDiscountPrice
                pType.selectPriceName = "历史价格"
                popPrice?.dismiss()
            }

            override fun onItemLongClick(
                view: View?, holder: RecyclerView.ViewHolder?, position: Int
            ): Boolean = false

        })
    }

    /**
     * Shows the footer and hides the empty view on every call, even with nothing to add. Stock and
     * price fetches run only for the new rows; totals are recomputed over all rows.
     */
    private fun addData(updatePrice: Boolean, pTypes: ArrayList<PType>) {
        if (footView.root.visibility == View.GONE) footView.root.visibility = View.VISIBLE
        if (mBinding.clEmptyView.visibility == View.VISIBLE) mBinding.clEmptyView.visibility = View.GONE
        if (pTypes.isNotEmpty()) {
            adapter.addAll(pTypes)
            viewModel.fetchStocks(updatePrice, pTypes, viewModel.kTypeId ?: "", "", vchTypeID)
        }
        // Scrolls to position mData.size, one past the last row, where the footer sits in the
        // wrapper.
        mBinding.rv.smoothScrollToPosition(adapter.mData.size)
        viewModel.calcTotal(adapter.mData)
    }

    /**
     * For each product, finds the unit to select: curruntUnitID for scans, selectGiftUnitID when
     * pStatus is 1, otherwise selectUnitID. The first unit whose ordID matches copies its name,
     * id, rate and barcode onto the product. Products with no unit list or no matching unit are
     * added unchanged.
     */
    private fun transPTypeData(pTypes: ArrayList<PType>, isScan: Boolean = false): ArrayList<PType> {
        val arrayList = arrayListOf<PType>()
        pTypes.forEach { pType ->
            val listHasUnit = pType.pTypeUnitList ?: emptyList()
            if (listHasUnit.isNotEmpty()) {
                run loop@{
                    (pType.pTypeUnitList ?: emptyList()).forEach { pTypeUnit ->
                        val (
                            code, _, _, ordID, uRate, unit1
                        ) = pTypeUnit
                        if (ordID == if (isScan) pType.curruntUnitID else if (pType.pStatus == 1) pType.selectGiftUnitID else pType.selectUnitID) {
                            pType.run {
                                selectUnitName = unit1
                                selectUnitID = ordID
                                selectRate = uRate
                                barCode = code
                            }
                            // Returns from run, ending the unit search after the first match.
                            return@loop
                        }
                    }
                }
            }
            arrayList.add(pType)
        }
        return arrayList
    }


    /**
     * With 200 rows the check already fails, so the list can reach at most 200 rows through these
     * pickers; a pick that returns several rows is not limited here.
     */
    private fun checkPTypeListSize(): Boolean {
        if (adapter.mData.size >= 200) {
            "最多添加200个商品".toast()
            return false
        }
        return true
    }

    /**
     * Does nothing while editing or copying. An empty list shows the "请选择商品" toast even when
     * needTips is false, because that check comes before needTips is read.
     */
    private fun trySuspendOrder(needTips: Boolean = true) {
        if (!viewModel.updateOrder && !viewModel.isCopy) {
            if (adapter.mData.isEmpty()) {
                "请选择商品".toast()
                return
            }
            val order = buildSuspendOrderEntity()
            val isSuspendSuccess = SuspendOrderUtils.trySuspendOrder(vchTypeID, order)
            if (!needTips) return
            if (isSuspendSuccess) {
                "挂单成功".toast()
            } else {
                "挂单失败".toast()
            }
        }
    }

    /**
     * Takes the number, warehouse name, staff name, summary and comment from the visible views,
     * the ids and date from the view model, and the rows from the adapter list itself.
     */
    private fun buildSuspendOrderEntity(): OrderDetailRv {
        return OrderDetailRv().apply {
            vchType = vchTypeID
            number = mBinding.tvOrderNum.text.toString()
            date = viewModel.createTime.value
            kTypeID = viewModel.kTypeId
            kFullName = mBinding.tvWareHouseKType.text.toString()
            eTypeID = viewModel.eTypeId
            eFullName = footView.tvEType.text.toString()
            summary = footView.etSummery.text.toString()
            comment = footView.etComment.text.toString()
            transPTypeList = adapter.mData
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no intent is ignored, so cancelled screens change nothing.
        if (data == null) return
        if (requestCode == REQUEST_KTYPE) {
            val kType = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            viewModel.kTypeId = kType.kTypeID
            viewModel.kTypeName.value = kType.kFullName
            // A new warehouse means new stock, so all existing rows are fetched again with
            // updatePrice true.
            if (adapter.mData.isNotEmpty()) {
                viewModel.fetchStocks(true, adapter.mData, viewModel.kTypeId ?: "", "", vchTypeID)
            }
        } else if (requestCode == REQUEST_PTYPE) {
            val pTypes = data.getParcelableArrayListExtra<PType>("PType") ?: return
            addData(true, transPTypeData(pTypes, false))
        } else if (requestCode == REQUEST_ETYPE) {
            val selectData = data.getParcelableExtra<SelectData>("Data") ?: return
            viewModel.eTypeId = selectData.id
            viewModel.eTypeName.value = selectData.name
        } else if (requestCode == REQUEST_EDIT_PTYPE) {
            val pTypes = data.getParcelableArrayListExtra<PType>("PType") ?: return
            // The edit screen returns the whole list, which replaces the rows; an empty list
            // brings back the empty view.
            adapter.refresh(pTypes)
            if (pTypes.isEmpty()) {
                footView.root.visibility = View.GONE
                mBinding.clEmptyView.visibility = View.VISIBLE
            }
            viewModel.calcTotal(pTypes)
        } else if (requestCode == REQUEST_SERIAL_NUM) {
            val serialList = data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
            if (serialList == null) return
            // For rows with snManCode 1, the quantity follows the serial count, e.g. 4 serials set
            // selectCount to 4.0. An empty list is stored without changing quantity or totals.
            if (serialList.size != 0) {
                pType.snDataList = serialList
                if (pType.snManCode != null) {
                    if (pType.snManCode == 1) {
                        pType.selectCount = serialList.size.toDouble()
                        viewModel.calcTotal(adapter.mData)
                    }
                }
                adapter.notifyChanged()
            } else {
                pType.snDataList = serialList
            }
        } else if (requestCode == requestScan) {
            val pTypes = data.getParcelableArrayListExtra<PType>("PType") ?: return
            addData(true, transPTypeData(pTypes, true))
        } else if (requestCode == REQUEST_RESULT) {
            // Passes the result screen's data on to the caller with result code 1000 and closes.
            setResultAndFinish(1000, data)
        } else if (requestCode == REQUEST_SELECT_REMARK) {
            // The remark text goes into both the view model and the comment field; a null name
            // becomes an empty string.
            val mType = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
            if (mType != null) {
                viewModel.comment.value = mType.mFullName ?: ""
                footView.etComment.setText(mType.mFullName ?: "")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_over_flow_order
    }

    /**
     * Request codes are distinct so onActivityResult can tell results apart; requestScan is not
     * declared among them.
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
