/*
 * Screen for building a goods order of the type given by the VchType argument, covering new,
 * copied, modified and resumed orders. The view model holds all order state and pushes it to the
 * views through LiveData; the fragment only forwards user input and picker results back into it.
 * Customer, warehouse, product, account and other pickers are opened with request codes, and
 * onActivityResult sends each result to the matching view model field or method. Existing orders
 * arrive as sticky EventBus events and are loaded before editing. A save first passes local
 * checks, then either opens the result screen or shows a dialog that lets the user resubmit.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.data.model.SuspendEventBus
import com.melmelia.easycrm.databinding.FooterSaleCreateBinding
import com.melmelia.easycrm.databinding.FragmentNewCreateSalePurchaseReturnGoodsOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.commodity.history.SelectCommodityByHistorySalesFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderFailedTipsDialog
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderAdapter
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderFragment
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderSelectPriceDialog
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderViewModel
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.showDialog
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.view.PTypeAmountInputDialog
import com.melmelia.modulebase.utils.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class supplies startFragmentResult, jumpScan, loadingDialog and setResultAndFinish, and
 * the overrides near the end expose vchType, the warehouse and the product list to it.
 */
class NewCreateSalePurchaseReturnGoodsOrderFragment : CreateOrderBaseFragment<FragmentNewCreateSalePurchaseReturnGoodsOrderBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so order state survives view recreation but not the
     * fragment itself.
     */
    val viewModel: NewCreateSalePurchaseReturnGoodsViewModel by viewModels()
    /**
     * Created in initRecycler, which init runs before initEvent and observer because both of them
     * use the adapter.
     */
    lateinit var adapter: NewCreateSaleOrderAdapter

    /**
     * Inflated against the root but not attached; the pTypeList observer adds it as a RecyclerView
     * footer only while the list has rows. initEvent sets listeners on it before it is ever shown.
     */
    private val footerBinding: FooterSaleCreateBinding by lazy {
        FooterSaleCreateBinding.inflate(LayoutInflater.from(requireContext()), mBinding.root as ViewGroup, false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_create_sale_purchase_return_goods_order

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(event: EventData<OrderDetailRv>?) {
        // A null event or null payload is ignored and stays sticky.
        event ?: return
        event.data ?: return
        // Only order details sent by SaleOrderDetailFragment for this same voucher type are
        // accepted; other events are left sticky for their own subscribers.
        if (event.key != SaleOrderDetailFragment::class.java.name || event.data.vchType != viewModel.vchType) {
            return
        }
        // Removed before loading so the same order is not delivered again when the fragment
        // registers later.
        EventBus.getDefault().removeStickyEvent(event)
        // A missing IsCopyOrder argument counts as false, so the order opens in MODIFY mode.
        val isCopyOrder = arguments?.getBoolean("IsCopyOrder") ?: false
        viewModel.operationType = if (isCopyOrder) NewCreateSaleOrderViewModel.OperationType.COPY else NewCreateSaleOrderViewModel.OperationType.MODIFY
        // operationType is set before the order is loaded, so the view model already knows the
        // mode while it loads.
        viewModel.initModifyOrderArgs(event.data)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveSuspendMessage(eventData: SuspendEventBus?) {
        eventData ?: return
        // A suspend request for a different voucher type is left sticky for the screen that owns
        // it.
        if (eventData.vchType != viewModel.vchType) {
            return
        }
        EventBus.getDefault().removeStickyEvent(eventData)
        // The fragment-level trySuspendOrder is used because it copies the footer texts into the
        // view model first.
        trySuspendOrder()
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        getArgument()
        // getArgument must run first, because the JHD check reads vchType; the sales-history entry
        // is shown only for that type.
        mBinding.include.llHistory.visibility = if (viewModel.vchType == OrderType.JHD.id) View.VISIBLE else View.GONE
        initRecycler()
        initEvent()
        observer()
    }

    override fun lazyInit() {
        super.lazyInit()
        // Runs only in CREATE mode, so an order already loaded through the sticky event for copy
        // or modify is not replaced.
        if (viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.CREATE) {
            val suspendedOrder = SuspendOrderUtils.tryGetSuspendedOrder(viewModel.vchType, OrderDetailRv::class.java)
            if (suspendedOrder != null) {
                // Setting suspendedOrder triggers the observer, which asks the user whether to
                // restore it; fresh arguments are loaded only when nothing is stored.
                viewModel.suspendedOrder.value = suspendedOrder
            } else {
                viewModel.initCreateOrderArgs()
            }
        }
    }

    private fun getArgument() {
        // A missing VchType argument gives 0.
        viewModel.vchType = arguments?.getInt("VchType") ?: 0
    }

    private fun initRecycler() {
        adapter = NewCreateSaleOrderAdapter()
        mBinding.rv.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, notifyItemChanged rebinds a row in place without a change
            // animation.
            it.itemAnimator = null
            it.adapter = adapter
        }
    }

    private fun observer() {
        viewModel.tips.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.orderNumber.observe(viewLifecycleOwner) {
            mBinding.tvOrderNum.text = it
        }
        viewModel.customerName.observe(viewLifecycleOwner) {
            mBinding.tvCustomer.text = it
        }
        viewModel.customerTitle.observe(viewLifecycleOwner) {
            mBinding.tvCustomer.setTitleText(it)
        }
        viewModel.kTypeName.observe(viewLifecycleOwner) {
            mBinding.tvKType.text = it
        }
        viewModel.kTypeTitle.observe(viewLifecycleOwner) {
            mBinding.tvKType.setTitleText(it)
        }
        viewModel.priceCheckAuth.observe(viewLifecycleOwner) {
            adapter.priceCheckAuth = it
        }
        viewModel.priceModifyAuth.observe(viewLifecycleOwner) {
            adapter.priceModifyAuth = it
        }
        // Each list change redraws the rows, recomputes totals, adds or removes the footer and
        // stores the draft again.
        viewModel.pTypeList.observe(viewLifecycleOwner) {
            adapter.submitPTypeList(it)
            viewModel.calculatePTypeQtyAndAmount()
            if (it.isNotEmpty()) {
                // The footerCount check stops the footer from being added twice when the list
                // changes while it already has rows.
                if (mBinding.rv.footerCount == 0) {
                    mBinding.rv.smoothScrollToPosition(0)
                    mBinding.rv.addFooterView(footerBinding.root)
                }
            } else {
                mBinding.rv.removeFooterView(footerBinding.root)
            }
            // Passes false to the view model's suspend call on every list change; the suspend
            // event path calls it with no argument.
            viewModel.trySuspendOrder(false)
        }
        viewModel.footerATypeName.observe(viewLifecycleOwner) {
            footerBinding.teAccountTitle.text = it
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            footerBinding.teEmp.text = it
        }
        viewModel.pTypeQtyAndType.observe(viewLifecycleOwner) {
            mBinding.tvTypeTotal.text = it.fromHtml()
        }
        viewModel.pTypeAmount.observe(viewLifecycleOwner) {
            mBinding.tvNumTotal.text = it.fromHtml()
        }
        viewModel.footerReceiveTitle.observe(viewLifecycleOwner) {
            footerBinding.teAccountTotal.setTitleText(it)
        }
        viewModel.footerATypeTitle.observe(viewLifecycleOwner) {
            footerBinding.teAccountTitle.setTitleText(it)
        }
        viewModel.footerPTypeAmount.observe(viewLifecycleOwner) {
            footerBinding.teBeforeTotal.text = it
        }
        viewModel.footerAfterDiscountMoney.observe(viewLifecycleOwner) {
            footerBinding.teAfterTotal.text = it
        }

        // A second observer on the same account name enables the receive-amount field once a name
        // is set; nothing here disables it again.
        viewModel.footerATypeName.observe(viewLifecycleOwner) {
            if (it.length > 0) {
                footerBinding.teAccountTotal.setETEnable(true)
            }
            footerBinding.teAccountTitle.text = it
        }
        viewModel.orderDate.observe(viewLifecycleOwner) {
            footerBinding.teDate.text = it
        }
        viewModel.tradNo.observe(viewLifecycleOwner) {
            // A non-empty trade number comes from getTradeNo after a payment barcode scan and
            // triggers posting.
            if (it.length > 0) {
                createOrder(CreateOrderIn.POST_ORDER)
            }
        }
        viewModel.needPay.observe(viewLifecycleOwner) {
            // When payment is needed, the barcode scanner opens and posting waits for the trade
            // number; otherwise the order posts at once.
            if (it) {
                jumpScan(requestReceive)
            } else {
                createOrder(CreateOrderIn.POST_ORDER)
            }
        }
        viewModel.footerDiscountMoneyLiveData.observe(viewLifecycleOwner) {
            footerBinding.tePreferential.text = it
        }
        viewModel.footerReceiveMoneyLiveData.observe(viewLifecycleOwner) {
            footerBinding.teAccountTotal.text = it
        }
        viewModel.createOrderResult.observe(viewLifecycleOwner) {
            // An empty or null removeCheckFlag means the save went through. Any flags mean some
            // products need confirmation, so the retry dialog opens.
            if (it.removeCheckFlag.isNullOrEmpty()) {
                startFragmentResult(
                    CreateOrderResultFragment::class,
                    requestCreateOrderResult,
                    bundleOf("Result" to it, "Update" to (viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.MODIFY))
                )
            } else {
                createOrderErrDialog(it)
            }
        }
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner, Observer {
            // While an annex is selected, the comment field cannot be edited.
            footerBinding.etComment.isEnabled = !it
        })
        viewModel.summery.observe(viewLifecycleOwner) {
            footerBinding.etRemark.setText(it)
        }
        viewModel.explain.observe(viewLifecycleOwner) {
            footerBinding.etComment.setText(it)
        }
        viewModel.suspendedOrder.observe(viewLifecycleOwner) {
            getSuspendOrder(it)
        }
    }

    private fun initEvent() {
        val etDiscount = footerBinding.etDiscount
        // The discount field only accepts values from 0 to 100; a second filter takes its digit
        // limit from DecimalConfigManager.
        etDiscount.filters = arrayOf(InputFilterMinMax(0.0, 100.0), NumRangeInputFilter(101, DecimalConfigManager.getDitDiscount(DiscountType.DISCOUNT_100)))
        mBinding.ivRefreshOrderNumber.setThrottleOnClickListener {
            viewModel.getOrderNum()
        }
        mBinding.tvCustomer.setThrottleOnClickListener {
            // The chosen customer comes back under requestCustomer together with its default
            // employee.
            startFragmentResult(
                OrganizationListFragment::class,
                requestCustomer,
                bundleOf("VchType" to viewModel.vchType, "Select" to true, "CreateOrder" to true)
            )
        }
        mBinding.tvKType.setThrottleOnClickListener {
            // IsStop 1 is passed to the warehouse picker; the result comes back under
            // requestKType.
            startFragmentResult(WarehouseListFragment::class, requestKType, bundleOf("VchType" to viewModel.vchType, "Select" to true, "IsStop" to 1))
        }
        // 过账
        mBinding.tvGZ.setThrottleOnClickListener {
            // Posting needs postingAuth; without it only a tip is shown.
            if (viewModel.postingAuth) {
                createOrder(CreateOrderIn.POST_ORDER)
            } else {
                viewModel.tips.value = "没有过账权限"
            }
        }
        // 存草稿
        mBinding.tvDraft.setThrottleOnClickListener {
            createOrder(CreateOrderIn.DRAFT)
        }
        footerBinding.teEmp.setThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestEType,
                bundleOf("VchType" to viewModel.vchType, "Type" to SelectFragment.Select_EType, "IsStop" to 1)
            )
        }
        footerBinding.teDate.setThrottleOnClickListener {
            showCreateTimeDialog()
        }
        mBinding.include.llCommodity.setThrottleOnClickListener {
            // Every product picker needs the warehouse ID, so all three entry points stop and show
            // a tip until a warehouse is chosen.
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            // Blocks opening the picker once 200 lines exist and passes the current count to it.
            if (checkPTypeListSize()) {
                CommodityListFragment.startFragment(requireActivity(), this, requestCommodity, viewModel.vchType, viewModel.kTypeId, viewModel.giftAuth, true, singleSelect = false, isHideBtn = false, isHideFzsl = false, viewModel.getCreateOrderPTypeList().size)
            }
        }
        mBinding.include.llHistory.setThrottleOnClickListener {
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            if (checkPTypeListSize()) {
                // Unlike the catalog picker, this one also receives the customer ID.
                SelectCommodityByHistorySalesFragment.startFragment(
                    requireActivity(), this, requestCommodity, viewModel.vchType, viewModel.kTypeId, viewModel.customerId, viewModel.giftAuth, true, isHideFzsl = false, singleSelect = false, viewModel.getCreateOrderPTypeList().size
                )
            }
        }
        mBinding.include.llScan.setThrottleOnClickListener {
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            if (checkPTypeListSize()) {
                // Scanned products come back under requestScanCommodity, not through
                // addScanResultPType.
                jumpScan(
                    requestScanCommodity, bundleOf(
                        "SelectCommodity" to true,
                        "KTypeID" to viewModel.kTypeId,
                        "GiftAuth" to viewModel.giftAuth,
                        "VchType" to viewModel.vchType,
                        "SelectPTypeListSize" to viewModel.getCreateOrderPTypeList().size
                    )
                )
            }
        }
        footerBinding.teAccountTitle.setThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestAccount, bundleOf("VchType" to viewModel.vchType, "Type" to SelectFragment.Select_Account)
            )
        }
        footerBinding.tePreferential.editText.addTextChangedListener(afterTextChanged = {
            viewModel.footerDiscountMoney = NumberUtils.toDoubleSafety(it.toString())
            viewModel.calculatePTypeQtyAndAmount()
        })
        // Only stores the typed receive amount; totals are not recomputed here.
        footerBinding.teAccountTotal.editText.addTextChangedListener(afterTextChanged = {
            viewModel.footerReceiveMoney = NumberUtils.toDoubleSafety(it.toString())
            footerBinding.teAccountTotal.setETEnable(true)
        })
        // One percentage is applied to every line, and updatePTypeList then publishes the list
        // again.
        etDiscount.addTextChangedListener(afterTextChanged = {
            viewModel.getCreateOrderPTypeList().forEach { pt ->
                val number = NumberUtils.toDoubleSafety(it.toString()).let { it1 ->
                    if (it1 == 0.0) {
                        100.0
                    } else {
                        it1
                    }
                }
                pt.setPTypeDiscount(number / 100)
            }
            viewModel.updatePTypeList()
        })
        footerBinding.rlExplain.setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }
        // position is the row index in the adapter, pType that row's product, and unit is used
        // only by the UNIT action.
        adapter.onClickAction = { action, position, pType, unit ->
            when (action) {
                // Inline price or quantity edits refresh the row key, then recompute the totals.
                NewCreateSaleOrderAdapter.ClickType.EDIT_PRICE,
                NewCreateSaleOrderAdapter.ClickType.EDIT_QTY -> {
                    adapter.updatePTypeKey(position)
                    viewModel.calculatePTypeQtyAndAmount()
                }

                NewCreateSaleOrderAdapter.ClickType.INPUT_TOTAL -> {
                    // Mode 1 edits the line amount and mode 2 the amount after discount; the row
                    // refreshes only if the dialog calls back.
                    showAmountInputDialog(pType, 1) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                NewCreateSaleOrderAdapter.ClickType.INPUT_DISCOUNT_TOTAL -> {
                    showAmountInputDialog(pType, 2) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                NewCreateSaleOrderAdapter.ClickType.DEL -> {
                    // The line is removed only after the user confirms.
                    showDeleteDialog {
                        viewModel.deletePType(position)
                    }
                }

                NewCreateSaleOrderAdapter.ClickType.SELECT_PRICE -> {
                    // The history price list may be fetched first; the row updates once a price is
                    // chosen.
                    trySelectPrice(pType) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                NewCreateSaleOrderAdapter.ClickType.IMAGE -> {
                    startPreviewImageFragment(pType)
                }

                NewCreateSaleOrderAdapter.ClickType.UNIT -> {
                    // The view model changes the unit and then calls back so the row and totals
                    // refresh.
                    viewModel.switchUnit(pType, unit) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                NewCreateSaleOrderAdapter.ClickType.SN -> {
                    // setSerialNumber applies the picked numbers to modifySnPType.
                    viewModel.modifySnPType = pType
                    // The chosen numbers come back under requestSerialNumber.
                    selectSerialNumber(pType)
                }

                NewCreateSaleOrderAdapter.ClickType.EDIT_PTYPE -> {
                    // Opens the detail editor at this position; the edited list comes back under
                    // requestEditPType.
                    startEditPTypeFragment(position)
                }
            }
        }
    }

    private fun getSuspendOrder(entity: OrderDetailRv) {
        // Clear loads fresh create arguments and deletes the stored order for this voucher type;
        // Restore switches to SUSPEND mode and loads the stored order like an existing one.
        AlertDialog.Builder(requireContext()).setTitle("提示").setMessage("您之前有单据未保存，是否带出").setNegativeButton("清除") { _, _ ->
            viewModel.initCreateOrderArgs()
            SuspendOrderUtils.cleanSuspendedOrder(viewModel.vchType)
        }
            .setPositiveButton("带出") { _, _ ->
                viewModel.operationType = NewCreateSaleOrderViewModel.OperationType.SUSPEND
                viewModel.initModifyOrderArgs(entity)
            }.show()
    }

    /**
     * input：1 修改金额，2 修改折后金额
     */
    fun showAmountInputDialog(pType: PType, input: Int, onFinish: () -> Unit) {
        // it is the value typed in the dialog; input picks which PType setter gets it.
        PTypeAmountInputDialog(this, pType, input) {
            when (input) {
                1 -> pType.setPTypeAmount(it)
                2 -> {
                    // A zero discounted amount is refused with a tip, and onFinish is skipped, so
                    // the row and totals stay as they were.
                    if (it == 0.0) {
                        viewModel.tips.value = "折扣不能为0"
                        return@PTypeAmountInputDialog
                    }
                    pType.setPTypeDiscountAmount(it)
                }
            }
            onFinish()
        }.setPopupGravity(Gravity.CENTER).showPopupWindow()
    }

    fun showDeleteDialog(block: () -> Unit) {
        // Both buttons dismiss the dialog; only confirm runs block.
        AlertDialog.Builder(requireContext())
            .setTitle("删除提示")
            .setMessage("确认要删除该商品吗？")
            .setNegativeButton("取消") { p0, _ ->
                p0.dismiss()
            }
            .setPositiveButton("确认") { p0, _ ->
                p0.dismiss()
                block()
            }
            .show()
    }

    private fun showCreateTimeDialog() {
        // Opens on the current order date, or an empty string if none is set. Each picked date is
        // stored and a new order number is requested.
        CustomizeDatePickerDialog(requireContext(), viewModel.orderDate.value ?: "", {
            viewModel.orderDate.value = it
            viewModel.getOrderNum()
        }).show()
    }

    /**
     * createType 1 saves a draft and 2 posts, matching the draft and posting buttons. Validation
     * comes first. A list of more than 200 lines is also refused here, so no request is sent.
     */
    private fun createOrder(createType: Int) {
        // checkCreateArgs decides on its own whether the order is complete; a false result stops
        // the save here.
        if (!viewModel.checkCreateArgs()) {
            return
        }
        // Uses > 200 while checkPTypeListSize uses >= 200: adding stops at 200 lines, but exactly
        // 200 lines can still be saved.
        if (viewModel.getCreateOrderPTypeList().size > 200) {
            viewModel.tips.value = "最多添加200个商品"
            return
        }
        // The first attempt sends an empty confirmation list; only the retry dialog passes the
        // flags returned by the server.
        viewModel.createOrder(createType, listOf(), footerBinding.etRemark.text.toString().trim(), footerBinding.etComment.text.toString().trim())
    }

    private fun createOrderErrDialog(result: CreateReturnObj) {
        // Remark and comment are read when the dialog is built, so the retry sends the texts from
        // that moment.
        val etRemark = footerBinding.etRemark.text.toString().trim()
        val etComment = footerBinding.etComment.text.toString().trim()
        val dialog = CreateOrderFailedTipsDialog("以下商品${result.obj}，请确定是否继续？")
        dialog.isCancelable = false
        dialog.setOnSureListener {
            // The retry keeps the mode of the failed attempt: gz true posts, otherwise it saves a
            // draft.
            val createType = if (result.gz) CreateOrderIn.POST_ORDER else CreateOrderIn.DRAFT
            viewModel.createOrder(createType, result.removeCheckFlag ?: emptyList(), etRemark, etComment)
        }
        // With no product list in the result, the dialog is not shown and no retry is offered.
        if (result.checkPTypeList.isNullOrEmpty()) return
        dialog.submitData(result.checkPTypeList)
        dialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }

    fun trySelectPrice(pType: PType, onFinish: () -> Unit) {
        // History prices are requested only when the product has none yet; otherwise the dialog
        // opens at once.
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.getHistoryPriceList(pType) {
                showSelectPriceDialog(pType, onFinish)
            }
        } else {
            showSelectPriceDialog(pType, onFinish)
        }
    }

    private fun showSelectPriceDialog(pType: PType, onSelectPriceAction: () -> Unit) {
        // A price-check permission that has not loaded yet counts as false.
        NewCreateSaleOrderSelectPriceDialog(this, pType, viewModel.priceCheckAuth.value ?: false, onSelectPriceAction).setPopupGravity(Gravity.CENTER).showPopupWindow()
    }

    fun startPreviewImageFragment(pType: PType) {
        showPicListDetail(requireContext(), pType.imageList)
    }

    fun selectSerialNumber(pType: PType) {
        // Null product ID, name and batch become empty strings; snManCode 1 is passed as a flag,
        // and the current serial numbers are copied into a new ArrayList.
        SelectSerialNumberFragment.startFragment(
            this, requestSerialNumber, pType.pTypeID ?: "", pType.pFullName ?: "", pType.selectCount, viewModel.kTypeId, viewModel.kTypeName.value ?: "", pType.goodsOrderID, pType.goodsBatchID ?: "", viewModel.vchType, pType.snManCode == 1, ArrayList(
                pType.snDataList ?: emptyList()
            )
        )
    }

    fun startEditPTypeFragment(position: Int) {
        // The whole line list is posted as a sticky event under NewCreateSaleOrderFragment's name
        // before the detail screen opens.
        EventBus.getDefault().postSticky(EventData(NewCreateSaleOrderFragment::class.java.name, viewModel.getCreateOrderPTypeList()))
        startFragmentResult(
            PTypeSelectDetailParentFragment::class,
            requestEditPType,
            bundleOf(
                "Position" to position,
                "BTypeID" to viewModel.customerId,
                "KTypeID" to viewModel.kTypeId,
                "KTypeName" to (viewModel.kTypeName.value ?: ""),
                "OrderType" to viewModel.vchType,
                "Auth" to (if (viewModel.priceCheckAuth.value == true) 1 else 0),
                "GiftAuth" to viewModel.giftAuth,
                "PriceModifyAuth" to viewModel.priceModifyAuth.value,
            )
        )
    }

    private fun checkPTypeListSize(): Boolean {
        // At 200 lines or more, no picker opens; 199 lines still allows one more pick.
        if (viewModel.getCreateOrderPTypeList().size >= 200) {
            viewModel.tips.value = "最多添加200个商品"
            return false
        }
        return true
    }

    /**
     * 通知商品列表中的当前项更新，并计算、显示总价格
     */
    fun notifyCurrentPTypeAndCalculateAmount(position: Int) {
        viewModel.getCreateOrderPTypeList().let {
            // The position check keeps a stale index from touching the adapter; the totals below
            // are recomputed either way.
            if (position >= 0 && position < it.size) {
                adapter.notifyItemChanged(position)
                adapter.updatePTypeKey(position)
            }
        }
        viewModel.calculatePTypeQtyAndAmount()
    }

    override val vchTypeID: Int get() {
        return viewModel.vchType
    }

    override val kTypeID: String get() {
        return viewModel.kTypeId
    }

    override fun getPTypes(): List<PType> {
        return viewModel.getCreateOrderPTypeList()
    }

    override fun addScanResultPType(pType: PType) {
        // Lines match by getPTypeID; only the first match is used.
        val hasSame = viewModel.getCreateOrderPTypeList().firstOrNull { it.getPTypeID() == pType.getPTypeID() }
        if (hasSame != null) {
            // A repeat scan adds one unit with the add helper: a line at 2.0 becomes 3.0.
            hasSame.setPTypeQty(add(hasSame.selectCount, 1.0))
            // The list is assigned again so its observer redraws the rows and stores the draft.
            viewModel.pTypeList.value = viewModel.getCreateOrderPTypeList()
            viewModel.calculatePTypeQtyAndAmount()
        } else {
            // A product not on the list is added with its price and stock refreshed.
            viewModel.addPTypeFromLibAndUpdatePriceAndStock(true, true, viewModel.transScanCommodityPTypeData(listOf(pType)))
        }
    }

    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        val pl = viewModel.transCommodityPTypeData(pType)
        // Products already on the list are not merged automatically; each one asks the user
        // through the repeat dialog.
        viewModel.addPTypeListFromLib(true, true, pl) { newpType, oldPType ->
            showRepeatPTypeDialog(pl, oldPType, newpType)
        }
    }

    private fun showRepeatPTypeDialog(pl: List<PType>, oldPType: PType, newPType: PType) {
        // No adds the product as its own new line; Yes adds the new quantity to the existing line.
        showDialog(
            "列表中已有该商品",
            "是否叠加？",
            "否",
            "是",
            { viewModel.addPTypeFromLibAndUpdatePriceAndStock(true, true, ArrayList<PType>().apply { add(newPType) }) },
            {
                // Plain addition here: an old quantity of 3 plus a new one of 2 gives 5.
                oldPType.setPTypeQty(oldPType.selectCount + newPType.selectCount)
                viewModel.pTypeList.value = viewModel.getCreateOrderPTypeList()
                viewModel.calculatePTypeQtyAndAmount()
            }
        )
    }

    private fun trySuspendOrder() {
        // Remark and comment live only in the footer views, so they are copied into the view model
        // before it suspends the order.
        viewModel.summeryStr = footerBinding.etRemark.text.toString().trim()
        viewModel.explainStr = footerBinding.etComment.text.toString().trim()
        viewModel.trySuspendOrder()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored for every request code; resultCode itself is never
        // checked.
        data ?: return
        when (requestCode) {
            requestCreateOrderResult -> {
                // The result screen's data is passed on to this screen's caller with code 1000.
                setResultAndFinish(1000, data)
            }

            requestCustomer -> {
                val customerInfo = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                // The customer's default employee is used only when no employee has been chosen
                // yet.
                if (viewModel.eTypeInfo.first.isEmpty()) {
                    viewModel.eTypeId = customerInfo.defaultInput
                    viewModel.eTypeName.value = customerInfo.defaultInputName
                }
                viewModel.customerId = customerInfo.bTypeID
                viewModel.customerName.value = customerInfo.bFullName
            }

            requestKType -> {
                val warehouseInfo = data.getParcelableExtra<KTypeEntity>("KType") ?: return
                viewModel.kTypeId = warehouseInfo.kTypeID
                viewModel.kTypeName.value = warehouseInfo.kFullName
            }

            requestScanCommodity -> {
                val pl = data.getParcelableArrayListExtra<PType>("PType") ?: return
                // Scan results and catalog results are converted by different view model methods
                // before the same merge step.
                val pList = viewModel.transScanCommodityPTypeData(pl)
                viewModel.addPTypeListFromLib(true, true, pList) { newpType, oldPType ->
                    showRepeatPTypeDialog(pList, oldPType, newpType)
                }
            }

            requestCommodity -> {
                val pl = data.getParcelableArrayListExtra<PType>("PType") ?: return
                val pList = viewModel.transCommodityPTypeData(pl)
                viewModel.addPTypeListFromLib(true, true, pList) { newpType, oldPType ->
                    showRepeatPTypeDialog(pList, oldPType, newpType)
                }
            }

            requestAccount -> {
                val bean = data.getParcelableExtra<SelectData>("Data") ?: return
                viewModel.footerATypeId = bean.id
                viewModel.footerATypeName.value = bean.name
                // The account's businessCode is stored with its ID and name.
                viewModel.businessCode = bean.businessCode
            }

            requestEType -> {
                val bean = data.getParcelableExtra<SelectData>("Data") ?: return
                viewModel.eTypeId = bean.id
                viewModel.eTypeName.value = bean.name
            }

            requestReceive -> {
                // 条码收款：获取交易号成功之后，创建订单
                val payCode = data.getStringExtra("Barcode")
                // An order is created only when the scan returned a barcode and the receive amount
                // is not zero; otherwise nothing happens.
                if (!payCode.isNullOrEmpty() && viewModel.footerReceiveMoney != 0.0) {
                    viewModel.getTradeNo(payCode)
                }
            }

            requestEditPType -> {
                val pList = data.getParcelableArrayListExtra<PType>("PType") ?: return
                viewModel.addPTypeFromEdit(pList)
            }

            requestSelectRemarkResult -> {
                val mtypeData = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey") ?: return
                viewModel.explain.value = mtypeData.mFullName ?: ""
            }

            requestSerialNumber -> {
                // The list is passed on even when null; setSerialNumber applies it to the line
                // stored in modifySnPType.
                viewModel.setSerialNumber(data.getParcelableArrayListExtra<SNDataModel>("SnManCode"))
            }
        }
    }

    companion object {
        /**
         * Request codes run from 1000 to 1010; onActivityResult routes results by them, so they
         * must stay distinct.
         */
        private const val requestCustomer = 1000

        private const val requestKType = requestCustomer + 1

        private const val requestScanCommodity = requestCustomer + 2

        private const val requestCommodity = requestCustomer + 3

        private const val requestAccount = requestCustomer + 4

        private const val requestReceive = requestCustomer + 5

        private const val requestEditPType = requestCustomer + 6

        private const val requestSerialNumber = requestCustomer + 7

        private const val requestCreateOrderResult = requestCustomer + 8

        private const val requestEType = requestCustomer + 9

        private const val requestSelectRemarkResult = requestCustomer + 10

        /**
         * 工厂方法：根据订单类型，通过argument传递进来
         * @return 实例对象
         */
        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()) = NewCreateSalePurchaseReturnGoodsOrderFragment().apply {
            // The caller's bundle is copied first and VchType is written afterwards, so it
            // replaces any VchType in that bundle.
            arguments = Bundle().apply {
                putAll(bundle)
                putInt("VchType", vchType)
            }
        }
    }
}
