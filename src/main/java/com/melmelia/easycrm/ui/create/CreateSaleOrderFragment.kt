/*
 * Screen for composing, editing or copying an order whose type comes from the VchType argument.
 * The user picks a counterparty, warehouse, handler and account, adds product lines by scanning,
 * list picking or from arguments, and submits as create type 1 or 2. Form state lives in fragment
 * fields (IDs, createTime, tradeNo) and in the adapter's mData list; CreateSaleOrderVM fetches,
 * pays and creates, reporting back through LiveData wired in observe(). Picker screens return
 * through onActivityResult by request code, and every money-affecting change ends in calcTotal.
 * Submitting with a payment account scans a code, pays via orderPay, stores the trade number and
 * only then creates the order.
 */
package com.melmelia.easycrm.ui.create

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateSaleOrderBinding
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.AESCBCUtil
import com.melmelia.easycrm.util.CustomSetting
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.WarehouseSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.isSupplier
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.mul
import com.melmelia.easycrm.util.outType
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.sub
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Rows live in CreateSaleOrderAdapter.mData, while totals, account, handler, date and remarks sit
 * in a footer view attached as a RecyclerView footer, so footer widgets are found on footer rather
 * than on the fragment view.
 */
class CreateSaleOrderFragment : CreateOrderBaseFragment<FragmentCreateSaleOrderBinding>() {
    private lateinit var footer: View
    private lateinit var adapter: CreateSaleOrderAdapter

    //创建订单
    private var vChTypeID = 0
    /**
     * ID of the order being edited; it stays 0 for new and copied orders and is sent as-is in
     * CreateOrderIn and to the pay check.
     */
    private var vChCodeID = 0
    /**
     * Request codes for picker screens; each one routes the returned Intent to its own branch in
     * onActivityResult.
     */
    private val requestBType = 1000
    private val requestWarehouse = 1001
    private val requestCommodity = 1002
    private val requestAccount = 1003
    private val requestEType = 1004
    private val requestResult = 1005
    private val requestDetail = 1006
    private val requestReceive = 1008
    private val requestSerialNumber = 1009
    private val requestSelectRemarkResult = 1011

    /**
     * IDs of the chosen counterparty, handler and account; an empty string means nothing is
     * chosen, and sure() refuses to submit while the counterparty or handler is empty.
     */
    private var bTypeID: String = ""
    private var eTypeID: String = ""
    private var aTypeID: String = ""
    /**
     * Chosen warehouse ID, readable by the base class but set only here; the scan and product-list
     * pickers refuse to open while it is empty.
     */
    override var kTypeID: String = ""
        private set
    /**
     * Trade number from a completed payment or from the edited order, sent along with the create
     * request.
     */
    private var tradeNo: String = ""
    /**
     * Business code of the chosen account; when non-blank, posting goes through payment-code
     * scanning and createOrderIn rounds the amount to two decimals.
     */
    private var businessCode: String = ""
    /**
     * Order date string shown in te_date; it starts as today and changes only through the date
     * dialog or an edited order.
     */
    private var createTime: String = getToday()
    private var createDatePickerDialog: CustomizeDatePickerDialog? = null

    //收款金额是否同步为合计金额
    private val fillReceive = decodeBool("SaleOrderCreateReceiveTotal")
    private val viewModel by viewModels<CreateSaleOrderVM>()
    /**
     * Hands the order type read from arguments to the base class.
     */
    override val vchTypeID: Int
        get() = vChTypeID
    override fun getPTypes(): List<PType> = adapter.mData
    override fun getLayoutId(): Int = R.layout.fragment_create_sale_order

    private lateinit var popPriceView: View
    private var popPrice: PopupWindow? = null
    /**
     * Line that the price popup or serial-number picker was opened for; being lateinit, it is
     * valid only after a PRICE or SERIAL_NUM click, and the popup methods and the
     * requestSerialNumber result all act on it.
     */
    private lateinit var pType: PType//PType当前点击pos

    /**
     * Views and listeners are wired here while data loading waits for lazyInit, so defaults and
     * preloaded lines land only after the footer and adapter exist.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        getArgument()
        initView()
        initEvent()
        observe()
    }

    override fun lazyInit() {
        super.lazyInit()
        // initData relies on footer and adapter created by initView, which init has already run.
        initData()
    }

    private fun getArgument() {
        // Missing arguments fall back to type 0.
        vChTypeID = arguments?.getInt("VchType", 0) ?: 0
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder", false) ?: false
        // A copied order is treated as a new one, so the Update flag is honoured only when
        // IsCopyOrder is false.
        if (!viewModel.isCopyOrder) {
            viewModel.isUpdate = arguments?.getBoolean("Update", false) ?: false
        }
    }


    /**
     * Fills the form from an existing order delivered by receviceMessage. When copying, number,
     * date and vchCode are skipped, so the copy keeps its fresh number and today's date and is
     * saved as a new order with vChCodeID 0.
     */
    private fun initUpdateOrderInfo(result: OrderDetailRv) {
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder", false) ?: false

        if (!viewModel.isCopyOrder) {
            vChCodeID = result.vchCode
            requireView().findViewById<TextView>(R.id.tv_num_create).text = result.number
            createTime = result.date ?: ""
            footer.findViewById<TextViewAndEditText>(R.id.te_date).text = result.date
        }
        bTypeID = result.bTypeID ?: ""
        requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).text =
            result.bFullName
        kTypeID = result.kTypeID ?: ""
        requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text =
            result.kFullName
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).text =
            keepPriceDecimalToString(result.preferential)
        // When the order has no account, the account fields keep whatever they held.
        if (result.aType != null) {
            aTypeID = result.aType!!.aTypeID
            businessCode = result.aType!!.businessCode
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).text =
                result.aType!!.aFullName
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).text =
                keepPriceDecimalToString(result.aType!!.total)
        }
        eTypeID = result.eTypeID ?: ""
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).text = result.eFullName
        footer.findViewById<EditText>(R.id.et_remark).setText(result.summary)
        footer.findViewById<EditText>(R.id.et_comment).setText(result.comment)
        // Without a trade number on the order, the current tradeNo is kept.
        if (result.tradeNo != null) {
            tradeNo = result.tradeNo ?: ""
        }
        // Lines are converted by transData and added with updatePrice false, so the saved prices
        // survive while stock is refetched.
        result.pLs?.let {
            addData(dataList = transData(it), updatePrice = false)
        }
    }

    private fun initView() {
        // Inflated without a parent because the header/footer wrapper attaches it as the list
        // footer.
        footer = LayoutInflater.from(requireContext()).inflate(R.layout.footer_sale_create, null)
        popPriceView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_price_select, null)
        adapter = CreateSaleOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The wrapper shows the inner adapter's rows plus the footer, and the inner adapter
            // receives the wrapper through setParent.
            val headFootAdapter = HeaderAndFooterWrapper<PType>(this@CreateSaleOrderFragment.adapter)
            this@CreateSaleOrderFragment.adapter.setParent(headFootAdapter)
            val divider = ContextCompat.getDrawable(
                requireContext(), R.drawable.hh_stock_detail_item_divder
            )!!
            addItemDecoration(DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            ).apply { setDrawable(divider) })
            headFootAdapter.addFootView(footer)
            // The footer stays hidden until addData adds lines; calcTotal fills the footer totals
            // only while it is visible.
            footer.isVisible = false
            adapter = headFootAdapter
        }
    }

    private fun initData() {
        // Settings are fetched with the current bTypeID, still empty unless set earlier; the
        // setting observer then passes the auth value to the adapter.
        viewModel.fetchSetting(vChTypeID, bTypeID)
        // Titles are chosen through outType and isSupplier, so one layout serves outgoing and
        // incoming order types and supplier or customer counterparties.
        requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).titleText =
            if (outType(vChTypeID)) "发货仓库" else "收货仓库"
        requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).titleText =
            if (isSupplier(vChTypeID)) "供应商" else "客户"
        footer.findViewById<TextViewAndEditText>(R.id.te_account_title).titleText =
            if (outType(vChTypeID)) "收款账户" else "付款账户"
        footer.findViewById<TextViewAndEditText>(R.id.te_account_total).titleText =
            if (outType(vChTypeID)) "收款金额" else "付款金额"

        val update: Boolean = arguments?.getBoolean("Update", false) ?: false
        val isCopyOrder: Boolean = arguments?.getBoolean("IsCopyOrder", false) ?: false
        // Defaults apply only to brand-new orders; edited and copied orders get their fields from
        // the sticky order event instead.
        if (!update && !isCopyOrder) {
            showDefault()
        }
        // Lines passed in by the caller are added with price refresh, just like freshly picked
        // products.
        val ptypeList = arguments?.getParcelableArrayList<PType>("PType") ?: arrayListOf()
        if (ptypeList.isNotEmpty()) {
            addData(dataList = ptypeList, updatePrice = true)
        }
    }

    /**
     * Prefills counterparty, warehouse and handler from getDefaultSetting, whose pair holds the ID
     * first and the display name second, plus the stored account, then shows the current date.
     */
    private fun showDefault() {
        val bTypeDefault = getDefaultSetting(CustomSetting, vChTypeID)
        bTypeID = bTypeDefault.first
        requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).text =
            bTypeDefault.second

        val kTypeDefault = getDefaultSetting(WarehouseSetting, vChTypeID)
        kTypeID = kTypeDefault.first
        requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text =
            kTypeDefault.second

        val eTypeDefault = getDefaultSetting(ETypeSetting, vChTypeID)
        eTypeID = eTypeDefault.first
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).text = eTypeDefault.second
        val accountData = decodeClass("AccountInfo", SelectData::class.java)
        if (accountData != null) {
            aTypeID = accountData.id
            businessCode = accountData.businessCode
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).text =
                accountData.name
            // The amount field becomes editable only when the stored account has a non-empty ID.
            if (aTypeID.isNotEmpty()) {
                footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
            }
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_date).text = createTime
        // Recalculates so buttons and totals match the prefilled state; with fillReceive on a
        // sales order this also fills the amount field.
        calcTotal()
    }

    private fun initEvent() {
        // Asks the view model for a new order number based on the current number and date; the
        // orderNum observer writes it back.
        requireView().findViewById<ImageView>(R.id.iv_refresh_create).setOnClickListener {
            viewModel.fetchOrderNum(
                vChTypeID, requireView().findViewById<TextView>(R.id.tv_num_create).text.toString()
                    .trim(), createTime
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).setOnClickListener {
            switchBType()
        }

        // The warehouse list opens in select mode with IsStop 1, and the pick returns under
        // requestWarehouse.
        requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create)
            .setOnClickListener {
                startFragmentResult(
                    WarehouseListFragment::class, requestWarehouse, bundleOf(
                        "VchType" to vChTypeID, "Select" to true, "IsStop" to 1
                    )
                )
            }

        // Scanning requires a warehouse because stock is fetched per warehouse, and it is blocked
        // once 200 lines are reached.
        requireView().findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener {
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
        requireView().findViewById<LinearLayout>(R.id.ll_commodity).setOnClickListener {
            if (kTypeID.isEmpty()) {
                toast("请先选择仓库")
                return@setOnClickListener
            }
            if (checkPTypeListSize()) {
                // The current line count is passed along to the product list together with
                // warehouse, type and gift permission.
                CommodityListFragment.startFragment(
                    requireActivity(),
                    this@CreateSaleOrderFragment,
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
        // Typing a preferential amount recalculates the net total.
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).addTextWatcher {
            calcTotal()
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestAccount, bundleOf(
                    "VchType" to vChTypeID, "Type" to SelectFragment.Select_Account
                )
            )
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestEType, bundleOf(
                    "VchType" to vChTypeID, "Type" to SelectFragment.Select_EType, "IsStop" to 1
                )
            )
        }

        footer.findViewById<TextViewAndEditText>(R.id.te_date).setOnClickListener {
            showCreateTimeDialog()
        }
        val discount = footer.findViewById<EditText>(R.id.et_discount)
        // Order-wide discount entered as a percentage and written to every line, replacing each
        // line's own discount: 85 gives 0.85 on all lines, and 0 is turned into 100, meaning a
        // factor of 1.0.
        discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                adapter.mData.forEach {
                    it.discount = (NumberUtils.toDoubleSafety(s.toString()).let { n ->
                        if (n == 0.0) {
                            100.0
                        } else {
                            n
                        }
                    }) / 100
                }
                // Redraws the lines with their new discount factor.
                adapter.refresh(adapter.mData)
            }

        })
        footer.findViewById<RelativeLayout>(R.id.rlExplain).setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }
        // The plain save button submits with create type 1.
        requireView().findViewById<TextView>(R.id.tv_sure).setThrottleOnClickListener {
            sure(1)
        }

        // Posting with collection: if the account has a business code and the amount is nonzero, a
        // new order goes straight to payment-code scanning, while an edited or copied order first
        // asks the view model whether payment is still due and the needPay observer chooses
        // scanning or sure(2). Otherwise the order is submitted as type 2 without payment.
        requireView().findViewById<TextView>(R.id.tv_gz).setThrottleOnClickListener {
            val total = footer.findViewById<TextViewAndEditText>(R.id.te_account_total)
            if (businessCode.isNotEmpty() && total.toDouble() != 0.0) {
                if (!viewModel.isUpdate && !viewModel.isCopyOrder) {
                    jumpScan(requestReceive)
                } else {
                    viewModel.fetchCheckPayInfo(vChCodeID, aTypeID, total.toDouble())
                }
            } else {
                sure(2)
            }
        }
        // Switching a line's unit stores the unit's rate, ID, barcode and name on the line, then
        // refetches just that line with price refresh, since prices are kept per unit.
        adapter.unitSelectListener = object : CreateSaleOrderAdapter.UnitSelectListener {
            override fun click(pType: PType, unit: PTypeUnit) {
                pType.selectRate = unit.uRate
                pType.selectUnitID = unit.ordID
                pType.barCode = unit.barCode
                pType.selectUnitName = unit.unit1
                fetchStocks(true, arrayListOf(pType))
            }

        }
        // A count edit in a row only needs totals recalculated.
        adapter.mNumListener = object : CreateSaleOrderAdapter.NumListener {
            override fun numChange(pos: Int) {
                calcTotal()
            }

        }
        adapter.clickListener = object : CreateSaleOrderAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // The row position is read from the clicked view's tag, cast to Int.
                val position = v.tag as Int
                when (type) {
                    // Removing the last line hides the footer and shows the empty state, reversing
                    // what addData does.
                    adapter.DELETE -> {
                        adapter.remove(position)
                        calcTotal()
                        if (adapter.itemCount == 0) {
                            footer.isVisible = false
                            requireView().findViewById<View>(R.id.cl_create_empty).isVisible = true
                        }
                    }

                    adapter.MINUS -> {
                        adapter.minusP(position)
                        calcTotal()
                    }

                    adapter.ADD -> {
                        adapter.addP(position)
                        calcTotal()
                    }

                    adapter.PRICE -> {
                        pType = adapter.getItemByPos(position)
                        showPricePop()
                    }

                    // The whole line list goes out as a sticky event keyed by this class name, and
                    // the detail screen is opened with the tapped position, counterparty,
                    // warehouse and permission flags; its edited list returns under requestDetail.
                    adapter.CONTENT -> {
                        EventBus.getDefault().postSticky(
                            EventData(
                                CreateSaleOrderFragment::class.java.name, adapter.mData
                            )
                        )
                        startFragmentResult(
                            PTypeSelectDetailParentFragment::class,
                            requestDetail,
                            bundleOf(
                                "Position" to position,
                                "BTypeID" to bTypeID,
                                "KTypeID" to kTypeID,
                                "KTypeName" to requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text,
                                "OrderType" to vChTypeID,
                                "Auth" to viewModel.auth,
                                "GiftAuth" to viewModel.giftAuth,
                                "PriceModifyAuth" to viewModel.priceModifyAuth
                            )
                        )
                    }

                    // Opens serial-number selection for the tapped line with its product, count,
                    // warehouse, batch and current serials; the boolean is true when snManCode is
                    // 1. The result arrives under requestSerialNumber and is applied to pType, so
                    // pType must still point at this line then.
                    adapter.SERIAL_NUM -> {
                        pType = adapter.getItemByPos(position)

                        SelectSerialNumberFragment.startFragment(
                            this@CreateSaleOrderFragment,
                            requestSerialNumber,
                            pType.pTypeID ?: "",
                            pType.pFullName ?: "",
                            pType.selectCount,
                            kTypeID,
                            requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text,
                            pType.goodsOrderID,
                            pType.goodsBatchID ?: "",
                            vChTypeID,
                            pType.snManCode == 1,
                            ArrayList(pType.snDataList ?: emptyList())
                        )

                    }
                }
            }

        }
    }

    /**
     * With a counterparty already chosen, a dialog warns that line prices will refresh before the
     * picker opens; dismissing it keeps the old counterparty.
     */
    private fun switchBType() {
        if (bTypeID.isNotEmpty()) {
            AlertDialog.Builder(requireContext()).setTitle("提示")
                .setMessage("切换往来单位后，已选商品的价格信息会自动刷新").setPositiveButton(
                    "确认"
                ) { _, _ ->
                    selectBType()
                }.show()
        } else {
            selectBType()
        }
    }

    private fun selectBType() {
        startFragmentResult(
            OrganizationListFragment::class, requestBType, bundleOf(
                "VchType" to vChTypeID, "Select" to true, "CreateOrder" to true
            )
        )
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: handler,
     * counterparty, warehouse, required additional note, account when an amount is set, then each
     * line. createOrderType is 1 from the save button and 2 from posting.
     */
    private fun sure(createOrderType: Int) {
        if (eTypeID.isEmpty()) {
            toast("请填写经手人")
            return
        }
        if (bTypeID.isEmpty()) {
            toast("请填写${requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).titleText}")
            return
        }
        if (kTypeID.isEmpty()) {
            toast("请填写仓库")
            return
        }
        val additional = footer.findViewById<EditText>(R.id.et_comment).text.toString().trim()
        // orderWriteAnnex comes from the settings fetched by the view model.
        if (viewModel.orderWriteAnnex && additional.isEmpty()) {
            toast("请填写附加说明")
            return
        }
        // An amount without an account is refused; with amount 0 no account is needed.
        if (aTypeID.isEmpty() && footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble() != 0.0) {
            toast("请选收款账户")
            return
        }
        // The returns inside these forEach lambdas leave sure() itself, because forEach is inline,
        // so no request is sent once any line fails.
        adapter.mData.forEach {
            // Only pStatus 0 lines must have a price; other lines, such as pStatus 1 lines that
            // transData labels as gifts, may be priced 0. Because of else-if, a pStatus 0 line
            // with price 0 and count 0 reports only the price message.
            if (it.pStatus == 0 && it.selectPrice == 0.0) {
                toast("价格不能为0")
                return
            } else if (it.selectCount == 0.0) {
                toast("数量不能为0")
                return
            }
            // Serial checks run only with the serial feature flag on and for lines with snManCode
            // 1; a line with count 3 needs exactly 3 serials.
            val snCount = it.snDataList?.size?.toDouble() ?: 0.0
            if (decodeBool("FeatureSerialNumber") && it.snManCode == 1) {
                if (it.selectCount != snCount) {
                    ToastUtils.show(
                        "\"${it.pFullName}\"数量和序列号数量不等", requireContext(), 2
                    )
                    return
                }

                // For sale orders a serial number may belong to only one product: each line's
                // serials are compared with every line of a different pTypeID, so lines A and B
                // both holding serial X stop submission. Lines sharing a pTypeID are not compared
                // with each other.
                if (OrderTypeUtils.isSaleOrder(vChTypeID)) {
                    val snList = it.snDataList?.map { item ->
                        item.snNo
                    } ?: emptyList()
                    adapter.mData.forEach { otherPType ->
                        val otherSNList = otherPType.snDataList
                        if (otherSNList != null && otherPType.pTypeID != it.pTypeID) {
                            otherSNList.forEach { sn ->
                                if (snList.contains(sn.snNo)) {
                                    ToastUtils.show(
                                        "\"${it.pFullName}\"与\"${otherPType.pFullName}\"的序列号重复",
                                        requireContext(),
                                        2
                                    )
                                    return
                                }
                            }
                        }
                    }

                }
            }
        }
        // The first attempt sends no removeCheckFlag; if the server returns flags,
        // createOrderErrDialog resubmits with them.
        val parameter = createOrderIn(createOrderType, emptyList())
        viewModel.create(parameter)
    }

    /**
     * Gathers header fields from the views and lines from packData into a CreateOrderIn. It is
     * called by sure() and by the retry in createOrderErrDialog, so the retry sends the form as it
     * stands at that moment.
     */
    private fun createOrderIn(
        createOrderType: Int,
        removeCheckFlag: List<Int>,
    ): CreateOrderIn {
        val number = requireView().findViewById<TextView>(R.id.tv_num_create).text.toString().trim()
        val remark = footer.findViewById<EditText>(R.id.et_remark).text.toString().trim()
        val comment = footer.findViewById<EditText>(R.id.et_comment).text.toString().trim()
        val preferential = footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble()
        // With a business code the amount is cut to two decimals by keepDecimal before sending;
        // otherwise the field value is sent unchanged.
        val total: Double = if (businessCode.isNotBlank()) {
            keepDecimal(footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble(), 2).toDouble()
        } else {
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble()
        }
        // Total before preferential, summed as price × count × discount: 10 × 2 × 1.0 plus 5 × 4 ×
        // 0.5 gives 30. The preferential travels as its own field.
        var moneyTotal = 0.0
        adapter.mData.forEach {
            moneyTotal += it.selectPrice * it.selectCount * it.discount
        }

        val insertBakdly = packData()
        // The account entry carries the chosen account ID and the amount; the 2 and the empty
        // strings are passed as they stand.
        val aType = AccountEntity(2, aTypeID, total, "", "", "")

        return CreateOrderIn(
            insertBakdly,
            preferential,
            vChCodeID,
            arrayListOf(),
            aType,
            bTypeID,
            comment,
            createTime,
            createOrderType,
            eTypeID,
            kTypeID,
            moneyTotal,
            number,
            remark,
            tradeNo,
            vChTypeID,
            "",
            removeCheckFlag = removeCheckFlag.toMutableList()
        )
    }

    /**
     * Builds one submission entry per line, positional to InsertBakdlyEntity, so the argument
     * order must match its constructor. With selectPrice 5, selectCount 2, selectRate 12 and
     * discount 0.9, the values are 4.5, 5, 2, 12, 0.9, then 54.0 (price × discount × rate) and 9.0
     * (discounted amount). Further on come 60 (price × rate), 24 (count × rate) and 10
     * (undiscounted amount).
     */
    private fun packData(): ArrayList<InsertBakdlyEntity> {
        // Entries follow the list order of mData, one per line.
        val dataList = arrayListOf<InsertBakdlyEntity>()
        adapter.mData.forEach {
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

    private fun calcTotal() {
        var typeTotal = 0
        var numTotal = 0.0
        var moneyTotal = 0.0

        adapter.mData.forEach {
            numTotal = numTotal add it.selectCount
            moneyTotal = moneyTotal add mul(it.selectPrice, it.selectCount, it.discount)
        }
        typeTotal = adapter.mData.size

        requireView().findViewById<TextView>(R.id.tv_type_total).text =
            fromHtml("共 <font color='#ff5a10'>$typeTotal</font> 种商品,数量 <font color='#ff5a10'>${keepQtyDecimal(numTotal)}</font>")
        // The preferential is subtracted only while the footer is visible; with no lines the
        // footer is hidden and the preferential counts as 0.
        var discount = 0.0
        if (footer.isVisible) {
            footer.findViewById<TextViewAndEditText>(R.id.te_before_total).text =
                keepAuthAmount(moneyTotal, viewModel.auth)
            discount = footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble()
            footer.findViewById<TextViewAndEditText>(R.id.te_after_total).text =
                keepAuthAmount(sub(moneyTotal - discount), viewModel.auth)
        }
        requireView().findViewById<TextView>(R.id.tv_num_total).text = fromHtml(
            "合计：<font color='#ff5a10'>¥${
                keepAuthAmount(
                    sub(
                        moneyTotal - discount
                    ), viewModel.auth
                )
            }</font>"
        )
        // Both submit buttons are enabled and coloured as active only while at least one line
        // exists.
        if (typeTotal > 0) {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sure)
                .setBackgroundColor(getColor(R.color.draft_bg))
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_gz)
                .setBackgroundColor(getColor(R.color.gz_bg))
        } else {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_sure)
                .setBackgroundColor(getColor(R.color.not_sure_bg))
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_gz)
                .setBackgroundColor(getColor(R.color.not_gz_bg))
        }

        //销售单开启同步收款时，收款金额填为合计金额
        if (fillReceive && vChTypeID == OrderType.XSD.id) {
            // Every recalculation overwrites any typed amount with the net total, so with this
            // setting the collected amount follows the order total.
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).text =
                keepPriceDecimalToString(moneyTotal - discount)
        }
    }

    /**
     * Links view-model results to the screen; LiveData delivers each of them on the main thread.
     */
    private fun observe() {
        viewModel.orderNum.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_num_create).text = it
        }
        // Once settings arrive, the adapter gets the auth value it uses for price checks.
        viewModel.setting.observe(this) {
            adapter.setPriceCheckAuth(viewModel.auth)
        }
        viewModel.dataChange.observe(this) {
            adapter.notifyChanged()
        }
        // History prices requested by choseHistory arrive here and fill the popup list.
        viewModel.historyPrice.observe(this) {
            showHistoryPrice()
        }
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        // A successful payment stores its trade number and immediately submits as type 2, so the
        // trade number is sent with the order; an empty trade number leaves the order unsubmitted.
        viewModel.receiveMoney.observe(this) {
            if (it.tradeNo.isNotEmpty()) {
                tradeNo = it.tradeNo
                sure(2)
            }
        }

        // Answer to the pay check for edited or copied orders: true means payment is still due and
        // the payment code is scanned, false submits directly.
        viewModel.needPay.observe(this) {
            if (it) {
                jumpScan(requestReceive)
            } else {
                sure(2)
            }
        }
        // No removeCheckFlag means the order was created and the result screen opens; otherwise
        // the server flagged lines and the user must confirm before a retry.
        viewModel.createResult.observe(this) {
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
        // When orderSelectAnnex is true the comment field is disabled, leaving the remark picker
        // as the way to fill it.
        viewModel.orderSelectAnnex.observe(this.viewLifecycleOwner) {
            footer.findViewById<EditText>(R.id.et_comment).isEnabled = !it
        }
    }

    /**
     * Lists the flagged lines and, on confirm, resubmits with the server's removeCheckFlag,
     * keeping the create type via result.gz (2 when true, else 1). When checkPTypeList is null or
     * empty, the method returns before showing, so no retry happens.
     */
    private fun createOrderErrDialog(result: CreateReturnObj) {
        val tipsDialog =
            CreateOrderFailedTipsDialog("以下商品${result.obj}，请确定是否继续？")
        // Not cancelable, so the dialog closes only through its buttons.
        tipsDialog.isCancelable = false
        tipsDialog.setOnSureListener {
            val orderParam = createOrderIn(
                if (result.gz == true) 2 else 1, result.removeCheckFlag ?: emptyList()
            )
            viewModel.create(orderParam)
        }
        if (result.checkPTypeList.isNullOrEmpty()) {
            return
        }
        tipsDialog.submitData(result.checkPTypeList)
        tipsDialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }


    /**
     * Appending always reveals the footer and hides the empty view, even for an empty list. Only
     * the new lines are fetched for stock, with the given updatePrice flag; existing lines are not
     * refetched.
     */
    private fun addData(updatePrice: Boolean, dataList: ArrayList<PType>) {
        if (footer.isGone) {
            footer.isVisible = true
        }
        if (requireView().findViewById<View>(R.id.cl_create_empty).isVisible) {
            requireView().findViewById<View>(R.id.cl_create_empty).isGone = true
        }
        if (dataList.isNotEmpty()) {
            adapter.addAll(dataList)
            fetchStocks(updatePrice, dataList)
        }

        // Scrolls to index mData.size, one past the last line's index, bringing the end of the
        // list into view.
        requireView().findViewById<RecyclerView>(R.id.rv)
            .smoothScrollToPosition(adapter.mData.size)
        calcTotal()

    }

    /**
     * Turns saved order lines into PType rows. The saved unit is looked up in the unit list to
     * take its rate, name and barcode; with no match the saved name and barcode stay and the rate
     * is 1.0. Saved price, qty and discount become the selected values, and pStatus 1 gets the
     * gift label as price name, the rest the default-price label.
     */
    private fun transData(pLs: List<PTypeDetailEntity>): ArrayList<PType> {
        val dataList = arrayListOf<PType>()

        pLs.forEach {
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

    /**
     * Every stock and price fetch goes through here with the current warehouse, counterparty and
     * order type, so those must be set first.
     */
    private fun fetchStocks(updatePrice: Boolean, dataList: ArrayList<PType>) {
        viewModel.fetchStocks(updatePrice, dataList, kTypeID, bTypeID, vChTypeID)
    }

    /**
     * Applies each product's curruntUnitID unit to its selection fields, changing the given
     * objects in place; products with an empty unit list or no matching unit keep their fields.
     */
    private fun transPTypeData(it: ArrayList<PType>): ArrayList<PType> {
        val dataList = arrayListOf<PType>()
        it.forEach {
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

    /**
     * The date dialog is built once and reused, being reset to the current createTime on each
     * later opening; its callback updates createTime and the footer field.
     */
    private fun showCreateTimeDialog(
    ) {
        if (createDatePickerDialog == null) {
            createDatePickerDialog = CustomizeDatePickerDialog(
                requireContext(), createTime
            ) {
                this.createTime = it
                footer.findViewById<TextViewAndEditText>(R.id.te_date).text = createTime
            }
        } else {
            createDatePickerDialog!!.updateTime(createTime)
        }
        createDatePickerDialog?.show()
    }

    /**
     * The popup is built once, full screen (-1 is MATCH_PARENT) and focusable, and always opens on
     * the product-price tab. Dismissing it redraws the rows so a price picked inside shows in the
     * list.
     */
    private fun showPricePop() {
        if (popPrice == null) {
            popPrice = PopupWindow(popPriceView, -1, -1, true).apply {
                isTouchable = true
                isOutsideTouchable = true
                setOnDismissListener {
                    adapter.notifyChanged()
                }
            }
            popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setOnClickListener {
                choseCommodity()
            }
            // Tapping the backdrop closes the popup.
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
     * Lists only the price entries for the line's selected unit: with selectUnitID 2, entries with
     * another unitID are hidden. Picking one sets the line's price and price name and closes the
     * popup.
     */
    private fun choseCommodity() {
        val priceList = arrayListOf<PTypePrice>()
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

    /**
     * Swaps tab colours, then shows the history prices cached on pType or asks the view model for
     * them; the historyPrice observer shows them once they arrive.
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
            viewModel.fetchHistoryPrice(pType, vChTypeID, bTypeID)
        } else {
            showHistoryPrice()
        }
    }

    /**
     * Needs pType.historyPrice to be non-null, both when called from choseHistory and from the
     * observer. Picking an entry sets the line's price to its assDiscountPrice under a fixed
     * history-price name.
     */
    private fun showHistoryPrice() {
        val priceAdapter = HistoryPriceSelectAdapter(
            requireContext(), viewModel.auth, pType.historyPrice!!
        )
        popPriceView.findViewById<RecyclerView>(R.id.rv_price).adapter = priceAdapter
        priceAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val pTypePrice = pType.historyPrice!![position]
                priceAdapter.notifyDataSetChanged()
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

    /**
     * Encrypts the scanned payment code with AESCBCUtil and asks the view model to pay the amount
     * for this order number, counterparty and account; success comes back through the receiveMoney
     * observer.
     */
    private fun receiveMoney(inID: String, total: Double) {
        val code = AESCBCUtil.encrypt(inID)
        val num = requireView().findViewById<TextView>(R.id.tv_num_create).text.toString()
        val kName = requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).text
        viewModel.orderPay(
            OrderPayIn(
                total, code, num, bTypeID, kName, vChTypeID, aTypeID
            )
        )
    }

    /**
     * Clears serials and batch data on all lines; it runs when a sale order changes warehouse,
     * since those values were picked against the previous one.
     */
    private fun clearPTypeBatchAndSN() {
        if (adapter.mData.isNotEmpty()) {
            adapter.mData.forEach {
                it.snDataList = emptyList()
                it.jobNumber = ""
                it.outFactoryDate = ""
                it.usefulEndDate = ""
            }
        }
    }

    /**
     * A scanned product whose getPTypeID matches an existing line adds 1 to it, so count 2 becomes
     * 3, and the return ends the method; otherwise it becomes a new line with price refresh.
     */
    override fun addScanResultPType(pType: PType) {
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

    /**
     * Batch results go through the same unit mapping and always become new lines, without merging
     * into existing ones.
     */
    override fun addBatchPTypeList(pType: ArrayList<PType>) {
        addData(true, transPTypeData(pType))
    }

    /**
     * Caps the list at 200 lines, checked before opening the scan or list picker.
     */
    private fun checkPTypeListSize(): Boolean {
        if (adapter.mData.size >= 200) {
            toast("最多添加200个商品")
            return false
        }
        return true
    }

    /**
     * Each branch ignores a result that lacks data or its expected extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        when (requestCode) {
            requestBType -> {
                val bTypeEntity = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                val oldID = bTypeID
                bTypeID = bTypeEntity.bTypeID
                requireView().findViewById<TextViewAndEditText>(R.id.te_custom_create).text =
                    bTypeEntity.bFullName
                // Prices depend on the counterparty, so lines are refetched with price update only
                // when the ID actually changed.
                if (oldID != bTypeEntity.bTypeID) {

                    //切换往来单位需要刷新商品单价
                    if (adapter.mData.isNotEmpty()) {
                        fetchStocks(true, dataList = adapter.mData)
                    }
                }
            }

            requestWarehouse -> {
                val kTypeEntity = data.getParcelableExtra<KTypeEntity>("KType") ?: return
                val oldID = kTypeID
                kTypeID = kTypeEntity.kTypeID
                requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text =
                    kTypeEntity.kFullName
                // On a real warehouse change, sale orders drop serials and batches, then all lines
                // refetch stock; new orders also refresh prices, while edited or copied orders
                // keep theirs.
                if (oldID != kTypeEntity.kTypeID) {
                    if (adapter.mData.isNotEmpty()) {
                        if (OrderTypeUtils.isSaleOrder(vChTypeID)) {
                            clearPTypeBatchAndSN()
                        }


                        if (!viewModel.isUpdate && !viewModel.isCopyOrder) {
                            fetchStocks(true, dataList = adapter.mData)
                        } else {
                            fetchStocks(false, dataList = adapter.mData)
                        }

                    }
                }
            }

            requestCommodity, requestScan -> {
                val select = data.getParcelableArrayListExtra<PType>("PType") ?: return
                addData(dataList = transPTypeData(select), updatePrice = true)
            }

            requestAccount -> {
                val accountData = data.getParcelableExtra<SelectData>("Data") ?: return
                footer.findViewById<TextViewAndEditText>(R.id.te_account_title).text =
                    accountData.name
                aTypeID = accountData.id
                businessCode = accountData.businessCode
                // Choosing an account makes the amount editable and focuses it for entry.
                footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
                footer.findViewById<TextViewAndEditText>(R.id.te_account_total).requestFocus()
            }

            requestEType -> {
                val eTypeData = data.getParcelableExtra<SelectData>("Data") ?: return
                footer.findViewById<TextViewAndEditText>(R.id.te_emp).text =
                    eTypeData.name
                eTypeID = eTypeData.id
            }

            requestResult -> {
                // Passes the result screen's data up with code 1000 and closes this screen.
                setResultAndFinish(1000, data)
            }

            requestReceive -> {
                val inNo = data.getStringExtra("Barcode")
                val total = footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble()
                // Payment starts only with a scanned code and a nonzero amount.
                if (!inNo.isNullOrEmpty() && total != 0.0) {
                    receiveMoney(inNo, total)
                }
            }

            requestDetail -> {
                val ptypeData = data.getParcelableArrayListExtra<PType>("PType") ?: return
                // The detail screen returns the whole edited list, which replaces the current
                // lines; an empty list brings back the empty state.
                adapter.refresh(ptypeData)
                if (ptypeData.isEmpty()) {
                    footer.isVisible = false
                    requireView().findViewById<View>(R.id.cl_create_empty).isVisible = true
                }
                calcTotal()
            }

            requestSerialNumber -> {
                val selectList = data.getParcelableArrayListExtra<SNDataModel>("SnManCode") ?: return
                // Applies to the line held in pType when the picker opened; its count becomes the
                // number of serials, so picking 3 serials sets count 3.0.
                pType.snDataList = selectList
                pType.selectCount = selectList.size.toDouble()
                adapter.notifyChanged()
                calcTotal()
            }

            requestSelectRemarkResult -> {
                val remark =
                    data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey") ?: return
                // A remark without a name clears the comment field.
                footer.findViewById<EditText>(R.id.et_comment).setText(remark.mFullName ?: "")
            }
        }
    }

    /**
     * Sticky, so an order posted before this fragment registered is still delivered. It is
     * accepted only from SaleOrderDetailFragment with a matching order type, and removed so it is
     * applied once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receviceMessage(event: EventData<OrderDetailRv>?) {
        if (event?.data != null && event.key == SaleOrderDetailFragment::class.java.name) {
            if (event.data.vchType == vChTypeID) {
                EventBus.getDefault().removeStickyEvent(event)
                initUpdateOrderInfo(event.data)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(vchType: Int, parameter: Bundle = Bundle()) =
            CreateSaleOrderFragment().apply {
                arguments = Bundle().apply {
                    putAll(parameter)
                    // VchType is put after the caller's bundle, so it overrides any VchType inside
                    // parameter.
                    putInt("VchType", vchType)
                }
            }
    }
}
