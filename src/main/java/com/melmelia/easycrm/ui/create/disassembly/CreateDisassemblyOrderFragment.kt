/*
 * Builds the screen for creating, copying or modifying a disassembly order, which has two product
 * lists: outbound items and inbound items. Each list has its own warehouse and its own pager tab.
 * The fragment passes clicks and picker results to the activity-scoped
 * CreateDisassemblyOrderViewModel and renders that model's LiveData. A sticky event from the order
 * detail screen switches the model into copy or modify mode. Otherwise lazyInit seeds a new order
 * from the "PType" argument. Saving goes through a server check, and when the server flags items,
 * a confirm dialog resubmits the order with those flags.
 */
package com.melmelia.easycrm.ui.create.disassembly

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CreateCZOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateDisassemblyOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderFailedTipsDialog
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.orderDetail.disassembly.DisassemblyOrderDetailFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.setThrottleOnClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拆卸单
 */
class CreateDisassemblyOrderFragment :
    CreateOrderBaseFragment<FragmentCreateDisassemblyOrderBinding>() {
    /**
     * Scoped to the activity, so the tab list fragments and this fragment share one order state.
     */
    private val viewModel : CreateDisassemblyOrderViewModel by activityViewModels()
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(event: EventData<OrderDetailRv>?) {
        // Only events posted under the detail fragment's class name are handled here.
        if (event?.data != null && event.key == DisassemblyOrderDetailFragment::class.java.name) {
            // An event for another voucher type is left sticky and not consumed, so other
            // receivers can still get it.
            if (event.data.vchType == viewModel.vchType) {
                // Removing the sticky event stops it from being delivered again and reloading the
                // order on a later registration.
                EventBus.getDefault().removeStickyEvent(event)
                // A missing argument counts as false, which means MODIFY mode.
                val isCopyOrder = arguments?.getBoolean("IsCopyOrder") ?: false
                viewModel.operationType = if(isCopyOrder)CreateDisassemblyOrderViewModel.OperationType.COPY else CreateDisassemblyOrderViewModel.OperationType.MODIFY
                viewModel.initModifyOrderArgs(event.data)
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // Runs only while the mode is still CREATE, so a copy or modify order loaded from the
        // sticky event is not overwritten with argument data.
        if (viewModel.operationType == CreateDisassemblyOrderViewModel.OperationType.CREATE) {
            // With no "PType" argument, the order starts with an empty list.
            val listData = arguments?.getParcelableArrayList<PType>("PType") ?: arrayListOf()
            viewModel.initCreateOrderArgs(listData)
        }
    }

    /**
     * getArgument has an empty body, so the real setup is tabs, then observers, then click
     * handlers.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        getArgument()
        initTab()
        initObserver()
        initEvent()
    }

    private fun initTab() {
        val mAdapter = PagerAdapter(this)
        mBinding.vp.adapter = mAdapter
        //关闭ViewPager2内部RecyclerView的越界回弹效果
        (mBinding.vp.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        // Tab labels follow enum order, so position 0 is OUT_PTYPE and position 1 is IN_PTYPE,
        // which matches PagerAdapter.
        val types = PTypeDisassemblyType.values()
        TabLayoutMediator(mBinding.tabLayout, mBinding.vp) { tab, position ->
            tab.text = types[position].text
        }.attach()
        // The tab listener is what tells the view model which list is active, and onSelectedTab
        // matches tabs by their label text.
        mBinding.tabLayout.addOnTabSelectedListener(onSelectedTab)
        mBinding.vp.currentItem = 0
        // Swiping is disabled, so only tab taps change the page and every switch passes through
        // onSelectedTab.
        mBinding.vp.isUserInputEnabled = false
    }

    private fun initEvent() {
        mBinding.ivRefreshOrderNumber.setThrottleOnClickListener {
            viewModel.getOrderNumber()
        }

        // Both warehouse pickers send the same bundle, and only the request code tells
        // onActivityResult which side to update.
        mBinding.tvKTypeOut.setThrottleOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class,
                requestKTypeOut,
                bundleOf(
                    "VchType" to viewModel.vchType,
                    "Select" to true,
                    "IsStop" to 1
                )
            )
        }

        mBinding.tvKTypeIn.setThrottleOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class,
                requestKTypeIn,
                bundleOf(
                    "VchType" to viewModel.vchType,
                    "Select" to true,
                    "IsStop" to 1
                )
            )
        }

        mBinding.addProduct.llCommodity.setThrottleOnClickListener {
            // The warehouse belongs to the active tab, so each list needs its own warehouse before
            // products can be added to it.
            if (viewModel.getCurrentKTypeId().isEmpty()){
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            // Stops the picker from opening once the active list already holds 200 items.
            if (checkPTypeListSize()){
                CommodityListFragment.startFragment(
                    requireActivity(),
                    this,
                    requestCommodity,
                    vchType = viewModel.vchType,
                    ktypeID = viewModel.getCurrentKTypeId(),
                    giftAuth = if (viewModel.isOrderInStock()) 1 else 0,
                    select = true,
                    singleSelect = false,
                    isHideBtn = false,
                    isHideFzsl = false,
                    selectpTypeListSize = viewModel.getCurrentPTypeList().size,
                    disassemblyType = viewModel.pTypeDisassemblyType.id
                )
            }
        }

        mBinding.addProduct.llScan.setThrottleOnClickListener {
            if (viewModel.getCurrentKTypeId().isEmpty()){
                viewModel.tips.value = "请先选择仓库"
                return@setThrottleOnClickListener
            }
            if (checkPTypeListSize()) {
                jumpScan(
                    requestScanCommodity, bundleOf(
                        "SelectCommodity" to true,
                        "SelectPTypeListSize" to viewModel.getCurrentPTypeList().size,
                        "KTypeID" to viewModel.getCurrentKTypeId(),
                        "GiftAuth" to if (viewModel.pTypeDisassemblyType == PTypeDisassemblyType.IN_PTYPE){viewModel.giftAuth} else{0},
                        "VchType" to viewModel.vchType,
                        "DISASSEMBLY_TYPE" to viewModel.pTypeDisassemblyType.id
                    )
                )
            }
        }

        mBinding.tvDraft.setThrottleOnClickListener {
            createOrder(CreateCZOrderIn.DRAFT)
        }

        mBinding.tvGZ.setThrottleOnClickListener {
            // Posting needs postingAuth, while saving a draft has no permission check here.
            if (viewModel.postingAuth){
                createOrder(CreateCZOrderIn.POST_ORDER)
            } else {
                viewModel.tips.value = "没有过账权限"
            }
        }
    }

    private fun initObserver() {
        viewModel.globalLoading.observe(viewLifecycleOwner){
            if(it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }

        viewModel.tips.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }

        viewModel.orderNumber.observe(viewLifecycleOwner) {
            mBinding.tvOrderNum.text = it
        }

        viewModel.outKTypeName.observe(viewLifecycleOwner) {
            mBinding.tvKTypeOut.text = it
        }

        viewModel.inKTypeName.observe(viewLifecycleOwner) {
            mBinding.tvKTypeIn.text = it
        }

        //创建订单结果
        viewModel.createOrderResult.observe(viewLifecycleOwner){
            // An empty removeCheckFlag means the server accepted the order, so the result page
            // opens; otherwise the confirm dialog lists the flagged items.
            if (it.removeCheckFlag.isNullOrEmpty()){
                startFragmentResult(
                    CreateOrderResultFragment::class, requestCreateOrderResult,
                    bundleOf(
                        "Result" to it,
                        "Update" to (viewModel.operationType == CreateDisassemblyOrderViewModel.OperationType.MODIFY)
                    )
                )
            } else{
                createOrderErrDialog(it)
            }
        }

        viewModel.inPTypeQtyState.observe(viewLifecycleOwner) {
            mBinding.tvQtyIn.text = it
        }

        viewModel.inPTypeAmountState.observe(viewLifecycleOwner) {
            mBinding.tvTotalIn.text = it
        }

        viewModel.outPTypeQtyState.observe(viewLifecycleOwner) {
            mBinding.tvQtyOut.text = it
        }

        viewModel.outPTypeAmountState.observe(viewLifecycleOwner) {
            mBinding.tvTotalOut.text = it
        }
    }

    /**
     * isGZ is CreateCZOrderIn.DRAFT or POST_ORDER. updateFooterData is set before validation so
     * the footer figures are refreshed first.
     */
    private fun createOrder(isGZ:Int){
        viewModel.updateFooterData.value = true
        // Lists of 200 or fewer pass directly, and longer ones fail in checkPTypeListSize with a
        // tip. For example, 200 items are submitted and 201 are rejected, while adding more is
        // already blocked at 200.
        if (viewModel.checkCreateArgs() && (viewModel.getCurrentPTypeList().size <= 200 || checkPTypeListSize())){
            // The first submit sends an empty flag list, and only the confirm dialog resends with
            // the server's removeCheckFlag.
            viewModel.createOrder(isGZ,listOf())
        }
    }

    private fun createOrderErrDialog(it:CreateReturnObj) {
        val dialog = CreateOrderFailedTipsDialog("以下商品${it.obj}，请确定是否继续？")
        dialog.isCancelable = false
        dialog.setOnSureListener {
            // The resubmission keeps the same draft or post choice that the server echoed back in
            // gz.
            val isGz = if (it.gz) CreateCZOrderIn.POST_ORDER else CreateCZOrderIn.DRAFT
            viewModel.createOrder(isGz,it.removeCheckFlag?: listOf())
        }

        // The sure listener is attached first, but the dialog is shown only when the server
        // returned items to list.
        if (it.checkPTypeList.isNullOrEmpty()) return
        dialog.submitData(it.checkPTypeList)
        dialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }

    /**
     * 供父类获取的变量
     */
    override val vchTypeID: Int get() = viewModel.vchType

    /**
     * Reads the active tab's warehouse, so the parent class always sees the warehouse of the list
     * currently in view.
     */
    override val kTypeID: String get() = viewModel.getCurrentKTypeId()

    override fun getPTypes(): List<PType> = viewModel.getCurrentPTypeList()

    override fun scanResult(barcode: String) {}

    override fun addScanResultPType(pType: PType) {}

    override fun addBatchPTypeList(pType: ArrayList<PType>) {}

    /**
     * Returns true below 200 items. At 200 or more it shows a tip and returns false.
     */
    private fun checkPTypeListSize(): Boolean {
        if (viewModel.getCurrentPTypeList().size >= 200) {
            viewModel.tips.value = "最多添加200个商品"
            return false
        } else return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker usually returns no data, and in that case nothing in the order
        // changes.
        if (data == null) return
        when (requestCode) {
            requestCommodity -> {
                // A null list from the picker is ignored. Picked items are converted first and
                // then added to the list of the active tab.
                val result = data.getParcelableArrayListExtra<PType>("PType")
                if (result != null){
                    viewModel.addPTypeFromLibAndUpdatePriceAndStock(true, true, viewModel.transPTypeData(result),viewModel.pTypeDisassemblyType)
                }
            }
            requestScanCommodity -> {
                // Scanned items use their own conversion but are added the same way as picked
                // items.
                val result = data.getParcelableArrayListExtra<PType>("PType") ?: return
                viewModel.addPTypeFromLibAndUpdatePriceAndStock(true,true,  viewModel.transScanCommodityPTypeData(result),viewModel.pTypeDisassemblyType)
            }
            requestEType -> {
                val result = data.getParcelableExtra<SelectData>("Data")
                if (result != null){
                    viewModel.eTypeId = result.id
                    viewModel.eTypeName.value = result.name
                }
            }
            requestEditPType -> {
                val result = data.getParcelableArrayListExtra<PType>("PType")
                if (result != null) {
                    viewModel.addPTypeFromEdit(result)
                }
            }
            requestSerialNumber->{
                viewModel.setSerialNumber(data.getParcelableArrayListExtra("SnManCode"))
            }
            requestCreateOrderResult -> {
                // Finishes with result code 1000 and forwards the result page's data to the
                // caller.
                setResultAndFinish(1000,data)
            }
            requestKTypeIn -> {
                val result = data.getParcelableExtra<KTypeEntity>("KType")
                // Each warehouse result sets only its own side's id and name, then asks the model
                // to reset that side through handleResetSelectCustomerAndKType.
                if (result != null){
                    viewModel.inKTypeId = result.kTypeID
                    viewModel.inKTypeName.value = result.kFullName
                    viewModel.handleResetSelectCustomerAndKType(PTypeDisassemblyType.IN_PTYPE)
                }
            }

            requestKTypeOut -> {
                val result = data.getParcelableExtra<KTypeEntity>("KType")
                if (result != null){
                    viewModel.outKTypeId = result.kTypeID
                    viewModel.outKTypeName.value = result.kFullName
                    viewModel.handleResetSelectCustomerAndKType(PTypeDisassemblyType.OUT_PTYPE)
                }
            }
        }
    }

    private val onSelectedTab = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Matching uses the label text that initTab set, so renaming an enum text keeps both
            // in sync, and a tab with any other label does nothing.
            val tabName = tab?.text.toString()
            when (tabName) {
               PTypeDisassemblyType.IN_PTYPE.text -> {
                    viewModel.setExchangePTypeType(PTypeDisassemblyType.IN_PTYPE)
                }

                PTypeDisassemblyType.OUT_PTYPE.text -> {
                    viewModel.setExchangePTypeType(PTypeDisassemblyType.OUT_PTYPE)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Creates one list page per enum value, and each page learns its side from the id stored under
     * "PTYPE_DISASSEMBLY_TYPE".
     */
    class PagerAdapter(fragment: CreateDisassemblyOrderFragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return PTypeDisassemblyType.values().size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = CreateDisassemblyPTypeListFragment()
            // An exhaustive when over the enum, so adding a new value makes this fail to compile
            // until the new page is handled.
            fragment.arguments = when (PTypeDisassemblyType.values()[position]) {
                PTypeDisassemblyType.IN_PTYPE -> bundleOf("PTYPE_DISASSEMBLY_TYPE" to PTypeDisassemblyType.IN_PTYPE.id)
                PTypeDisassemblyType.OUT_PTYPE -> bundleOf(
                    "PTYPE_DISASSEMBLY_TYPE" to PTypeDisassemblyType.OUT_PTYPE.id
                )
            }
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_create_disassembly_order

    private fun getArgument() {

    }

    companion object {
        /**
         * Request codes must stay distinct, because onActivityResult sends each result only by its
         * code.
         */
        private const val requestCommodity = 1001
        private const val requestScanCommodity = 1002
        private const val requestEType = 1006
        private const val requestEditPType = 1008
        private const val requestSerialNumber = 1009
        private const val requestCreateOrderResult = 1010
        private const val requestKTypeIn = 1012
        private const val requestKTypeOut = 1013

        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()): CreateDisassemblyOrderFragment {
            return CreateDisassemblyOrderFragment().apply {
                arguments = Bundle().apply {
                    putAll(bundle)
                    putInt("VchType", vchType)
                }
            }
        }
    }

    /**
     * The id is what list pages and pickers receive as their disassembly type, and the text
     * doubles as the tab label and the key for tab matching.
     */
    enum class PTypeDisassemblyType(val id: Int,val text:String) {
        OUT_PTYPE(0,"出库商品"),
        IN_PTYPE(1,"入库商品");

        companion object {
            /**
             * Returns the first value whose id matches, and any unknown id falls back to
             * OUT_PTYPE. For example, getType(1) gives IN_PTYPE and getType(5) gives OUT_PTYPE.
             */
            fun getType(id: Int): PTypeDisassemblyType {
                enumValues<PTypeDisassemblyType>().forEach {
                    if (it.id == id) {
                        return it
                    }
                }
                return OUT_PTYPE
            }
        }
    }
}
