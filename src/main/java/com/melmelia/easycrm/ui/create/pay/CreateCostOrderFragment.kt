/*
 * Builds the screen for creating, editing or copying a cost or payment voucher whose kind comes
 * from an integer voucher type. newInstance stores that type in the arguments, and init builds a
 * list of account rows plus a footer form. lazyInit then adjusts labels and visibility for the
 * type and fills in defaults. Picker screens are opened with request codes, and onActivityResult
 * writes the chosen ids and names back into fields. A sticky event can refill the form from an
 * existing order. sure validates the form and hands a CreateOrderIn to the view model. calcTotal
 * refreshes the total and the button state after every change to rows or discount.
 */
package com.melmelia.easycrm.ui.create.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateCostBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.util.CustomSetting
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.isSupplier
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.printTag
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创建 现金费用 往来费用
 */
class CreateCostOrderFragment private constructor() : VBBaseFragment<FragmentCreateCostBinding>() {
    /**
     * Created on the first open only; later opens reuse it and push the current createTime into it
     * through updateTime.
     */
    private var createDatePickerDialog: CustomizeDatePickerDialog? = null
    /**
     * Stays 0 for a new or copied order and is set from the loaded order only when editing; it
     * goes into CreateOrderIn unchanged.
     */
    private var vChCodeID = 0
    /**
     * Request codes that onActivityResult uses to tell apart the picker screens started through
     * startFragmentResult.
     */
    private val requestCustom = 1000
    private val requestSubject = 1002
    private val requestAccount = 1003
    private val requestEType = 1004
    private val requestResult = 1005
    private val requestSelectRemarkResult = 1011
    /**
     * Read in getArgument before initView runs, because the adapter is built with it; it also
     * decides labels, hidden rows, the picker kind and each row's usedType.
     */
    private var vChTypeID = 0
    /**
     * An empty string means nothing is chosen. sure rejects an empty eTypeID, and an empty bTypeID
     * unless the type is XJFY; aTypeID is not checked there.
     */
    private var bTypeID = ""
    private var eTypeID = ""
    private var aTypeID = ""


    /**
     * Starts as today. It is replaced by the date dialog or a loaded order, and is sent both to
     * fetchOrderNum and in the created order.
     */
    private var createTime = getToday()

    private lateinit var adapter: CreateOrderAccountAdapter
    /**
     * Only showDefault sets this default handler pair. When an order is edited it stays ("", ""),
     * so picking a counterpart for YBFY then also replaces the handler.
     */
    private var eType: Pair<String, String> = Pair("", "")
    /**
     * Inflated in initView and kept hidden until addData first adds rows; any access before
     * initView throws, because the field is lateinit.
     */
    private lateinit var footer: View

    /**
     * 修改或复制订单时 回填订单数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receviceMessage(eventData: EventData<OrderDetailRv>?) {
        // Reacts only to events keyed by SaleOrderDetailFragment's class name whose vchType
        // matches this screen. Because the event is sticky, it is removed here so it refills one
        // form only.
        if (eventData != null && eventData.key == SaleOrderDetailFragment::class.java.name && eventData.data.vchType == vChTypeID) {
            EventBus.getDefault().removeStickyEvent(eventData)//清除事件，这样其他地方就不会收到sticky事件了
            printTag(eventData.data)
            showUpdate(eventData.data)
        }
    }

    private fun showUpdate(result: OrderDetailRv) {
        // When copying, vChCodeID stays 0 and the number field is left alone. Only an edit sets
        // the update flag and takes over the order's id and number.
        viewModel.isCopyOrder = arguments?.getBoolean("IsCopyOrder") ?: false
        if (!viewModel.isCopyOrder) {
            viewModel.update = true
            vChCodeID = result.vchCode
            requireView().findViewById<TextView>(R.id.tv_cost_num).text = result.number
        }
        // A null date becomes an empty string in createTime, while the date field is given the raw
        // value.
        createTime = result.date ?: ""
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(result.date)
        bTypeID = result.bTypeID ?: ""
        requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).setText(result.bFullName)
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).setText(keepPriceDecimalToString(result.preferential))
        // When the order has no settlement account, aTypeID and the account fields keep their
        // current values.
        result.aType?.let {
            aTypeID = it.aTypeID
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setText(it.aFullName)
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setText(keepAmountDecimalToString(it.total))
        }
        eTypeID = result.eTypeID ?: ""
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(result.eFullName)
        footer.findViewById<EditText>(R.id.et_remark).setText(result.summary)
        footer.findViewById<EditText>(R.id.et_comment).setText(result.comment)
        // A null list adds nothing and leaves the footer hidden. A non-null list, even an empty
        // one, makes the footer visible through addData.
        result.aTypeList?.let {
            addData(transData(it))
        }
        calcTotal()
    }

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel by viewModels<CreateCostOrderVM>()

    /**
     * The order matters: the voucher type must be read before the adapter is built, and the
     * adapter and footer must exist before initEvent attaches listeners to them.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        getArgument()
        initView()
        initEvent()
        observe()
    }

    override fun getLayoutId() = R.layout.fragment_create_cost

    /**
     * Form setup that needs settings and defaults happens here, not in init.
     */
    override fun lazyInit() {
        super.lazyInit()
        initData()
    }

    private fun getArgument() {
        arguments?.let {
            vChTypeID = it.getInt(VCHTYPE)
        }
    }

    private fun initView() {
        footer = LayoutInflater.from(requireContext()).inflate(R.layout.footer_pay_create, null)
        adapter = CreateOrderAccountAdapter(vChTypeID)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
        val wrapper = HeaderAndFooterWrapper(adapter)
        adapter.setParent(wrapper)
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            // The non-null assertion throws if the divider drawable cannot be loaded.
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.hh_stock_detail_item_divder
                )!!
            )
        })
        wrapper.addFootView(footer)
        // Hidden until a row exists. The delete callback hides it again when the last row goes.
        footer.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = wrapper
    }

    private fun initData() {
        val update = arguments?.getBoolean("Update") ?: false
        val copy = arguments?.getBoolean("IsCopyOrder") ?: false
        // The field is labelled counterpart for YBFY; for the other types, isSupplier picks
        // between supplier and customer.
        if (vChTypeID == OrderType.YBFY.id) {
            requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).setTitleText("往来单位")
        } else {
            requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom)
                .setTitleText(if (isSupplier(vChTypeID)) "供应商" else "客户")
        }
        // Discount is hidden for YBFY and XJFY, the account rows for SKD, FKD and XJFY, and the
        // counterpart field for XJFY. XJFY therefore loses all three.
        if (vChTypeID == OrderType.YBFY.id || vChTypeID == OrderType.XJFY.id) {
            footer.findViewById<TextViewAndEditText>(R.id.te_preferential).visibility = View.GONE
        }
        if (vChTypeID == OrderType.SKD.id || vChTypeID == OrderType.FKD.id || vChTypeID == OrderType.XJFY.id) {
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).visibility = View.GONE
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).visibility = View.GONE
        }
        if (vChTypeID == OrderType.XJFY.id) {
            requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).visibility = View.GONE
        }
        // For a new order bTypeID is still empty at this call, because showDefault runs after it,
        // unless an edit event has already filled it.
        viewModel.fetchSetting(vChTypeID, bTypeID)
        if (!update && !copy) {
            showDefault()
        }
    }

    private fun showDefault() {//显示默认
        // The empty Pair receiver is unused. Only the destructured stored default for this type
        // replaces bTypeID and the shown name.
        Pair("", "").let {
            var (id, name) = getDefaultSetting(CustomSetting, vChTypeID)
            bTypeID = id
            requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).setText(name)
        }
        // XJFY hides the counterpart field, so the default id is cleared and sure does not require
        // one.
        if (vChTypeID == OrderType.XJFY.id) {
            bTypeID = ""
        }
        eType = getDefaultSetting(ETypeSetting, vChTypeID)
        eTypeID = eType.first
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(eType.second)
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(createTime)
        // The stored account is loaded only when the account row is visible, that is, not for SKD,
        // FKD or XJFY. The amount field is enabled only when the stored id is non-empty.
        if (footer.findViewById<TextViewAndEditText>(R.id.te_account_title).visibility == View.VISIBLE) {//不可toDouble()
            val data =
                decodeClass("AccountInfo", SelectData::class.java)
            if (data != null) {
                aTypeID = data.id
                footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setText(data.name)
                if (aTypeID.isNotEmpty()) {
                    footer.findViewById<TextViewAndEditText>(R.id.te_account_total)
                        .setETEnable(true)
                }
            }
        }
        calcTotal()
    }


    private fun initEvent() {
        // Sends the current number and date to the view model. The new number comes back through
        // the orderNum observer.
        requireView().findViewById<ImageView>(R.id.iv_cost_refresh).setOnClickListener {
            viewModel.fetchOrderNum(
                vChTypeID,
                requireView().findViewById<TextView>(R.id.tv_cost_num).text.toString().trim(),
                createTime
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).setOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class,
                requestCustom,
                bundleOf(
                    Pair("VchType", vChTypeID),
                    Pair("Select", true),
                    Pair("CreateOrder", true)
                )
            )
        }
        // YBFY and XJFY pick cost subjects; every other type picks accounts. Several can be
        // chosen, and each becomes a row under requestSubject.
        requireView().findViewById<SuperTextView>(R.id.tv_cost_select).setOnClickListener {
            val type =
                if (vChTypeID == OrderType.YBFY.id || vChTypeID == OrderType.XJFY.id) {
                    SelectFragment.Select_Cost_Subject
                } else {
                    SelectFragment.Select_Account
                }
            startFragmentResult(
                SelectFragment::class,
                requestSubject,
                bundleOf(
                    Pair("VchType", vChTypeID),
                    Pair("Type", type),
                    Pair("MultipleChoice", true)
                )
            )//多选
        }
        // Picks a single settlement account. The result enables the amount field in
        // onActivityResult.
        footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestAccount,
                bundleOf(
                    Pair("VchType", vChTypeID),
                    Pair("Type", SelectFragment.Select_Account)
                )
            )//不可多选
        }
        // Any edit to the discount changes the displayed total, so it is recomputed on each text
        // change.
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).addTextWatcher {
            calcTotal()
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestEType,
                bundleOf(
                    Pair("VchType", vChTypeID),
                    Pair("Type", SelectFragment.Select_EType),
                    Pair("IsStop", 1)
                )
            )
        }
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setOnClickListener {
            showCreateTimeDialog()
        }
        footer.findViewById<RelativeLayout>(R.id.rlExplain).setThrottleOnClickListener {//选择附加说明
            startFragmentResult(
                SelectRemarkFragment::class, requestSelectRemarkResult, Bundle()
            )
        }
        // tv_sure passes 1 and tv_gz passes 2. The number is forwarded unchanged as a field of
        // CreateOrderIn; calcTotal disables both buttons while there are no rows.
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener { sure(1) }
        requireView().findViewById<TextView>(R.id.tv_gz).setOnClickListener { sure(2) }
        adapter.mNumListener = object : CreateOrderAccountAdapter.NumListener {
            override fun numChange() {
                calcTotal()
            }
        }

        adapter.clickCallback = object : CreateOrderAccountAdapter.ClickCallback {//删除
            // Removing the last row hides the footer, and calcTotal has already disabled both
            // buttons by then.
            override fun delete(pos: Int) {
                adapter.delete(pos)
                calcTotal()
                if (adapter.getItemCount() == 0) {
                    footer.visibility = View.GONE
                }
            }
        }
    }

    private fun sure(type: Int) {
        // The checks run in order: handler, then counterpart (skipped for XJFY), then a required
        // comment when orderWriteAnnex is set, then each row. The first failure shows a toast and
        // sends nothing.
        if (eTypeID.isEmpty()) {
            toast("请填写经手人")
            return
        }
        if (vChTypeID != OrderType.XJFY.id) {
            if (bTypeID.isEmpty()) {
                toast("请填写${requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom).titleText}")
                return
            }
        }
        val comment = footer.findViewById<EditText>(R.id.et_comment).text.toString().trim()
        if (viewModel.orderWriteAnnex && comment.isEmpty()) {
            toast("请填写附加说明")
            return
        }
        // The total sums the rows only. With rows 30 and 20 and a discount of 5, calcTotal shows
        // 55, but this sends total 50 and preferential 5 separately. A row of 0, as in 50 and 0,
        // stops the loop with a toast.
        var total = 0.00
        adapter.mData.forEach {
            total += it.total
            if (it.total == 0.00) {
                toast("金额不能为0")
                return
            }
        }
        // The settlement account entry is built even when its rows are hidden. aTypeID then stays
        // empty unless an edited order supplied one.
        val createOrderIn = CreateOrderIn(
            arrayListOf(),
            footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble(),
            vChCodeID,
            packData(),//现金银行
            AccountEntity(
                2,
                aTypeID,
                footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble(),
                "",
                "",
                ""
            ),
            bTypeID,
            comment,
            createTime,
            type,
            eTypeID,
            "",
            total,
            requireView().findViewById<TextView>(R.id.tv_cost_num).text.toString(),
            footer.findViewById<EditText>(R.id.et_remark).text.toString().trim(),
            "",
            vChTypeID,
            "",
            removeCheckFlag = mutableListOf()
        )
        viewModel.create(createOrderIn)
    }

    /**
     * Sets usedType directly on the adapter's row objects, so the rows on screen change too. SKD
     * and FKD get 1 and every other type gets 2.
     */
    private fun packData(): ArrayList<AccountEntity> {//按单据类型设置账户用途
        val list = arrayListOf<AccountEntity>()
        adapter.mData.forEach {
            if (vChTypeID == OrderType.SKD.id || vChTypeID == OrderType.FKD.id) {
                it.usedType = 1
            } else {//其他
                it.usedType = 2
            }
            list.add(it)
        }
        return list
    }

    //底部结算时 s合计= 优惠+账户合计
    private fun calcTotal() {
        // Sums the row amounts and the discount. For example, rows of 100 and 20.5 with a discount
        // of 10 show 130.5, formatted by keepPriceDecimal. Both buttons are enabled and coloured
        // only while at least one row exists.
        var total: Double = adapter.mData.sumOf { it.total }
        total += footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble()
        val num = adapter.mData.size
        requireView().findViewById<TextView>(R.id.tv_num_total).text =
            fromHtml("账户合计：<font color='#ff5a10'>¥${keepPriceDecimal(total)}</font>")
        if (num > 0) {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sure).setBackgroundColor(
                getColor(
                    this@CreateCostOrderFragment, R.color.draft_bg
                )
            )
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_gz)
                .setBackgroundColor(getColor(this@CreateCostOrderFragment, R.color.gz_bg))
        } else {
            requireView().findViewById<TextView>(R.id.tv_sure).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_sure).setBackgroundColor(
                getColor(
                    this@CreateCostOrderFragment, R.color.not_sure_bg
                )
            )
            requireView().findViewById<TextView>(R.id.tv_gz).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_gz).setBackgroundColor(
                getColor(
                    this@CreateCostOrderFragment, R.color.not_gz_bg
                )
            )
        }
    }

    private fun observe() {
        // Fills the number after a refresh, after a date change or from the view model.
        viewModel.orderNum.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_cost_num).text = it
        }
        viewModel.dataChange.observe(this) {
            adapter.notifyChanged()
        }
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // Opens the result screen; when it returns, the requestResult branch finishes this screen.
        viewModel.createResult.observe(this) {
            startFragmentResult(CreateOrderResultFragment::class, requestResult, bundleOf(Pair("Result", it)))
        }
        // When the view model requires comments to come from the picker, the comment field is
        // locked; SelectRemarkFragment can still fill it.
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            footer.findViewById<EditText>(R.id.et_comment).isEnabled = !it
        }
    }

    private fun showCreateTimeDialog() {
        if (createDatePickerDialog == null) {
            // Picking a date stores it, shows it and asks for a number for the new date, passing
            // the current number or an empty string.
            createDatePickerDialog =
                CustomizeDatePickerDialog(requireContext(), createTime, {
                    createTime = it
                    footer.findViewById<TextViewAndEditText>(R.id.te_date)
                        .setText(createTime)
                    viewModel.fetchOrderNum(vChTypeID, viewModel.orderNum.value ?: "", createTime)
                })
        } else {
            createDatePickerDialog?.updateTime(createTime)
        }
        createDatePickerDialog?.show()
    }

    private fun addData(list: ArrayList<AccountEntity>) {
        // The footer is shown even when the list is empty, so refilling from an order with an
        // empty row list still reveals the form.
        if (footer.visibility == View.GONE) {
            footer.visibility = View.VISIBLE
        }
        if (list.isNotEmpty()) {
            adapter.addAll(list)
        }
    }

    /**
     * Copies into a new ArrayList, but the elements are the same objects as in the source list.
     */
    private fun transData(list: List<AccountEntity>): ArrayList<AccountEntity> {
        val list2 = arrayListOf<AccountEntity>()
        list.forEach {
            list2.add(it)
        }
        return list2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored. Each branch also returns early if its expected
        // extra is missing.
        if (data == null) return
        if (requestCode == requestCustom) {
            val bTypeEntity: BTypeEntity =
                data.getParcelableExtra("BType") ?: return
            // For YBFY with no default handler set, the counterpart's default input handler fills
            // the handler.
            if (vChTypeID == OrderType.YBFY.id && eType.first.isEmpty()) {
                eTypeID = bTypeEntity.defaultInput
                footer.findViewById<TextViewAndEditText>(R.id.te_emp)
                    .setText(bTypeEntity.defaultInputName)
            }
            bTypeID = bTypeEntity.bTypeID
            requireView().findViewById<TextViewAndEditText>(R.id.te_cost_custom)
                .setText(bTypeEntity.bFullName)//直接显示
        } else if (requestCode == requestSubject) {
            val list =
                data.getParcelableArrayListExtra<SelectData>("DataList") ?: return
            if (list.isNotEmpty()) {
                val list2 = arrayListOf<AccountEntity>()
                list.forEach {
                    // New rows start at 0.0, so sure rejects them until amounts are typed.
                    // Choosing the same item twice adds two rows, since nothing here filters
                    // duplicates.
                    list2.add(AccountEntity(1, it.id, 0.0, it.name, "", "", ""))
                }
                addData(list2)
            }
        } else if (requestCode == requestAccount) {
            val selectData: SelectData = data.getParcelableExtra("Data") ?: return
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title)
                .setText(selectData.name)
            aTypeID = selectData.id
            // The amount field is enabled only once an account is chosen, and focus moves there so
            // the amount can be typed next.
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total)
                .requestFocus()
        } else if (requestCode == requestEType) {
            val entity: SelectData = data.getParcelableExtra("Data") ?: return
            footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(entity.name)
            eTypeID = entity.id
        } else if (requestCode == requestResult) {
            // Forwards the result screen's data with code 1000 and leaves this screen.
            setResultAndFinish(1000, data)
        } else if (requestCode == requestSelectRemarkResult) {
            // Fills the comment with the chosen remark's name, or an empty string when that name
            // is null.
            data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")?.let { it ->
                //摘要类型名称
                footer.findViewById<EditText>(R.id.et_comment).setText(it.mFullName ?: "")
            }
        }
    }

    companion object {
        /**
         * The same key is used when writing in newInstance and when reading in getArgument.
         */
        private const val VCHTYPE = "VchType"

        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle()) =
            CreateCostOrderFragment().apply {
                arguments = Bundle().apply {
                    putAll(bundle)
                    putInt(VCHTYPE, vchType)
                }
            }
    }
}
