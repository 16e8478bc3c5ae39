/*
 * Shows and edits one side of a disassembly order, either the in or the out product list, using a
 * view model shared with the activity and chosen by the PTYPE_DISASSEMBLY_TYPE argument. Observers
 * copy that side's list into the adapter and fill the footer fields: employee, date, remark,
 * comment and the editable flags. Adapter click callbacks lead to editing, price selection, unit
 * switching, serial numbers, image preview or deletion, and each path then recalculates totals in
 * the view model. Child screens are opened with request codes and report back through
 * onActivityResult, which writes each result into the view model.
 */
package com.melmelia.easycrm.ui.create.disassembly

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FooterDisassemblyCreateBinding
import com.melmelia.easycrm.databinding.FragmentCreateDisassemblyProductListBinding
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.disassembly.adapter.CreateDisassemblyOrderAdapter
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderSelectPriceDialog
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.showPicListDetail
import org.greenrobot.eventbus.EventBus

class CreateDisassemblyPTypeListFragment :
    CreateOrderBaseFragment<FragmentCreateDisassemblyProductListBinding>() {
    companion object {
        /**
         * Argument key read by initArguments; its value is the id of a PTypeDisassemblyType.
         */
        const val PTYPE_DISASSEMBLY_TYPE = "PTYPE_DISASSEMBLY_TYPE"

        /**
         * Request codes that onActivityResult uses to tell child results apart, so they must stay
         * distinct from each other.
         */
        private const val requestEType = 1006
        private const val requestEditPType = 1008
        private const val requestSerialNumber = 1009
        private const val requestSelectRemarkResult = 1011
    }

    /**
     * Stays IN_PTYPE until initArguments runs, and then decides which list LiveData is observed
     * and which side scan results update.
     */
    private var disassemblyPTypeType: CreateDisassemblyOrderFragment.PTypeDisassemblyType =
        CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE

    /**
     * Scoped to the activity, so the in and out instances of this fragment share one view model,
     * which is why the observers compare side ids before writing footer text.
     */
    private val viewModel: CreateDisassemblyOrderViewModel by activityViewModels()

    val adapter: CreateDisassemblyOrderAdapter by lazy { CreateDisassemblyOrderAdapter() }

    /**
     * Inflated with the root only for layout params and not attached; it joins the RecyclerView as
     * a footer only while the list is non-empty.
     */
    private val footerBinding by lazy {
        FooterDisassemblyCreateBinding.inflate(
            LayoutInflater.from(requireContext()),
            mBinding.root as ViewGroup,
            false
        )
    }

    override fun getLayoutId() = R.layout.fragment_create_disassembly_product_list
    override val vchTypeID: Int get() = OrderType.CZD.id
    override val kTypeID: String get() = viewModel.getCurrentKTypeId()

    override fun getPTypes(): List<PType> {
        return viewModel.getCurrentPTypeList()
    }

    /**
     * A scanned product whose id is already in the current list gets its quantity raised by one
     * (selectCount 2.0 becomes 3.0) instead of a second row. Otherwise it is converted and added
     * through the library call with price and stock update.
     */
    override fun addScanResultPType(pType: PType) {
        val oldPType = viewModel.getCurrentPTypeList().find {
            it.getPTypeID() == pType.getPTypeID()
        }
        if (oldPType != null) {
            oldPType.setPTypeQty(add(oldPType.selectCount, 1.0))
            when (disassemblyPTypeType) {
                CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE -> {
                    // Reassigning the same list makes the observer in initObserver run again, so
                    // the adapter gets the new quantity.
                    viewModel.inPTypeList.value = viewModel.getInPTypeList()
                }

                CreateDisassemblyOrderFragment.PTypeDisassemblyType.OUT_PTYPE -> {
                    viewModel.outPTypeList.value = viewModel.getOutPTypeList()
                }
            }
            viewModel.calculatePTypeQtyAndAmount()
            return
        }

        viewModel.addPTypeFromLibAndUpdatePriceAndStock(
            addPTypeList = true,
            updatePTypePrice = true,
            pl = viewModel.transScanCommodityPTypeData(listOf(pType)),
            disassemblyType = disassemblyPTypeType,
        )
    }

    /**
     * The target side here comes from the view model's current side, not from this fragment's own
     * disassemblyPTypeType.
     */
    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        viewModel.addPTypeFromLibAndUpdatePriceAndStock(
            addPTypeList = true,
            updatePTypePrice = true,
            pl = viewModel.transPTypeData(pType),
            disassemblyType = viewModel.pTypeDisassemblyType,
        )
    }

    /**
     * Arguments must come first because initObserver picks the list LiveData from the side, and
     * the adapter is attached before any list is submitted.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initArguments()
        initView()
        initRecycler()
        initObserver()
        initSmartRefreshLayout()
    }

    private fun initArguments() {
        // A missing key reads as 1 and is mapped like any other id, and any unknown id falls back
        // to IN_PTYPE.
        disassemblyPTypeType = when (arguments?.getInt(PTYPE_DISASSEMBLY_TYPE, 1)) {
            CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE.id -> CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE
            CreateDisassemblyOrderFragment.PTypeDisassemblyType.OUT_PTYPE.id -> CreateDisassemblyOrderFragment.PTypeDisassemblyType.OUT_PTYPE
            else -> CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE
        }
    }

    private fun initView() {
        // 底部布局
        footerBinding.teEmp.setThrottleOnClickListener {
            // Opens the employee picker; its result returns under requestEType.
            startFragmentResult(
                SelectFragment::class, requestEType, bundleOf(
                    "VchType" to viewModel.vchType,
                    "Type" to SelectFragment.Select_EType,
                    "IsStop" to 1
                )
            )
        }
        footerBinding.teDate.setThrottleOnClickListener {
            showCreateTimeDialog()
        }
        footerBinding.rlExplain.setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }
    }

    private fun initObserver() {
        // Only the instance whose side matches the view model's current side saves its footer
        // text, so the hidden instance cannot overwrite it.
        viewModel.updateFooterData.observe(viewLifecycleOwner) {
            if (viewModel.pTypeDisassemblyType.id == disassemblyPTypeType.id) {
                viewModel.setFooterData(
                    summary = footerBinding.etRemark.text.toString(),
                    comment = footerBinding.etComment.text.toString(),
                )
            }
        }

        viewModel.changeTypeLiveData.observe(viewLifecycleOwner) {
            // When the emitted side differs from this fragment's, this instance is the one being
            // left, so it saves its remark and comment first.
            if (it != disassemblyPTypeType.id) {
                viewModel.setFooterData(
                    summary = footerBinding.etRemark.text.toString(),
                    comment = footerBinding.etComment.text.toString(),
                )
            }
        }

        viewModel.priceCheckAuth.observe(viewLifecycleOwner) {
            adapter.priceCheckAuth = it
        }
        viewModel.priceModifyAuth.observe(viewLifecycleOwner) {
            adapter.priceModifyAuth = it
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            footerBinding.teEmp.text = it
        }
        viewModel.orderDate.observe(viewLifecycleOwner) {
            footerBinding.teDate.text = it
        }
        // Each emission replaces whatever is typed in the field with the view model's value.
        viewModel.summary.observe(viewLifecycleOwner) {
            footerBinding.etRemark.setText(it)
        }
        viewModel.comment.observe(viewLifecycleOwner) {
            footerBinding.etComment.setText(it)
        }
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            // Comment editing is turned off while orderSelectAnnex is true.
            footerBinding.etComment.isEnabled = !it
        }
        (when (disassemblyPTypeType) {
            CreateDisassemblyOrderFragment.PTypeDisassemblyType.IN_PTYPE -> viewModel.inPTypeList
            CreateDisassemblyOrderFragment.PTypeDisassemblyType.OUT_PTYPE -> viewModel.outPTypeList
        }).observe(viewLifecycleOwner) {
            // Every emission resubmits the list and recalculates totals. The footerCount check
            // adds the footer only once, at the first non-empty list, and an empty list removes
            // it.
            adapter.submitPTypeList(it)
            viewModel.calculatePTypeQtyAndAmount()
            if (it.isNotEmpty() && mBinding.rv.footerCount == 0) {
                mBinding.rv.smoothScrollToPosition(0)
                mBinding.rv.addFooterView(footerBinding.root)
            } else if (it.isEmpty()) {
                mBinding.rv.removeFooterView(footerBinding.root)
            }
        }
    }

    private fun initSmartRefreshLayout() {
        mBinding.llRefresh.apply {
            setEnableOverScrollDrag(true)
            setEnableOverScrollBounce(true)
            // Pure scroll mode with refresh and load-more off leaves only the over-scroll bounce.
            setEnablePureScrollMode(true)
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    private fun initRecycler() {
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        // Without an item animator, the notifyItemChanged calls redraw rows without change
        // animations.
        mBinding.rv.itemAnimator = null
        mBinding.rv.adapter = adapter
        // The callback receives the click kind, the row position, the row's product and, for unit
        // clicks, the chosen unit type.
        adapter.onClickAction = { itemType, position, newPType, unitType ->
            when (itemType) {
                CreateDisassemblyOrderAdapter.ClickType.EDIT_PTYPE -> { //点击item，进入商品编辑页面
                    startEditPTypeFragment(position)
                }

                CreateDisassemblyOrderAdapter.ClickType.EDIT_PRICE,
                CreateDisassemblyOrderAdapter.ClickType.EDIT_QTY,
                    -> {
                    // Inline price or quantity edits already changed the product, so only the row
                    // key is refreshed and totals are recalculated.
                    adapter.updatePTypeKey(position)
                    viewModel.calculatePTypeQtyAndAmount()
                }

                CreateDisassemblyOrderAdapter.ClickType.SELECT_PRICE -> { //点击了选择价格按钮
                    trySelectPrice(newPType) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                CreateDisassemblyOrderAdapter.ClickType.IMAGE -> { //点击了加载缩略图
                    startPreviewImageFragment(newPType)
                }

                CreateDisassemblyOrderAdapter.ClickType.UNIT -> { //点击了商品单位按钮
                    viewModel.switchUnit(newPType, unitType) {
                        notifyCurrentPTypeAndCalculateAmount(position)
                    }
                }

                CreateDisassemblyOrderAdapter.ClickType.SN -> {
                    // The product is stored in the view model before leaving, because the serial
                    // number result is passed to setSerialNumber without it.
                    viewModel.modifySnPType = newPType
                    selectSerialNumber(newPType)
                }

                CreateDisassemblyOrderAdapter.ClickType.DEL -> { //点击了删除按钮
                    showDeleteDialog {
                        // The row is removed by position in the view model and only after
                        // confirmation; the list observer then refreshes the adapter.
                        viewModel.deletePType(position)
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * The negative button does nothing, so block runs only on confirm.
     */
    fun showDeleteDialog(block: () -> Unit) { //商品删除二次确认
        AlertDialog.Builder(requireContext()).setTitle("删除提示")
            .setMessage("确认要删除该商品吗？").setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确认") { _, _ ->
                block.invoke()
            }.show()
    }

    /**
     * A null id, name or batch id becomes an empty string. isStrictSN is true only when snManCode
     * equals 1, and a null snDataList is sent as an empty list.
     */
    fun selectSerialNumber(newPType: PType) {
        val batchModel = newPType.snDataList
        SelectSerialNumberFragment.startFragment(
            fragment = this,
            requestSerialNumber,
            pTypeID = newPType.pTypeID ?: "",
            pTypeName = newPType.pFullName ?: "",
            pTypeQty = newPType.selectCount,
            kTypeID = viewModel.getCurrentKTypeId(),
            kTypeName = viewModel.getCurrentKTypeName(),
            goodOrderID = newPType.goodsOrderID,
            goodBatchID = newPType.goodsBatchID ?: "",
            vchType = viewModel.vchType,
            isStrictSN = newPType.snManCode != null && newPType.snManCode == 1,
            snManCode = ArrayList(batchModel ?: emptyList()),
            disassemblyType = disassemblyPTypeType.id,
        )
    }

    fun startPreviewImageFragment(newPType: PType) {
        showPicListDetail(requireContext(), newPType.imageList)
    }

    fun startEditPTypeFragment(position: Int) {
        // Posted as a sticky event, keyed by the order fragment's class name, with the whole
        // current list, so the detail screen can still read it after it starts.
        EventBus.getDefault().postSticky(
            EventData(
                CreateDisassemblyOrderFragment::class.java.name,
                viewModel.getCurrentPTypeList()
            )
        )
        // A null or false priceCheckAuth is sent as Auth 0, while PriceModifyAuth is passed as its
        // raw, possibly null, value.
        startFragmentResult(
            PTypeSelectDetailParentFragment::class, requestEditPType, bundleOf(
                "Position" to position,
                "KTypeID" to viewModel.getCurrentKTypeId(),
                "KTypeName" to viewModel.getCurrentKTypeName(),
                "OrderType" to viewModel.vchType,
                "Auth" to (if (viewModel.priceCheckAuth.value == true) 1 else 0),
                "GiftAuth" to if (viewModel.isOrderInStock()) 1 else 0,
                "PriceModifyAuth" to viewModel.priceModifyAuth.value,
                "DISASSEMBLY_TYPE" to disassemblyPTypeType.id,
            )
        )
    }

    /**
     * History prices are fetched only when the list is null or empty, and the dialog opens inside
     * the fetch callback.
     */
    fun trySelectPrice(pType: PType, onFinish: () -> Unit) { //尝试选择价格，如果历史价格为空，则去请求一下历史价格
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.getHistoryPriceList(pType) {
                showSelectPriceDialog(pType, onFinish)
            }
        } else {
            showSelectPriceDialog(pType, onFinish)
        }
    }

    private fun showSelectPriceDialog(pType: PType, onSelectPriceAction: () -> Unit) {
        NewCreateSaleOrderSelectPriceDialog(
            fragment = this,
            pType = pType,
            priceCheckAuth = viewModel.priceCheckAuth.value ?: false,
            onSelectPriceAction = onSelectPriceAction
        ).also {
            it.setPopupGravity(Gravity.CENTER)
        }.showPopupWindow()
    }

    fun notifyCurrentPTypeAndCalculateAmount(position: Int) {
        val list = viewModel.getCurrentPTypeList()
        // An out-of-range position skips the row refresh, for example position 3 in a list of size
        // 3, but the totals below are still recalculated.
        if (position < 0 || position >= list.size) {
            //position非法
        } else {
            adapter.notifyItemChanged(position)
            adapter.updatePTypeKey(position)
        }
        viewModel.calculatePTypeQtyAndAmount()
    }

    private fun showCreateTimeDialog() {
        CustomizeDatePickerDialog(
            requireContext(),
            viewModel.orderDate.value ?: ""
        ) {
            // Changing the date also requests a new order number from the view model.
            viewModel.orderDate.value = it
            viewModel.getOrderNumber()
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent ends handling for every request code, and resultCode is not checked.
        if (data == null) return
        when (requestCode) {
            requestEType -> { //员工信息返回
                val dataModel = data.getParcelableExtra<SelectData>("Data")
                // A missing SelectData leaves the employee unchanged.
                dataModel?.let {
                    viewModel.eTypeId = it.id
                    viewModel.eTypeName.value = it.name
                }
            }

            requestSelectRemarkResult -> {
                val action = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
                action?.let {
                    // A null name is stored as an empty comment.
                    viewModel.setComment(it.mFullName ?: "")
                }
            }

            requestEditPType -> { //商品信息编辑返回
                // Without a returned list nothing is merged.
                val pTypeList = data.getParcelableArrayListExtra<PType>("PType") ?: return
                viewModel.addPTypeFromEdit(pTypeList)
            }

            requestSerialNumber -> {
                val snLists =
                    data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
                // snLists may be null and is passed on as it is.
                viewModel.setSerialNumber(snLists)
            }
        }
    }

}
