/*
 * Builds and submits an order of type OrderType.PDD: the user picks a warehouse, adds products
 * from the commodity list, the scanner or a re-created order, adjusts units, quantities and serial
 * numbers, and then submits through viewModel.createPDDOrder. Incoming products go through
 * transPTypeData, then checkPTypeIsExist, which merges products that are already listed, then
 * addPTypeListFromLib, which fetches stock and appends the remaining rows. adapter.mData is the
 * shared list of rows: after every change calcTotal recomputes the totals, and most changes also
 * save a silent draft through trySuspendOrder(false). A warehouse must be chosen before products
 * can be added. The pType field links a serial-number click to the result that comes back for it.
 */
package com.melmelia.easycrm.ui.create.pdd

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPPDDetailIndex
import com.melmelia.easycrm.data.model.CommonEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SuspendEventBus
import com.melmelia.easycrm.databinding.FragmentCreatePddOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.orderDetail.pdd.PDDOrderDetailFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreatePDDFragment : CreateOrderBaseFragment<FragmentCreatePddOrderBinding>() {
    companion object {
        /**
         * Request codes tell onActivityResult which child screen returned; they must differ from
         * each other and from requestScan, because the if-chain there takes the first code that
         * matches.
         */
        const val REQUEST_KTYPE = 100
        const val REQUEST_PTYPE = 200
        const val REQUEST_EDIT_PTYPE = 300
        const val REQUEST_RESULT = 400
        const val REQUEST_SERIAL_NUM = 500
    }

    private val viewModel by viewModels<CreatePDDViewModel>()
    private lateinit var adapter: CreatePDDOrderAdapter
    /**
     * Row whose serial numbers are being edited; it is set in the clickTypSerialNum branch and
     * must be set before a REQUEST_SERIAL_NUM result is handled, since it is lateinit.
     */
    private lateinit var pType: PType

    /**
     * Sticky delivery lets an event posted before this subscriber existed still arrive; removing
     * it after handling means it is consumed once and not replayed. Only events keyed with
     * PDDOrderDetailFragment's class name and carrying data are used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(event: EventData<CommonEntity>) {
        if (event.data != null && event.key == PDDOrderDetailFragment::class.java.name) {
            EventBus.getDefault().removeStickyEvent(event)
            updatePTypeInfo(event.data)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveSuspendMessage(eventData: SuspendEventBus?) {
        // Only a suspend request for this fragment's voucher type triggers a draft save, and the
        // save shows the success or failure toast.
        if (eventData != null && eventData.vchType == vchTypeID) {
            EventBus.getDefault().removeStickyEvent(eventData)
            trySuspendOrder()
        }
    }

    private fun updatePTypeInfo(data: CommonEntity?) {
        // Only a CPPPDDetailIndex payload is used; its modifyType tells the view model how to
        // rebuild the order from it.
        if (data != null && data.entity is CPPPDDetailIndex) {
            viewModel.createAgainOrder(data.entity as CPPPDDetailIndex, data.modifyType)
        }
    }

    override fun lazyInit() {
        // In CREATE mode a stored draft for this voucher type is offered first; the early return
        // postpones getOrderSetting until the user answers the dialog in getSuspendOrder, where
        // both buttons call it.
        if (viewModel.modifyType == ModifyType.CREATE) {
            val entity = SuspendOrderUtils.tryGetSuspendedOrder(
                vchTypeID,
                CPPPDDetailIndex::class.java
            )
            if (entity != null) {
                viewModel.suspendedOrder.value = entity
                return
            }
        }
        viewModel.getOrderSetting(vchTypeID, "")
    }

    /**
     * Order matters: initView creates the adapter before initEvent attaches listeners to it and
     * before observers start adding rows to it.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
        observer()
        getETypeInfo()
    }

    private fun initView() {
        isHideGift = true
        adapter = CreatePDDOrderAdapter()
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hh_stock_detail_item_divder)!!)
        mBinding.rv.addItemDecoration(dividerItemDecoration)
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        adapter.vchType = vchTypeID
    }

    private fun initEvent() {
        mBinding.tvBack.setThrottleOnClickListener {
            requireActivity().finish()
        }
        mBinding.ivRefresh.setOnClickListener(ThrottleOnClickListener {
            // Requests a fresh order number and passes the current one, or an empty string if none
            // is loaded yet.
            viewModel.getOrderNum(vchTypeID, viewModel.orderNumber.value ?: "")
        })
        mBinding.tvWareHouseKType.setOnClickListener(ThrottleOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class, REQUEST_KTYPE, bundleOf(
                    "VchType" to vchTypeID,
                    "Select" to true,
                    "IsStop" to 1
                )
            )
        })
        mBinding.tvSure.setOnClickListener(ThrottleOnClickListener {
            // Submission goes ahead only when every row passes the serial-number rules in
            // checkSerialNum.
            if (checkSerialNum()) {
                viewModel.createPDDOrder(adapter.mData)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ll_commodity).setOnClickListener(ThrottleOnClickListener {
            // The commodity picker and the scanner both require a warehouse, because kTypeId
            // scopes the pickers and the later stock fetches; without one the user gets a toast
            // asking to select a warehouse.
            if (viewModel.kTypeId.isNullOrEmpty()) {
                toast("请先选择仓库")
                return@ThrottleOnClickListener
            }
            CommodityListFragment.startFragment(
                requireActivity(),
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
        })
        requireView().findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener {
            if (viewModel.kTypeId.isNullOrEmpty()) {
                toast("请先选择仓库")
                return@setOnClickListener
            }
            jumpScan(
                requestScan, bundleOf(
                    "SelectCommodity" to true,
                    "GiftAuth" to 0,
                    "KTypeID" to (viewModel.kTypeId ?: ""),
                    "VchType" to vchTypeID
                )
            )
        }
        adapter.setUnitSelectListener(object : CreatePDDOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                // When the unit changes, the row takes its rate, id, barcode and name from the
                // chosen PTypeUnit, and stock is refetched for this row alone with updatePrice set
                // to true.
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                viewModel.fetchStocks(true, arrayListOf(pType), viewModel.kTypeId ?: "", "", vchTypeID)
            }
        })
        adapter.setMNumListener(object : CreatePDDOrderAdapter.NumListener {
            override fun numChange(pos: Int) {
                viewModel.calcTotal(adapter.mData)
            }
        })
        adapter.setClickListener(object : CreatePDDOrderAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // The adapter position travels in the clicked view's tag.
                val pos = v.tag as Int
                if (type == adapter.clickTypeDelete) {
                    // A row is removed only after the user confirms. Removing the last row hides
                    // the date and shows the empty view; addData reverses this.
                    showDeleteDialog {
                        adapter.remove(pos)
                        viewModel.calcTotal(adapter.mData)
                        if (adapter.itemCount == 0) {
                            mBinding.tvDate.visibility = View.GONE
                            mBinding.clEmptyView.visibility = View.VISIBLE
                        }
                    }
                } else if (type == adapter.clickTypMinus) {
                    adapter.minusP(pos)
                    viewModel.calcTotal(adapter.mData)
                } else if (type == adapter.clickTypAdd) {
                    adapter.addP(pos)
                    viewModel.calcTotal(adapter.mData)
                } else if (type == adapter.clickTypContent) {
                    // The whole row list goes to the detail editor as a sticky event keyed with
                    // this class name, while the position and context go in the bundle. The edited
                    // list comes back under REQUEST_EDIT_PTYPE and replaces the adapter contents.
                    EventBus.getDefault().postSticky(EventData(CreatePDDFragment::class.java.name, adapter.mData))
                    startFragmentResult(
                        PTypeSelectDetailParentFragment::class,
                        REQUEST_EDIT_PTYPE,
                        bundleOf(
                            "Position" to pos,
                            "BTypeID" to "",
                            "KTypeID" to (viewModel.kTypeId ?: ""),
                            "KTypeName" to viewModel.kTypeName.value.orEmpty(),
                            "OrderType" to vchTypeID,
                            "Auth" to viewModel.priceCheckAuth.value,
                            "GiftAuth" to 0,
                            "PriceModifyAuth" to viewModel.priceModifyAuth.value
                        )
                    )
                } else if (type == adapter.clickTypSerialNum) {
                    // Remembered so that the REQUEST_SERIAL_NUM result can be written back to this
                    // row.
                    pType = adapter.getItemByPos(pos)
                    val kTypeName = mBinding.tvWareHouseKType.text.toString()
                    SelectSerialNumberFragment.startFragment(
                        this@CreatePDDFragment, REQUEST_SERIAL_NUM,
                        pType.pTypeID ?: "",
                        pType.pFullName ?: "",
                        pType.selectCount,
                        viewModel.kTypeId ?: "",
                        kTypeName,
                        pType.goodsOrderID,
                        pType.goodsBatchID ?: "",
                        vchTypeID,
                        pType.snManCode == 1,
                        ArrayList(pType.snDataList ?: emptyList<SNDataModel>()))
                }
            }
        })
    }

    private fun observer() {
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }
        viewModel.titleValue.observe(viewLifecycleOwner) {
            // The header is hidden when the title is null or empty.
            if (it.isNullOrEmpty()) {
                mBinding.llHeader.visibility = View.GONE
            } else {
                mBinding.llHeader.visibility = View.VISIBLE
                mBinding.tvTitle.text = it
            }
        }
        viewModel.againOrderPTypeState.observe(viewLifecycleOwner) {
            addData(it.toMutableList() as ArrayList<PType>)
        }
        viewModel.totalTypeQty.observe(viewLifecycleOwner) {
            mBinding.tvTypeTotal.text = it.fromHtml()
        }
        viewModel.totalQty.observe(viewLifecycleOwner) {
            mBinding.tvNumTotal.text = it.fromHtml()
        }
        // Any emission redraws the rows; the emitted value itself is not read.
        viewModel.pTypeListState.observe(viewLifecycleOwner) {
            adapter.notifyChanged()
        }
        viewModel.createResult.observe(viewLifecycleOwner) {
            // The result screen is told to treat the order as an update only in AGAIN mode.
            startFragmentResult(
                CreateOrderResultFragment::class,
                REQUEST_RESULT,
                bundleOf(
                    "Result" to it,
                    "Update" to (viewModel.modifyType == ModifyType.AGAIN)
                )
            )
        }
        viewModel.orderNumber.observe(viewLifecycleOwner) {
            mBinding.tvOrderNum.text = it
        }
        viewModel.kTypeName.observe(viewLifecycleOwner) {
            mBinding.tvWareHouseKType.text = it
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            mBinding.tvETypeName.setText(it)
            // The employee field shows the logged-in employee's name and cannot be edited.
            mBinding.tvETypeName.setETEnable(false)
        }
        viewModel.enableClick.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.tvSure.isEnabled = true
                mBinding.tvSure.setBackgroundColor(getColor(R.color.draft_bg))
            } else {
                mBinding.tvSure.isEnabled = false
                mBinding.tvSure.setBackgroundColor(getColor(R.color.not_sure_bg))
            }
        }
        viewModel.suspendedOrder.observe(viewLifecycleOwner) {
            getSuspendOrder(it)
        }
    }

    private fun getSuspendOrder(entity: CPPPDDetailIndex) {
        // Both buttons reload the order settings. The negative button also deletes the stored
        // draft; the positive one restores the draft in SUSPEND mode and leaves it stored.
        AlertDialog.Builder(requireContext()).setTitle("提示").setMessage("您之前有单据未保存，是否带出")
            .setNegativeButton("清除") { dialog, which ->
                viewModel.getOrderSetting(vchTypeID, "")
                SuspendOrderUtils.cleanSuspendedOrder(vchTypeID)
            }
            .setPositiveButton("带出") { dialog, which ->
                viewModel.createAgainOrder(entity, ModifyType.SUSPEND)
                viewModel.getOrderSetting(vchTypeID, "")
            }.show()
    }

    /**
     * Applies only while the FeatureSerialNumber flag is on, and only to rows whose snManCode is
     * 1. A row's quantity must equal its serial count; for example, selectCount 3.0 with two
     * serials fails. For sale voucher types, no serial may also appear on a row with a different
     * pTypeID. The first failure shows a toast and returns false.
     */
    private fun checkSerialNum(): Boolean {
        adapter.mData.forEach { type ->
            val size = (type.snDataList?.size ?: 0).toDouble()
            if (decodeBool("FeatureSerialNumber")) {
                if (type.snManCode != null && type.snManCode == 1) {
                    if (type.selectCount != size) {
                        ToastUtils.show(
                            "\"${type.pFullName}\"数量和序列号数量不等", requireContext(), 2
                        )
                        return false
                    }
                    if (OrderTypeUtils.isSaleOrder(vchTypeID)) {
                        val list = type.snDataList?.map { it.snNo } ?: emptyList()
                        adapter.mData.forEach { type1 ->
                            val list1 = type1.snDataList ?: emptyList()
                            // Rows that share a pTypeID are not compared with each other, so a row
                            // never matches against itself.
                            if (type1.pTypeID != type.pTypeID) {
                                list1.forEach {
                                    if (list.contains(it.snNo)) {
                                        ToastUtils.show(
                                            "\"${type.pFullName}\"与\"${type1.pFullName}\"的序列号重复",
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

    private fun showDeleteDialog(block: () -> Unit) {
        AlertDialog.Builder(requireContext()).setTitle("删除提示").setMessage("确认要删除该商品吗？")
            .setNegativeButton("取消") { dialog, which -> }.setPositiveButton("确认") { dialog, which -> block() }.show()
    }

    private fun getETypeInfo() {
        // The date field is fixed to today and is read-only. The employee comes from the stored
        // login; if none is stored, the employee name and id stay unset.
        mBinding.tvDate.setText(getToday())
        mBinding.tvDate.setETEnable(false)
        decodeClass("Employee_KEY", LoginEmployee::class.java)?.let {
            viewModel.eTypeName.value = it.name
            viewModel.eTypeId = it.eTypeID
        }
    }

    private fun addData(pTypes: ArrayList<PType>) {
        // Reverses the empty state that row deletion or an empty edit result sets.
        if (mBinding.tvDate.visibility == View.GONE) {
            mBinding.tvDate.visibility = View.VISIBLE
        }
        if (mBinding.clEmptyView.visibility == View.VISIBLE) {
            mBinding.clEmptyView.visibility = View.GONE
        }
        if (pTypes.isNotEmpty()) {
            adapter.addAll(pTypes)
        }
        // Scrolls to the end so the newly added rows are visible, then recomputes the totals and
        // saves a silent draft.
        mBinding.rv.smoothScrollToPosition(adapter.mData.size)
        viewModel.calcTotal(adapter.mData)
        trySuspendOrder(false)
    }

    //获取库存并添加商品
    private fun addPTypeListFromLib(updatePrice: Boolean, pTypes: ArrayList<PType>) {
        // An empty list means checkPTypeIsExist merged everything into existing rows and already
        // refreshed the screen.
        if (pTypes.isEmpty()) {
            return
        }
        // addData runs straight away and does not wait for the stock request started here.
        viewModel.fetchStocks(updatePrice, pTypes, viewModel.kTypeId ?: "", "", vchTypeID)
        addData(pTypes)
    }


    /**
     * 转换商品信息
     */
    private fun transPTypeData(list: ArrayList<PType>, isScan: Boolean = false): ArrayList<PType> {
        // Rows are changed in place and the same objects are returned. The unit is looked up by
        // id: scanned items use curruntUnitID, rows with pStatus 1 use selectGiftUnitID, and all
        // others use selectUnitID. If no unit matches, the row is kept unchanged.
        val pTypeList = arrayListOf<PType>()
        list.forEach { type ->
            if (type.pTypeUnitList.orEmpty().isNotEmpty()) {
                val id = if (isScan) type.curruntUnitID else if (type.pStatus == 1) type.selectGiftUnitID else type.selectUnitID
                type.pTypeUnitList.orEmpty().find { it.component4() == id }?.let {
                    // component6, 4, 5 and 1 are written to the same fields that the unit listener
                    // fills from unit1, ordID, uRate and barCode.
                    type.selectUnitName = it.component6()
                    type.selectUnitID = it.component4()
                    type.selectRate = it.component5()
                    type.barCode = it.component1()
                }
            }
            pTypeList.add(type)
        }
        return pTypeList
    }

    private fun checkPTypeIsExist(pTypeList: List<PType>): ArrayList<PType> {
        // Splits the incoming products into new rows, which are returned, and matches of
        // already-added rows, found by viewModel.getPTypeID, which are merged into the existing
        // row in place.
        var checkUnitPrice = false
        val list = arrayListOf<PType>()
        val localList = viewModel.tryFindPTypeFromAddedList(adapter.mData, pTypeList)
        pTypeList.forEach {
            val type = localList.find { type -> viewModel.getPTypeID(type) == viewModel.getPTypeID(it) }
            if (type != null) {
                // The call comes before the || so that every match is merged, even after
                // checkUnitPrice has already become true.
                checkUnitPrice = updatePTypeUnitAndQty(it, type) || checkUnitPrice
            } else {
                list.add(it)
            }
        }
        // The tip is shown at most once per batch, however many merges needed a unit conversion.
        if (checkUnitPrice) {
            showTipsDialog()
        }
        // When nothing is new, the caller returns early, so the redraw, scroll, totals and draft
        // save happen here instead.
        if (list.isEmpty()) {
            adapter.notifyChanged()
            mBinding.rv.smoothScrollToPosition(adapter.mData.size)
            viewModel.calcTotal(adapter.mData)
            trySuspendOrder(false)
        }
        return list
    }

    /**
     * 判断选择的单位是那个商品是否一致
     * 修改id和单位名字选择的单位
     */
    fun updatePTypeUnitAndQty(newPType: PType, pType: PType): Boolean {
        // With the same unit, the counts are simply added; for example, 2 + 3 gives 5 and the
        // method returns false. With different units, both counts are converted to the base unit
        // (isBase == 1) and the row switches to that unit; this returns true even when no base
        // unit exists, in which case the row is left as it was.
        if (pType.selectUnitID == newPType.selectUnitID) {
            pType.selectCount = add(pType.selectCount, newPType.selectCount)
            adapter.notifyChanged()
        } else {
            val pTypeUnit = pType.pTypeUnitList.orEmpty().find {
                it.isBase == 1
            }
            pTypeUnit?.let {
                // The rates must be applied before selectRate is overwritten. For example, an
                // existing 2 at rate 12 plus a new 3 at rate 1 gives 24 + 3 = 27 base units.
                pType.selectCount = add(pType.selectRate * pType.selectCount, newPType.selectRate * newPType.selectCount)
                pType.selectRate = it.uRate
                pType.selectUnitID = it.ordID
                pType.barCode = it.barCode
                pType.selectUnitName = it.unit1
                // Stock is refetched because the row's unit has changed.
                viewModel.fetchStocks(true, arrayListOf(pType), viewModel.kTypeId ?: "", "", vchTypeID)
            }
            return true
        }
        return false
    }

    /**
     * 显示提示框
     */
    fun showTipsDialog() {
        // Informational only: the merge has already happened, so confirming does nothing more.
        AlertDialog.Builder(requireContext()).setTitle("提示")
            .setMessage("本次选择的商品包含已选择但单位不一致的商品，系统将自动合并且换算为基本单位盘点！")
            .setPositiveButton("确认") { dialog, which -> }.show()
    }

    override val vchTypeID: Int get() {
        return OrderType.PDD.id
    }

    override val kTypeID: String get() {
        return viewModel.kTypeId ?: ""
    }

    /**
     * 获取已选择的商品
     */
    override fun getPTypes(): List<PType> {
        return adapter.mData
    }

    /**
     * 添加从扫描界面返回的商品
     */
    override fun addScanResultPType(pType: PType) {
        // Scanned items use the isScan path, so the unit is taken from curruntUnitID.
        addPTypeListFromLib(true, checkPTypeIsExist(transPTypeData(arrayListOf(pType), true)))
    }

    /**
     * 批量添加商品
     */
    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addPTypeListFromLib(true, checkPTypeIsExist(transPTypeData(pType)))
    }

    /**
     * 挂单
     */
    private fun trySuspendOrder(needTips: Boolean = true) {
        // Drafts are never saved in MODIFY or COPY mode. An empty list gives a toast asking the
        // user to pick products and saves nothing. needTips is false for the automatic saves after
        // edits, so only explicit requests report success or failure.
        if (viewModel.modifyType == ModifyType.MODIFY || viewModel.modifyType == ModifyType.COPY) {
            return
        }
        if (adapter.mData.isEmpty()) {
            toast("请选择商品")
            return
        }
        val success = SuspendOrderUtils.trySuspendOrder(vchTypeID, buildSuspendOrderEntity())
        if (needTips) {
            toast(if (success) "挂单成功" else "挂单失败")
        }
    }


    private fun buildSuspendOrderEntity(): CPPPDDetailIndex {
        // A snapshot of the screen: the order number is read from the text view, and the row list
        // is taken from the adapter.
        return CPPPDDetailIndex().apply {
            vchType = this@CreatePDDFragment.vchTypeID
            number = mBinding.tvOrderNum.text.toString()
            kTypeID = viewModel.kTypeId
            kTypeName = viewModel.kTypeName.value
            eTypeID = viewModel.eTypeId
            eTypeName = viewModel.eTypeName.value
            transPTypeList = adapter.mData
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null Intent is ignored for every request code, and resultCode is not checked. A
        // missing extra makes its branch return silently.
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_KTYPE) {
            val kTypeEntity = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            viewModel.kTypeId = kTypeEntity.kTypeID
            viewModel.kTypeName.value = kTypeEntity.kFullName
            //手动选择商品
        } else if (requestCode == REQUEST_PTYPE) {
            val pTypes = data.getParcelableArrayListExtra<PType>("PType") ?: return
            addPTypeListFromLib(true, checkPTypeIsExist(transPTypeData(pTypes)))
        } else if (requestCode == requestScan) {
            //扫码
            val pTypes = data.getParcelableArrayListExtra<PType>("PType") ?: return
            // Differs from the manual-pick branch above only in isScan, which changes how
            // transPTypeData picks the unit.
            addPTypeListFromLib(true, checkPTypeIsExist(transPTypeData(pTypes, true)))
        } else if (requestCode == REQUEST_SERIAL_NUM) {
            data.getParcelableArrayListExtra<SNDataModel>("SnManCode")?.let {
                // A non-empty result replaces the row's serials; when snManCode is 1, the quantity
                // becomes the serial count (four serials give 4.0) and the totals are recomputed.
                // An empty result clears the serials but leaves the quantity and totals as they
                // were.
                if (it.isNotEmpty()) {
                    pType.snDataList = it
                    if (pType.snManCode != null && pType.snManCode == 1) {
                        pType.selectCount = it.size.toDouble()
                        viewModel.calcTotal(adapter.mData)
                    }
                    adapter.notifyChanged()
                } else {
                    pType.snDataList = it
                }
            }
        } else if (requestCode == REQUEST_RESULT) {
            // The result screen's data is passed back to this fragment's own caller, and this
            // screen closes.
            setResultAndFinish(1000, data)
        } else if (requestCode == REQUEST_EDIT_PTYPE) {
            val pTypes = data.getParcelableArrayListExtra<PType>("PType")
            if (pTypes != null) {
                // The edited list replaces the adapter contents entirely, and the totals are
                // computed from that returned list. An empty list shows the empty view.
                adapter.refresh(pTypes)
                if (pTypes.isEmpty()) {
                    mBinding.tvDate.visibility = View.GONE
                    mBinding.clEmptyView.visibility = View.VISIBLE
                }
                viewModel.calcTotal(pTypes)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_pdd_order
    }
}
