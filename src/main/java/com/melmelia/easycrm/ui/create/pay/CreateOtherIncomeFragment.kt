/*
 * Builds the screen that creates, edits or copies an order of the voucher type passed in its
 * arguments. The order is a list of account lines held by CreateOrderAccountAdapter, plus a footer
 * with the account, employee, date, remark and comment fields. init wires the views, listeners and
 * ViewModel observers, and lazyInit then loads settings and default values. A sticky EventBus
 * event can fill the form from an existing order, and picker screens return their choices through
 * onActivityResult. sure checks the form, packs it into a CreateOrderIn and passes it to the
 * ViewModel, whose result opens the result screen.
 */
package com.melmelia.easycrm.ui.create.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateOtherIncomeBinding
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
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.printTag
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import kotlinx.android.synthetic.main.fragment_create_other_income.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so instances come only from newInstance, which always puts the
 * voucher type into the arguments.
 */
class CreateOtherIncomeFragment private constructor() : VBBaseFragment< FragmentCreateOtherIncomeBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_create_other_income


    /**
     * Request codes tell the picker results apart in onActivityResult, so each one must stay
     * distinct.
     */
    private val requestCustom = 1000
    private val requestSubject = 1002
    private val requestAccount = 1003
    private val requestEType = 1004
    private val requestResult = 1005

    private val requestSelectRemarkResult=1011

    private val viewModel: CreateOtherIncomeVM by viewModels()
    private lateinit var adapter: CreateOrderAccountAdapter
    private lateinit var footer: View
    /**
     * An empty customID means no party is chosen; sure rejects that for every voucher type except
     * XJFY.
     */
    private var customID  = ""
    private var eTypeID  = ""

    private var accountID = ""
    /**
     * Starts as today, is sent as the order date, and is passed to every order number request.
     */
    private var createTime = getToday()

    /**
     * The order matters: getArgument must run before initView, which builds the adapter with
     * vChTypeID. initView must run before initEvent, which looks up views inside the inflated
     * footer.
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
        initData()
    }

    /**
     * Stays 0 for new and copied orders and is set only when an existing order is edited; sure
     * passes it into CreateOrderIn.
     */
    private var vChCodeID = 0

    private var vChTypeID = 0

    /**
     * Holds the default employee as (id, name). onActivityResult checks the empty id to decide
     * whether a chosen party's default employee fills the field.
     */
    var eType: Pair<String,String> = Pair("", "")

    /**
     * Acts only on sticky events keyed with SaleOrderDetailFragment's class name whose order has
     * the QTSR voucher type. Removing the sticky event stops it from filling the form a second
     * time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receviceMessage(eventData: EventData<OrderDetailRv>?) {
        if (eventData != null&& eventData.key == SaleOrderDetailFragment::class.java.name &&(eventData.data.vchType ==  OrderType.QTSR.id)) {
            EventBus.getDefault().removeStickyEvent(eventData)
            printTag(eventData.data)
            showUpdate(eventData.data)
        }
    }

    /**
     * For a copy, the order's code and number are not taken over, so vChCodeID stays 0 and the
     * order is saved as a new one. Every other field is copied in either case.
     */
    private fun showUpdate(result: OrderDetailRv) {
        viewModel.isCopyOrder=arguments?.getBoolean("IsCopyOrder")?:false
        if (!viewModel.isCopyOrder) {
            viewModel.update= true
            vChCodeID=result.vchCode
            tv_cost_num.text=result.number
        }
        // A null date becomes an empty createTime, while the date field is given the raw value.
        createTime= result.date ?:""
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(result.date)

        customID=result.bTypeID?:""
        te_cost_custom.setText(result.bFullName)
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).setText(result.preferential.keepPriceDecimalToString())

        result.aType?.let {
            accountID=it.aTypeID
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setText(it.aFullName)
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setText(it.total.keepPriceDecimalToString())
        }

        eTypeID= result.eTypeID?:""
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(result.eFullName)
        footer.findViewById<EditText>(R.id.et_remark).setText(result.summary)
        footer.findViewById<EditText>(R.id.et_comment).setText(result.comment)
        // Lines are added only when the order has a line list. calcTotal then runs either way, so
        // the total and the button states match the loaded data.
        result.aTypeList?.let {

                addData(transData(it))

        }
        calcTotal()
    }

    private fun getArgument() {
        vChTypeID = arguments?.getInt(VCHTYPE) ?: 0
    }

    private fun initView() {
        // The footer is inflated without a parent and attached as the wrapper's footer view. It
        // stays hidden until addData adds the first lines.
        footer = LayoutInflater.from(requireContext()).inflate(R.layout.footer_pay_create, null)
        adapter = CreateOrderAccountAdapter(vChTypeID)
        rv.layoutManager = LinearLayoutManager(requireContext())
        val rvAdapter = HeaderAndFooterWrapper(adapter)
        adapter.setParent(rvAdapter)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.hh_stock_detail_item_divder)!!
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(divider)
        rv.addItemDecoration(itemDecoration)

        rvAdapter.addFootView(footer)
        footer.visibility = View.GONE
        rv.adapter = rvAdapter
    }

    /**
     * With a missing "Update" key, getBoolean returns false, so defaults are shown. With "Update"
     * true or a copy order, the form waits for the sticky event instead.
     */
    private fun initData() {
        val update = arguments?.getBoolean("Update")
        val isCopyOrder=arguments?.getBoolean("IsCopyOrder")?:false
        if (vChTypeID==OrderType.QTSR.id){
            footer.findViewById<TextViewAndEditText>(R.id.te_preferential).visibility=View.GONE
        }
        if (vChTypeID==OrderType.QTSR.id){
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setTitleText("收款账户")
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setTitleText("收款金额")

        }

        // customID here still holds its initial value unless an event set it earlier.
        viewModel.fetchSetting(vChTypeID,customID)
        if (update == false && !isCopyOrder) {
            showDefault()
        }
    }

    /**
     * The setting helpers return (id, name) pairs. For XJFY the party name is still shown, but the
     * ID is cleared to empty.
     */
    private fun showDefault() {
        eType = getDefaultSetting(ETypeSetting, vChTypeID)
        val b = getDefaultSetting(CustomSetting, vChTypeID)
        customID = b.first
        te_cost_custom.setText(b.second)
        if (vChTypeID == OrderType.XJFY.id) {
            customID = ""
        }
        eTypeID= eType.first
        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(eType.second)
        footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(createTime)


        // The account total becomes editable only when the stored account has a non-empty ID;
        // otherwise it waits for a choice from the account picker.
        val accountInfo = decodeClass("AccountInfo",SelectData::class.java)
        if (accountInfo != null) {
            accountID = accountInfo.id
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setText(accountInfo.name)
            if (accountID.isNotEmpty()) {
                footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
            }
        }

        calcTotal()
    }

    private fun initEvent() {



        // Asks for a new order number using the current number text and createTime; the reply
        // reaches tv_cost_num through the orderNum observer.
        iv_cost_refresh.setOnClickListener {
            val value = tv_cost_num.text.toString().trim()
            viewModel.fetchOrderNum(vChTypeID, value, createTime)
        }

        te_cost_custom.setOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestCustom,
                bundleOf(
                    VCHTYPE to vChTypeID,
                    "Select" to true,
                    "CreateOrder" to true
                )
            )
        }

        // With QTSR the picker lists income subjects, otherwise accounts. Multiple choice is on,
        // and each choice comes back as a new line with a zero amount.
        tv_cost_select.setOnClickListener {
            val type = if (vChTypeID == OrderType.QTSR.id) {
                SelectFragment.Select_Income_Subject
            } else {
                SelectFragment.Select_Account
            }

            startFragmentResult(
                SelectFragment::class, requestSubject,
                bundleOf(
                    VCHTYPE to vChTypeID,
                    "Type" to type,
                    "MultipleChoice" to true
                )
            )
        }

        footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestAccount,
                bundleOf(VCHTYPE to vChTypeID, "Type" to SelectFragment.Select_Account)
            )
        }

        // The preferential amount is part of the shown total, so every edit recalculates it.
        footer.findViewById<TextViewAndEditText>(R.id.te_preferential).addTextWatcher {
            calcTotal()
        }

        footer.findViewById<TextViewAndEditText>(R.id.te_emp).setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestEType,
                bundleOf(VCHTYPE to vChTypeID, "Type" to SelectFragment.Select_EType,"IsStop" to 1)
            )
        }

        footer.findViewById<TextViewAndEditText>(R.id.te_date).setOnClickListener {
            showCreateTimeDialog()
        }

        footer.findViewById<RelativeLayout>(R.id.rlExplain).setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }

        // Both buttons run the same checks and differ only in the gzType value, 1 or 2, sent in
        // CreateOrderIn.
        tv_sure.setOnClickListener {
            sure(1)
        }

        tv_gz.setOnClickListener {
            sure(2)
        }

        adapter.mNumListener = object : CreateOrderAccountAdapter.NumListener {
            override fun numChange() {
                calcTotal()
            }
        }

        adapter.clickCallback = object : CreateOrderAccountAdapter.ClickCallback {
            // After a line is removed the total is recalculated. When the adapter has no lines
            // left, the footer is hidden again.
            override fun delete(pos: Int) {
                adapter.delete(pos)
                calcTotal()
                if (adapter.itemCount == 0) {
                    footer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Checks run in order (employee, party unless XJFY, comment when orderWriteAnnex is set, then
     * line amounts) and stop at the first failure with a toast.
     */
    private fun sure(gzType: Int) {

        if (eTypeID.isEmpty()) {
            toast("请填写经手人")
            return
        }


        if (vChTypeID != OrderType.XJFY.id) {
            if (customID.isEmpty()) {
                toast("请填写${te_cost_custom.getTitleText()}")
                return
            }
        }

        val comment = footer.findViewById<EditText>(R.id.et_comment).text.toString().trim()
        if (viewModel.orderWriteAnnex) {
            if (comment.isEmpty()) {
                toast("请填写附加说明")
                return
            }
        }


        var totalCost = 0.0

        // Example: lines of 50.0 and 0.0 add 50.0, then the second line shows the zero-amount
        // toast and stops. totalCost sums only the lines, while calcTotal's shown total also adds
        // the preferential amount.
        for (i in adapter.mData) {
            totalCost += i.total
            if (i.total == 0.0) {
                toast("金额不能为0")
                return
            }
        }

        val costNum = tv_cost_num.text.toString()
        val remark = footer.findViewById<EditText>(R.id.et_remark).text.toString().trim()
        val preferential = footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble()
        val accountList = packData()

        // A single settlement entry with usedType 2, built from the chosen accountID and the
        // amount typed in the footer.
        val account =AccountEntity(2, accountID,  footer.findViewById<TextViewAndEditText>(R.id.te_account_total).toDouble(),"", "", "")


        // The arguments are positional, so their order must match CreateOrderIn's constructor.
        val  input = CreateOrderIn(
            ArrayList(),
            preferential,
            vChCodeID,
            accountList,
            account,
            customID,
            comment,
            createTime,
            gzType,
            eTypeID,
            "",
            totalCost,
            costNum,
            remark,
            "",
            vChTypeID,
            "",
            removeCheckFlag = mutableListOf()
        )

        viewModel.create(input)
    }

    /**
     * Sets usedType directly on the adapter's own entries: 1 for SKD and FKD, otherwise 2. The
     * returned list holds those same objects.
     */
    private fun packData() :ArrayList<AccountEntity>{
        val list = ArrayList<AccountEntity>()
        adapter.mData.forEach {
            if (vChTypeID == OrderType.SKD.id || vChTypeID == OrderType.FKD.id) {
                it.usedType = 1
            } else {
                it.usedType = 2
            }
            list.add(it)
        }

        return list
    }

    /**
     * Example: lines of 100.0 and 20.5 with a preferential of 0 show 120.5. Both buttons are
     * enabled only while at least one line exists, and the colors change with that state.
     */
    @SuppressLint("SetTextI18n")
    private fun calcTotal() {
        val list = adapter.mData
        var cost = 0.0
        for (i in list) {
            cost += i.total
        }

        cost += footer.findViewById<TextViewAndEditText>(R.id.te_preferential).toDouble()

        val size = list.size

        tv_num_total.text = "账户合计：<font color='#ff5a10'>¥${cost.keepPriceDecimal()}</font>".fromHtml()

        if (size > 0) {
            tv_sure.isEnabled = true
            tv_sure.setBackgroundColor(getColor(R.color.draft_bg))

            tv_gz.isEnabled = true
            tv_gz.setBackgroundColor(getColor(R.color.gz_bg))
        } else {
            tv_sure.isEnabled = false
            tv_sure.setBackgroundColor(getColor(R.color.not_sure_bg))

            tv_gz.isEnabled = false
            tv_gz.setBackgroundColor(getColor(R.color.not_gz_bg))
        }
    }

    /**
     * Most observers use the fragment as lifecycle owner. orderSelectAnnex uses
     * viewLifecycleOwner.
     */
    private fun observe() {
        viewModel.orderNum.observe(this, Observer { t ->
            tv_cost_num.text = t
        })

        viewModel.dataChange.observe(this, Observer { t ->
            adapter.notifyChanged()
        })

        viewModel.loading.observe(this, Observer { t ->
            if (t) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        })

        // The result screen's reply comes back under requestResult, which passes it on and closes
        // this screen.
        viewModel.createResult.observe(this, Observer { t ->
            startFragmentResult(
                CreateOrderResultFragment::class, requestResult,
                bundleOf("Result" to t)
            )
        })

        // While orderSelectAnnex is true, the comment cannot be typed and can only be filled from
        // the remark picker.
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner,Observer {
            footer.findViewById<EditText>(R.id.et_comment).isEnabled=!it
        })

    }

    /**
     * The dialog is built once and reused. Later openings only update its time.
     */
    private var createDatePickerDialog: CustomizeDatePickerDialog? = null
    private fun showCreateTimeDialog() {
        if (createDatePickerDialog == null) {
            // Picking a date updates createTime and the date field, then asks for a new order
            // number for that date, based on the last number.
            createDatePickerDialog = CustomizeDatePickerDialog(requireContext(), createTime) {
                createTime = it
                footer.findViewById<TextViewAndEditText>(R.id.te_date).setText(createTime)

                val num = viewModel.orderNum.value
                viewModel.fetchOrderNum(vChTypeID, num ?: "", createTime)

            }
        } else {
            createDatePickerDialog?.updateTime(createTime)
        }
        createDatePickerDialog?.show()
    }

    /**
     * The footer is shown on every call, even for an empty list, but an empty list never touches
     * the adapter.
     */
    private fun addData(list: ArrayList<AccountEntity>) {
        if (footer.visibility == View.GONE) {
            footer.visibility = View.VISIBLE
        }
        if (list.isNotEmpty()) {
            adapter.addAll(list)
        }
    }

    /**
     * Copies the entries into an ArrayList, the type addData requires. The entries themselves are
     * the same objects.
     */
    private fun transData(list: List<AccountEntity>): ArrayList<AccountEntity> {
        val newList = ArrayList<AccountEntity>()

        list.forEach {
            newList.add(it)
        }
        return newList
    }

    /**
     * A null intent is ignored for every request code, and resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }

        if (requestCode == requestCustom) {
            // Fills the employee from the party's default only when no default employee setting
            // exists, then stores the party.
            val custom = data.getParcelableExtra<BTypeEntity>("BType") ?: return
            if (eType.first.isEmpty()) {
                eTypeID = custom.defaultInput
                footer.findViewById<TextViewAndEditText>(R.id.te_emp)
                    .setText(custom.defaultInputName)
            }
            customID = custom.bTypeID
            te_cost_custom.setText(custom.bFullName)
        } else if (requestCode == requestSubject) {

            val dataList = data.getParcelableArrayListExtra<SelectData>("DataList") ?: return
            if (dataList.isEmpty()) {
                return
            }

            val list = ArrayList<AccountEntity>()
            dataList.forEach {
                // New lines start with usedType 1 and a 0.0 amount, so each must be given an
                // amount before sure accepts the order.
                list.add(AccountEntity(1, it.id, 0.0,it.name, "", "", ""))
            }
            addData(list)

        } else if (requestCode == requestAccount) {
            val d = data.getParcelableExtra<SelectData>("Data") ?: return
            footer.findViewById<TextViewAndEditText>(R.id.te_account_title).setText(d.name)
            accountID = d.id
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).setETEnable(true)
            footer.findViewById<TextViewAndEditText>(R.id.te_account_total).requestFocus()
        } else if (requestCode == requestEType) {
            val d = data.getParcelableExtra<SelectData>("Data") ?: return
            footer.findViewById<TextViewAndEditText>(R.id.te_emp).setText(d.name)
            eTypeID = d.id
        }else if (requestCode == requestResult) {
            setResultAndFinish(1000,data)
        } else if (requestCode==requestSelectRemarkResult){
            // Sets the comment to the chosen entry's full name, or empty text when that name is
            // null.
            val entity = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
            if (entity != null){
                val comment = footer.findViewById<EditText>(R.id.et_comment)
                comment.setText(entity.mFullName?:"")
            }
        }
    }

    companion object {
        private const val VCHTYPE = "VchType"

        /**
         * The caller's bundle is copied first and VchType is written last, so the caller's extras
         * cannot override the voucher type.
         */
        @JvmStatic
        fun newInstance(
            vchType: Int,
            bundle: Bundle = Bundle()
        ): CreateOtherIncomeFragment {
            return CreateOtherIncomeFragment().apply {
                arguments = Bundle().apply {
                    putAll(bundle)
                    putInt(VCHTYPE, vchType)
                }
            }
        }
    }
}
