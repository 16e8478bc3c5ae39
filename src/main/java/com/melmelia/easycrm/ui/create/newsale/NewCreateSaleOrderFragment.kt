/*
 * Drives the screen for creating, modifying, copying or resuming a sale-type order. Views send
 * picks and edits to NewCreateSaleOrderViewModel, which holds the order state; LiveData observers
 * write the results back into the header, the item list and a footer. Other screens return results
 * through onActivityResult, keyed by the request codes in the companion object. EventBus sticky
 * events bring in an existing order to modify or copy, and a request to suspend the current one.
 * Posting runs through a chain of observers: an optional payment-code scan, then a trade number,
 * then order creation, then either a result screen or a dialog to confirm flagged items.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melmelia.easycrm.databinding.FragmentNewCreateSaleOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.commodity.history.SelectCommodityByHistorySalesFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderFailedTipsDialog
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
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

class NewCreateSaleOrderFragment : CreateOrderBaseFragment<FragmentNewCreateSaleOrderBinding>() {

    internal val viewModel: NewCreateSaleOrderViewModel by viewModels()
    lateinit var adapter: NewCreateSaleOrderAdapter
    /**
     * Inflated with the list's root as parent for layout params but not attached. It appears only
     * when the pTypeList observer adds it as a RecyclerView footer. Being lazy, it must not be
     * touched before mBinding exists.
     */
    private val footerBinding: FooterSaleCreateBinding by lazy {
        return@lazy FooterSaleCreateBinding.inflate(LayoutInflater.from(requireContext()), mBinding.root as ViewGroup, false)
    }

    override fun getLayoutId() = R.layout.fragment_new_create_sale_order

    /**
     * Only a fresh CREATE checks for a suspended order of this vchType. If one is found, setting
     * suspendedOrder makes the observer show the restore dialog. If not, the order starts from any
     * PType list passed in arguments, or from an empty list.
     */
    override fun lazyInit() {
        super.lazyInit()
        if(viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.CREATE) {
            val orderDetailRv = SuspendOrderUtils.tryGetSuspendedOrder(viewModel.vchType, OrderDetailRv::class.java)
            if (orderDetailRv != null) {
                viewModel.suspendedOrder.value = orderDetailRv
            }else {
                val pTypeList = arguments?.getParcelableArrayList<PType>("PType") ?: arrayListOf()
                viewModel.initCreateOrderArgs(pTypeList)
            }
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        getArgument()
        // 仅销售单显示按历史销售选择商品的入口
        mBinding.include.llHistory.visibility = if (viewModel.vchType == OrderType.XSD.id) View.VISIBLE else View.GONE
        initRecycler()
        observer()
        initEvent()

    }

    /**
     * A missing argument gives 0. newInstance always writes VchType, so instances built there
     * carry the caller's value.
     */
    private fun getArgument() {
        viewModel.vchType = arguments?.getInt("VchType") ?: 0
    }

    private fun initRecycler() {
        adapter = NewCreateSaleOrderAdapter()
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, notifyItemChanged refreshes of single rows are redrawn without
        // change animations.
        mBinding.rv.itemAnimator = null
        mBinding.rv.adapter = adapter
    }

    private fun initEvent() {
        // The order discount is typed as a percentage. One filter limits the value to 0..100, and
        // the other limits the decimal digits to the count DecimalConfigManager gives for
        // DISCOUNT_100.
        footerBinding.etDiscount.filters =
            arrayOf<InputFilter>(InputFilterMinMax(0.0, 100.0), NumRangeInputFilter(101, DecimalConfigManager.getDitDiscount(DiscountType.DISCOUNT_100)))

        mBinding.ivRefreshOrderNumber.setThrottleOnClickListener {
            viewModel.getOrderNumber()
        }

        // 选择客户
        mBinding.tvCustomer.setThrottleOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestCustomer, bundleOf("VchType" to viewModel.vchType, "Select" to true, "CreateOrder" to true)
            )
        }

        // 选择仓库
        mBinding.tvKType.setThrottleOnClickListener {
            startFragmentResult(WarehouseListFragment::class, requestKType, bundleOf("VchType" to viewModel.vchType, "Select" to true, "IsStop" to 1))
        }

        // 从商品库选择商品
        mBinding.include.llCommodity.setThrottleOnClickListener {
            // Every way of adding items needs a warehouse first, because the pickers are given
            // kTypeId. Each also stops at the 200-item limit and passes the current item count on.
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            if (checkPTypeListSize()) {
                CommodityListFragment.startFragment(
                    requireActivity(),
                    this,
                    requestCommodity,
                    viewModel.vchType,
                    viewModel.kTypeId,
                    viewModel.giftAuth,
                    true,
                    false,
                    false,
                    false,
                    viewModel.getCreateOrderPTypeList().size,
                    bTypeId = viewModel.customerId
                )
            }
        }

        // 扫码选择商品
        mBinding.include.llScan.setThrottleOnClickListener {
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }

            // The scan screen gets the same context as the library picker: current count,
            // warehouse, gift permission and vchType. Its result comes back under
            // requestScanCommodity.
            if (checkPTypeListSize()) {
                jumpScan(
                    requestScanCommodity, bundleOf(
                        "SelectCommodity" to true,
                        "SelectPTypeListSize" to viewModel.getCreateOrderPTypeList().size,
                        "KTypeID" to viewModel.kTypeId,
                        "GiftAuth" to viewModel.giftAuth,
                        "VchType" to viewModel.vchType
                    )
                )
            }
        }

        // 从历史销售选择商品
        mBinding.include.llHistory.setThrottleOnClickListener {
            if (viewModel.kTypeId.isEmpty()) {
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            if (checkPTypeListSize()) {
                // Results share requestCommodity with the library picker, so both go through the
                // same merge path in onActivityResult. This picker also receives customerId.
                SelectCommodityByHistorySalesFragment.startFragment(
                    requireActivity(),
                    this,
                    requestCommodity,
                    viewModel.vchType,
                    viewModel.kTypeId,
                    viewModel.customerId,
                    viewModel.giftAuth,
                    true,
                    false,
                    false,
                    viewModel.getCreateOrderPTypeList().size
                )
            }
        }

        // 下列表--点击商品条目后的点击事件
        adapter.onClickAction = { clickType, position, pType, unit ->
            when (clickType) {
                // Click types: the amount (dialog type 1) or discount amount (type 2), picking a
                // price, serial numbers, images, delete; a unit switch, and an inline price or
                // quantity edit only recount. Anything else opens the full edit screen.
                NewCreateSaleOrderAdapter.ClickType.INPUT_TOTAL -> showAmountInputDialog(pType, 1) { notifyCurrentPTypeAndCalculateAmount(position) }
                // In both dialog paths, notifyCurrentPTypeAndCalculateAmount runs only after the
                // dialog confirms a value.
                NewCreateSaleOrderAdapter.ClickType.INPUT_DISCOUNT_TOTAL -> showAmountInputDialog(pType, 2) { notifyCurrentPTypeAndCalculateAmount(position) }
                NewCreateSaleOrderAdapter.ClickType.SELECT_PRICE -> trySelectPrice(pType) { notifyCurrentPTypeAndCalculateAmount(position) }
                NewCreateSaleOrderAdapter.ClickType.SN -> {
                    // setSerialNumber applies the picked numbers to modifySnPType.
                    viewModel.modifySnPType = pType
                    selectSerialNumber(pType)
                }
                NewCreateSaleOrderAdapter.ClickType.IMAGE -> startPreviewImageFragment(pType)
                NewCreateSaleOrderAdapter.ClickType.UNIT -> viewModel.switchUnit(pType, unit) { notifyCurrentPTypeAndCalculateAmount(position) }
                // These branches refresh the row key and recount totals without notifyItemChanged,
                // unlike the dialog-based branches above.
                NewCreateSaleOrderAdapter.ClickType.EDIT_PRICE, NewCreateSaleOrderAdapter.ClickType.EDIT_QTY -> {
                    adapter.updatePTypeKey(position)
                    viewModel.calculatePTypeQtyAndAmount()
                }
                // Removal works on the view model's list in place. updatePTypeList then
                // republishes it, and the pTypeList observer refreshes the adapter, totals and
                // footer.
                NewCreateSaleOrderAdapter.ClickType.DEL -> showDeleteDialog {
                    (viewModel.getCreateOrderPTypeList() as MutableList).remove(pType)
                    viewModel.updatePTypeList()
                }
                else -> startEditPTypeFragment(position)
            }
        }

        footerBinding.tePreferential.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each edit of the preferential amount stores the parsed number and recomputes the
            // totals, so the after-discount figure follows the typing.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.footerDiscountMoney = NumberUtils.toDoubleSafety(p0.toString())
                viewModel.calculatePTypeQtyAndAmount()
            }
        })
        footerBinding.teAccountTotal.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The typed receive amount is only stored. The post button later reads
            // footerReceiveMoney to decide whether a payment scan is needed.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.footerReceiveMoney = NumberUtils.toDoubleSafety(p0.toString())
                footerBinding.teAccountTotal.setETEnable(true)
            }
        })

        footerBinding.etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // When the view model has raised isClearOrderDiscount, one text change is consumed:
            // the flag is reset, focus is dropped and no discount is pushed to the items.
            // Otherwise the percentage becomes a factor, for example "85" gives 0.85. A value of 0
            // is treated as 100, giving a factor of 1.0. That factor is set on every item and kept
            // as orderDiscount.
            override fun afterTextChanged(char: Editable?) {
                if (viewModel.isClearOrderDiscount) {
                    viewModel.isClearOrderDiscount = false
                    footerBinding.etDiscount.clearFocus()
                    return
                }
                val discount = NumberUtils.toDoubleSafety(char.toString())
                val realDisCount = (if (discount == 0.0) 100.0 else discount) / 100
                viewModel.getCreateOrderPTypeList().forEach { it.setPTypeDiscount(realDisCount) }
                viewModel.orderDiscount = realDisCount
                viewModel.updatePTypeList()
            }
        })

        // The chosen account also sets businessCode in onActivityResult, and businessCode decides
        // whether posting goes through payment.
        footerBinding.teAccountTitle.setThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestAccount, bundleOf("VchType" to viewModel.vchType, "Type" to SelectFragment.Select_Account)
            )
        }

        footerBinding.teEmp.setThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestEType, bundleOf("VchType" to viewModel.vchType, "Type" to SelectFragment.Select_EType, "IsStop" to 1)
            )
        }

        footerBinding.teDate.setThrottleOnClickListener {
            showCreateTimeDialog()
        }

        footerBinding.rlExplain.setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }

        mBinding.tvDraft.setThrottleOnClickListener {
            // 暂存
            createOrder(CreateOrderIn.DRAFT)
        }

        // Payment is involved only for an XSD order with an account that has a businessCode and a
        // non-zero receive amount. New or resumed orders check their arguments and go straight to
        // the payment-code scan. Modified or copied orders ask getCheckPayInfo, and the needPay
        // observer picks the next step. Every other case posts directly.
        mBinding.tvGZ.setThrottleOnClickListener {
            if (viewModel.postingAuth) {
                // 过账
                if (viewModel.vchType == OrderType.XSD.id && viewModel.businessCode.isNotEmpty() && viewModel.footerReceiveMoney != 0.0) {
                    if (viewModel.vchType == OrderType.XSD.id &&
                        (viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.CREATE ||
                                    viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.SUSPEND)){
                        if (viewModel.checkCreateArgs()){
                            jumpScan(requestReceive)
                        }
                    } else {
                        viewModel.getCheckPayInfo()
                    }
                } else {
                    createOrder(CreateOrderIn.POST_ORDER)
                }
            } else {
                viewModel.tips.value = "没有过账权限"
            }

        }
    }

    /**
     * 显示价格、折扣输入弹窗
     */
    internal fun showAmountInputDialog(pType: PType, type: Int, onFinish: () -> Unit) {
        // Type 1 sets the item amount and type 2 its discount amount. A zero discount amount is
        // refused with a tip and returns before onFinish, so neither the row nor the totals are
        // refreshed.
        val popup = PTypeAmountInputDialog(this, pType, type) {
            when (type) {
                1 -> pType.setPTypeAmount(it)
                2 -> {
                    if (it == 0.0) {
                        viewModel.tips.value = "折扣不能为0"
                        return@PTypeAmountInputDialog
                    }
                    pType.setPTypeDiscountAmount(it)
                }
            }
            onFinish()
        }

        popup.popupGravity = Gravity.CENTER

        popup.showPopupWindow()
    }

    /**
     * 删除商品前的确认弹窗
     */
    internal fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("删除提示")
            setMessage("确认要删除该商品吗？")

            setNegativeButton("取消") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }

            setPositiveButton("确认") { dialogInterface: DialogInterface, _: Int ->
                block()
                dialogInterface.dismiss()
            }
        }.show()
    }

    /**
     * 选择序列号
     */
    internal fun selectSerialNumber(pType: PType) {
        // Null item fields are passed as empty strings or an empty list. The list is copied into
        // an ArrayList for the picker. The flag is true only when snManCode is exactly 1.
        val warehouseName = viewModel.kTypeName.value ?: ""
        val serialNumber = pType.snDataList ?: listOf()
        val pTypeBatch = pType.goodsBatchID ?: ""
        val pTypeId = pType.pTypeID ?: ""
        val pTypeName = pType.pFullName ?: ""
        SelectSerialNumberFragment.startFragment(
            this,
            requestSerialNumber,
            pTypeId,
            pTypeName,
            pType.selectCount,
            viewModel.kTypeId,
            warehouseName,
            pType.goodsOrderID,
            pTypeBatch,
            viewModel.vchType,
            pType.snManCode != null && pType.snManCode == 1,
            ArrayList(serialNumber)
        )
    }

    /**
     * History prices are fetched once per item. The dialog opens only after the fetch callback, or
     * at once when prices are already loaded.
     */
    internal fun trySelectPrice(pType: PType, onFinish: () -> Unit) {
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.getHistoryPriceList(pType) {
                showSelectPriceDialog(pType, onFinish)
            }
        } else {
            showSelectPriceDialog(pType, onFinish)
        }
    }

    /**
     * 显示选择价格弹窗
     */
    private fun showSelectPriceDialog(pType: PType, onSelectPriceAction: () -> Unit) {
        // A null priceCheckAuth counts as no permission to see prices.
        val popup: NewCreateSaleOrderSelectPriceDialog =
            NewCreateSaleOrderSelectPriceDialog(this, pType, viewModel.priceCheckAuth.value ?: false, onSelectPriceAction)

        popup.popupGravity = Gravity.CENTER

        popup.showPopupWindow()
    }

    internal fun startPreviewImageFragment(pType: PType) {
        showPicListDetail(requireContext(), pType.imageList)
    }

    internal fun startEditPTypeFragment(position: Int) {
        // The whole item list goes out as a sticky event keyed with this class name, and only the
        // position goes in the bundle. The detail screen is expected to pick the list up from
        // EventBus. Edits return under requestEditPType.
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
                "Auth" to if (viewModel.priceCheckAuth.value == true) 1 else 0, // 是否显示价格
                "GiftAuth" to viewModel.giftAuth,
                "PriceModifyAuth" to viewModel.priceModifyAuth.value,
                "DiscountModifyAuth" to viewModel.discountModifyAuth.value,
            )
        )
    }

    /**
     * An out-of-range position skips the row refresh but still recomputes totals. With 3 items,
     * position 3 only recounts.
     */
    internal fun notifyCurrentPTypeAndCalculateAmount(position: Int) {
        viewModel.getCreateOrderPTypeList().let {
            if (position < 0 || position >= it.size) {
                return@let
            }
            adapter.notifyItemChanged(position)
            adapter.updatePTypeKey(position)
        }
        viewModel.calculatePTypeQtyAndAmount()
    }

    private fun showCreateTimeDialog() {
        // The picker opens on the current date, or an empty string when none is set. Each picked
        // date also asks for a new order number.
        CustomizeDatePickerDialog(requireContext(), viewModel.orderDate.value ?: "") { createTime ->
            viewModel.orderDate.value = createTime
            viewModel.getOrderNumber()
        }.show()
    }

    /**
     * These overrides expose the order's type, warehouse and items to CreateOrderBaseFragment.
     */
    override val vchTypeID: Int get() {
        return viewModel.vchType
    }

    override val kTypeID: String get() {
        return viewModel.kTypeId
    }

    override fun getPTypes(): List<PType> {
        return viewModel.getCreateOrderPTypeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveMessage(event: EventData<OrderDetailRv>?) {
        if (event?.data == null) return
        if (event.key != SaleOrderDetailFragment::class.java.name) return

        if (event.data!!.vchType != viewModel.vchType) return
        EventBus.getDefault().removeStickyEvent(event)
        val isCopy = arguments?.getBoolean("IsCopyOrder") ?: false
        viewModel.operationType =
            if (isCopy) NewCreateSaleOrderViewModel.OperationType.COPY else NewCreateSaleOrderViewModel.OperationType.MODIFY
        viewModel.initModifyOrderArgs(event.data!!)
    }


    /**
     * A scanned item already in the list, matched by getPTypeID, gains 1 in quantity: 2.0 becomes
     * 3.0. The list is then republished so the observer redraws. Only an unmatched item is
     * converted and added with a price and stock update.
     */
    override fun addScanResultPType(pType: PType) {
        viewModel.getCreateOrderPTypeList().firstOrNull { pType.getPTypeID() == it.getPTypeID() }?.let {
            it.setPTypeQty(add(it.selectCount, 1.0))
            viewModel.pTypeList.value = viewModel.getCreateOrderPTypeList()
            viewModel.calculatePTypeQtyAndAmount()
            return
        }
        val scanPTypeList = viewModel.transScanCommodityPTypeData(listOf(pType))
        viewModel.addPTypeFromLibAndUpdatePriceAndStock(true, true, scanPTypeList)
    }

    /**
     * Batch additions go through the same duplicate check as picker results, asking whether to
     * merge each item already present.
     */
    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        val plResult = viewModel.transPTypeData(pType)
        viewModel.addPTypeListFromLib(true, true, plResult) { newpType, oldPType ->
            showRepeatPTypeDialog(plResult, oldPType, newpType)
        }
    }

    /**
     * The cap is 200: with 200 items, a tip is shown and false is returned.
     */
    private fun checkPTypeListSize(): Boolean {
        if (viewModel.getCreateOrderPTypeList().size >= 200) {
            viewModel.tips.value = "最多添加200个商品"
            return false
        }
        return true
    }

    /**
     * One choice adds the new item as its own line with a price and stock update. The trailing
     * block adds the new quantity to the existing line, so 2 plus 3 gives 5, then republishes and
     * recounts.
     */
    private fun showRepeatPTypeDialog(pl: List<PType>, oldPType: PType, newpType: PType) {
        showDialog("列表中已有该商品", "是否叠加？", "否", "是", {
            viewModel.addPTypeFromLibAndUpdatePriceAndStock(true, true, arrayListOf(newpType))
        }) {
            // 叠加逻辑
            oldPType.setPTypeQty(oldPType.selectCount + newpType.selectCount)
            viewModel.pTypeList.value = viewModel.getCreateOrderPTypeList()
            viewModel.calculatePTypeQtyAndAmount()
        }
    }

    private fun observer() {
        viewModel.globalLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        viewModel.tips.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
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

        // Every list change redraws the adapter, recounts totals and saves a suspended copy
        // through trySuspendOrder(false). The footer is added only while none is attached and the
        // list is not empty, and is removed once the list empties.
        viewModel.pTypeList.observe(viewLifecycleOwner) {
            adapter.submitPTypeList(it)
            viewModel.calculatePTypeQtyAndAmount()
            if (it.isNotEmpty()) {
                if (mBinding.rv.footerCount == 0) {
                    // 添加footer
                    mBinding.rv.smoothScrollToPosition(0)
                    mBinding.rv.addFooterView(footerBinding.root)
                }
            } else {
                // 删除footer
                mBinding.rv.removeFooterView(footerBinding.root)
            }
            viewModel.trySuspendOrder(false)
        }

        viewModel.priceCheckAuth.observe(viewLifecycleOwner) {
            adapter.priceCheckAuth = it
        }

        viewModel.priceModifyAuth.observe(viewLifecycleOwner) {
            adapter.priceModifyAuth = it
        }

        viewModel.discountModifyAuth.observe(viewLifecycleOwner) {
            adapter.discountModifyAuth = it
            // Without discount-modify permission, the order discount field is disabled as well as
            // the per-item discount in the adapter.
            footerBinding.etDiscount.isEnabled = it
        }

        viewModel.pTypeQtyAndType.observe(viewLifecycleOwner) {
            mBinding.tvTypeTotal.text = fromHtml(it)
        }

        viewModel.pTypeAmount.observe(viewLifecycleOwner) {
            mBinding.tvNumTotal.text = fromHtml(it)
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

        viewModel.footerATypeName.observe(viewLifecycleOwner) {
            // Choosing an account with a name re-enables the receive amount field. An empty name
            // leaves the field's state as it is.
            if (it.isNotEmpty()) {
                footerBinding.teAccountTotal.setETEnable(true)
            }
            footerBinding.teAccountTitle.setText(it)
        }

        viewModel.eTypeName.observe(viewLifecycleOwner) {
            footerBinding.teEmp.text = it
        }

        viewModel.orderDate.observe(viewLifecycleOwner) {
            footerBinding.teDate.text = it
        }

        // An empty trade number is ignored, and a non-empty one posts the order right away.
        viewModel.tradNo.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // 请求接口获取交易码后创建订单
                createOrder(CreateOrderIn.POST_ORDER)
            }
        }

        // The pay check from the post button ends here. true opens the payment-code scan, which
        // later yields a trade number, and false posts the order.
        viewModel.needPay.observe(viewLifecycleOwner) {
            if (it) {
                // 调起支付
                jumpScan(requestReceive)
            } else {
                // 创建订单
                createOrder(CreateOrderIn.POST_ORDER)
            }
        }

        viewModel.createOrderResult.observe(viewLifecycleOwner) { result ->
            if (result.removeCheckFlag.isNullOrEmpty()) {
                startFragmentResult(
                    CreateOrderResultFragment::class,
                    requestCreateOrderResult,
                    bundleOf("Result" to result, "Update" to (viewModel.operationType == NewCreateSaleOrderViewModel.OperationType.MODIFY))
                )
            } else {
                createOrderErrDialog(result)
            }
        }

        viewModel.footerDiscountMoneyLiveData.observe(viewLifecycleOwner) {
            footerBinding.tePreferential.setText(it)
        }

        viewModel.footerReceiveMoneyLiveData.observe(viewLifecycleOwner) {
            footerBinding.teAccountTotal.setText(it)
        }

        viewModel.remark.observe(viewLifecycleOwner) {
            footerBinding.etRemark.setText(it)
        }

        viewModel.comment.observe(viewLifecycleOwner) {
            footerBinding.etComment.setText(it)
        }

        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            footerBinding.etComment.isEnabled = !it
        }

        // Writing the discount text here fires the etDiscount watcher. The isClearOrderDiscount
        // flag in that watcher decides whether the discount is reapplied.
        viewModel.resetOrderDiscount.observe(viewLifecycleOwner) {
            footerBinding.etDiscount.setText(it)
        }

        viewModel.suspendedOrder.observe(viewLifecycleOwner) {
            getSuspendOrder(it)
        }
    }

    private fun getSuspendOrder(entity: OrderDetailRv) {
        // Clear starts a fresh order from the arguments and deletes the stored order for this
        // vchType. Restore marks the order SUSPEND and loads it like an existing order.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("您之前有单据未保存，是否带出")
            .setNegativeButton("清除") { _, _ ->
                val pTypeList = arguments?.getParcelableArrayList<PType>("PType") ?: arrayListOf()
                viewModel.initCreateOrderArgs(pTypeList)
                SuspendOrderUtils.cleanSuspendedOrder(viewModel.vchType)
            }
            .setPositiveButton("带出") { _, _ ->
                viewModel.operationType = NewCreateSaleOrderViewModel.OperationType.SUSPEND
                viewModel.initModifyOrderArgs(entity)
            }
            .show()
    }

    private fun createOrder(isDraft: Int) {
        // With 200 items or fewer the first test passes. Above that, checkPTypeListSize shows the
        // limit tip and returns false, so no order is sent. Remark and comment text are copied
        // into the view model before the call, because it takes them from these fields and not
        // from the views.
        if (viewModel.checkCreateArgs() && (viewModel.getCreateOrderPTypeList().size <= 200 || checkPTypeListSize())) {
            viewModel.summery = footerBinding.etRemark.text.toString().trim()
            viewModel.explain = footerBinding.etComment.text.toString().trim()
            viewModel.createOrder(isDraft, emptyList())
        }
    }

    private fun createOrderErrDialog(result: CreateReturnObj) {
        // The title embeds result.obj. The dialog cannot be cancelled. Confirming resends the
        // order with result's removeCheckFlag list, as a posted order when result.gz is true and
        // otherwise as a draft. No dialog is shown when checkPTypeList is null or empty.
        val title = "以下商品" + result.obj + "，请确定是否继续？"
        val dialog = CreateOrderFailedTipsDialog(title).apply {
            isCancelable = false

            setOnSureListener {
                val tradStatus = if (result.gz) CreateOrderIn.POST_ORDER else CreateOrderIn.DRAFT
                viewModel.createOrder(tradStatus, result.removeCheckFlag ?: emptyList())
            }
        }
        if (result.checkPTypeList.isNullOrEmpty()) return
        dialog.submitData(result.checkPTypeList!!)
        dialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveSuspendMessage(eventData: SuspendEventBus?) {
        if (eventData == null) return
        if (eventData.vchType != viewModel.vchType) return
        EventBus.getDefault().removeStickyEvent(eventData)
        trySuspendOrder()
    }

    /**
     * The footer text is copied into the view model before suspending, as createOrder does, so the
     * saved order carries the current remark and comment.
     */
    private fun trySuspendOrder() {
        viewModel.summery = footerBinding.etRemark.text.toString().trim()
        viewModel.explain = footerBinding.etComment.text.toString().trim()
        viewModel.trySuspendOrder()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is dropped for every request code.
        data ?: return
        when (requestCode) {
            requestCommodity -> {
                val plResult = data.getParcelableArrayListExtra<PType>("PType") ?: return
                val list = viewModel.transPTypeData(plResult)
                viewModel.addPTypeListFromLib(true, true, list) { newPType, oldPType ->
                    showRepeatPTypeDialog(list, oldPType, newPType)
                }
            }

            requestScanCommodity -> {
                val plResult = data.getParcelableArrayListExtra<PType>("PType") ?: return
                val scanPTypeList = viewModel.transScanCommodityPTypeData(plResult)
                viewModel.addPTypeListFromLib(true, true, scanPTypeList) { newpType, oldPType ->
                    showRepeatPTypeDialog(scanPTypeList, oldPType, newpType)
                }
            }

            requestCustomer -> {
                // The customer's default employee is used only when no employee is already set in
                // eTypeInfo. handleResetSelectCustomerAndKType then runs after each customer or
                // warehouse change.
                val btData = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                viewModel.customerId = btData.bTypeID
                viewModel.customerName.value = btData.bFullName
                if (viewModel.eTypeInfo.first.isEmpty()) {
                    viewModel.eTypeId = btData.defaultInput
                    viewModel.eTypeName.value = btData.defaultInputName
                }
                viewModel.handleResetSelectCustomerAndKType()
            }

            requestKType -> {
                val ktData = data.getParcelableExtra<KTypeEntity>("KType") ?: return
                viewModel.kTypeId = ktData.kTypeID
                viewModel.kTypeName.value = ktData.kFullName
                viewModel.handleResetSelectCustomerAndKType()
            }

            requestAccount -> {
                val selectData = data.getParcelableExtra<SelectData>("Data") ?: return
                viewModel.footerATypeId = selectData.id
                viewModel.footerATypeName.value = selectData.name
                viewModel.businessCode = selectData.businessCode
            }

            requestEType -> {
                val selectData = data.getParcelableExtra<SelectData>("Data") ?: return
                viewModel.eTypeId = selectData.id
                viewModel.eTypeName.value = selectData.name
            }

            // The trade number is requested only when a barcode was scanned and the receive amount
            // is non-zero. Otherwise the post stops here.
            requestReceive -> {
                val barcode = data.getStringExtra("Barcode")
                val receiveFee = viewModel.footerReceiveMoney
                if (barcode.isNullOrEmpty() || receiveFee == 0.0) return
                viewModel.getTradeNo(barcode)
            }

            requestEditPType -> {
                // Edited items replace the list through addPTypeFromEdit. checkResetOrderDiscount
                // then runs, since per-item edits may no longer match the order discount.
                val pTypeList = data.getParcelableArrayListExtra<PType>("PType") ?: return
                viewModel.addPTypeFromEdit(pTypeList)
                viewModel.checkResetOrderDiscount()
            }

            requestSerialNumber -> {
                // The picked serial numbers, possibly null, are applied to the item saved in
                // modifySnPType when the row was clicked.
                val serialNumber = data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
                viewModel.setSerialNumber(serialNumber)
            }

            requestCreateOrderResult -> {
                // The result screen's data is passed on unchanged as this screen closes.
                setResultAndFinish(1000, data)
            }

            requestSelectRemarkResult -> {
                val remarkData = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey") ?: return
                // The chosen note is stored as explain and shown in the comment field. A null name
                // gives an empty string.
                viewModel.explain = remarkData.mFullName ?: ""
                footerBinding.etComment.setText(remarkData.mFullName ?: "")
            }
        }
    }

    companion object {
        /**
         * These codes must stay distinct, since onActivityResult picks a branch by matching them.
         */
        private const val requestCommodity = 1001
        private const val requestScanCommodity = 1002
        private const val requestCustomer = 1003
        private const val requestKType = 1004
        private const val requestAccount = 1005
        private const val requestEType = 1006
        private const val requestReceive = 1007
        private const val requestEditPType = 1008
        private const val requestSerialNumber = 1009
        private const val requestCreateOrderResult = 1010
        private const val requestSelectRemarkResult = 1011

        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()) = NewCreateSaleOrderFragment().apply {
            arguments = Bundle().apply {
                putAll(bundle)
                putInt("VchType", vchType)
            }
        }
    }
}
