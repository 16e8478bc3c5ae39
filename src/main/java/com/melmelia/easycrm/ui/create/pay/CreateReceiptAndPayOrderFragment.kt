/*
 * Builds a screen for creating a receipt or payment voucher: the user picks a customer or
 * supplier, settlement accounts, unsettled orders, a handler, a date and remarks, then saves it as
 * a draft or posts it through CreateReceiptAndPayOrderVM. Picker screens open with request codes,
 * and their results come back in onActivityResult, which rewrites the view model's accounts or
 * orders lists and then fires accountState or orderState. The observers refresh the adapters, show
 * or hide sections and recompute totals through calcTotal. An order to edit or copy arrives as a
 * sticky EventBus event, which switches the view model from NEW to UPDATE or COPY and fills in the
 * fields. submit validates the input and compares the account total with the order total before
 * creating the voucher.
 */
package com.melmelia.easycrm.ui.create.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCreateReceiptAndPayBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.CreateOrderResultFragment
import com.melmelia.easycrm.ui.create.select.SelectAccountFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.create.select.SelectUnsettledOrderFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.util.CustomSetting
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.ETypeSetting
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.isSupplier
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The two adapters hold the view model's lists, so every change is made to those lists and
 * followed by a notify or a state update.
 */
class CreateReceiptAndPayOrderFragment :
    BaseViewDataBindingFragment<FragmentCreateReceiptAndPayBinding>() {

    override fun getLayoutID(): Int {
        return R.layout.fragment_create_receipt_and_pay
    }

    /**
     * Scoped to this fragment, so the entered data lives as long as the fragment instance.
     */
    private val viewModel: CreateReceiptAndPayOrderVM by viewModels()

    /**
     * Sticky, so an event posted before register in onStart is still delivered. The event is
     * removed and applied only when it comes from SaleOrderDetailFragment and its vchType matches
     * this screen; any other event stays in the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receviceMessage(event: EventData<OrderDetailRv?>?) {
        if (null != event?.data && event.key == SaleOrderDetailFragment::class.java.name) {
            if (event.data!!.vchType == viewModel.vchType) {
                EventBus.getDefault().removeStickyEvent(event)
                updateOrder(event.data)
            }
        }
    }

    private lateinit var accountAdapter: CreateReceiveAndPayOrderAccountAdapter
    private lateinit var orderAdapter: CreateReceiveAndPayOrderDocumentsAdapter
    /**
     * Built lazily, on the first loading emission, when mActivity is already set.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    companion object {
        private const val VCHTYPE = "VchType"
        /**
         * These codes route picker results in onActivityResult, so each one must be unique.
         */
        private const val requestCustom = 1000
        private const val requestOrder = 1002
        private const val requestAccount = 1003
        private const val requestEType = 1004
        private const val requestResult = 1005
        private const val requestSelectRemarkResult = 1011

        /**
         * The caller's bundle is copied first and VCHTYPE is written last, so a VchType key
         * already in the bundle is replaced by the vchType parameter.
         */
        @JvmStatic
        fun newInstance(vchType: Int, bundle: Bundle = Bundle())
                : CreateReceiptAndPayOrderFragment {
            val fragment = CreateReceiptAndPayOrderFragment()
            fragment.arguments = Bundle().apply {
                putAll(bundle)
                putInt(VCHTYPE, vchType)
            }
            return fragment
        }
    }


    override fun initModel() {
        // Without arguments the type falls back to 0.
        viewModel.vchType = arguments?.getInt(VCHTYPE) ?: 0
    }

    override fun initView() {
        initList()
        onClick()
        observe()
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers any pending sticky order event, and the matching unregister in
        // onStop stops delivery while the screen is not visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyInit() {
        super.lazyInit()
        viewModel.fetchSetting()
        // Defaults are applied only in NEW state, so they never overwrite fields filled from an
        // order being edited or copied.
        if (viewModel.state == CreateReceiptAndPayOrderVM.State.NEW) {
            showDefault()
        }
    }

    private fun updateOrder(orderDetail: OrderDetailRv?) {
        // The IsCopyOrder argument picks COPY. Only UPDATE sets the update flag, which is later
        // passed to the result screen.
        val copyOrder = arguments?.getBoolean("IsCopyOrder")
            ?: false
        if (copyOrder) {
            viewModel.state = CreateReceiptAndPayOrderVM.State.COPY
        } else {
            viewModel.state = CreateReceiptAndPayOrderVM.State.UPDATE
            viewModel.update = true
        }
        viewModel.detail = orderDetail
        // The detail is stored even when null, but the fields are filled only for a non-null
        // order.
        orderDetail?.run {
            initUpdateOrder(orderDetail)
        }

    }

    private fun initList() {
        accountAdapter = CreateReceiveAndPayOrderAccountAdapter(viewModel.accounts)
        baseBind.rvAccount.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = accountAdapter
        }
        orderAdapter = CreateReceiveAndPayOrderDocumentsAdapter(viewModel.orders)
        baseBind.rvOrder.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = orderAdapter
        }

        baseBind.teCustom.setTitleText(if (isSupplier(viewModel.vchType)) "供应商" else "客户")
        // Each section starts hidden; onAccountsChange and onOrdersChange show a section once its
        // list has items.
        baseBind.llFooter.visibility = View.GONE
        baseBind.llAccounts.visibility = View.GONE
        baseBind.llFooter.visibility = View.GONE
        baseBind.llOrder.visibility = View.GONE
    }

    private fun initUpdateOrder(result: OrderDetailRv) {
        // Only UPDATE takes over the voucher code, number and date. COPY keeps the new ones, so
        // saving a copy produces a separate voucher.
        if (viewModel.state == CreateReceiptAndPayOrderVM.State.UPDATE) {
            viewModel.vchCode = result.vchCode
            viewModel.orderNum.value = result.number
            viewModel.createDate = result.date ?: ""
        }
        viewModel.vchType = result.vchType
        viewModel.bTypeID = result.bTypeID ?: ""
        viewModel.eTypeID = result.eTypeID ?: ""
        baseBind.teCustom.setText(result.bFullName)
        baseBind.tePreferential.setText(keepPriceDecimalToString(result.preferential))
        baseBind.teEmp.setText(result.eFullName)
        baseBind.teDate.setText(viewModel.createDate)
        baseBind.etRemark.setText(result.summary)
        baseBind.etComment.setText(result.comment)
        // Lists are appended to, not replaced. The state update makes the observers notify the
        // adapters and recompute totals.
        result.aTypeList?.run {
            viewModel.accounts.addAll(this)
            LiveDataUtils.update(viewModel.accountState)
        }
        result.balanceList?.run {
            viewModel.orders.addAll(this)
            LiveDataUtils.update(viewModel.orderState)
        }
    }



    /**
     * Holds the default handler as an (id, name) pair from showDefault. While its id is empty,
     * picking a customer also fills in that customer's default handler.
     */
    var eType: Pair<String, String> = Pair("", "")
    private fun onClick() {
        baseBind.ivRefresh.setThrottleOnClickListener {
            val tvNumText = baseBind.tvNum.text.toString()
            // The number is refreshed only when one is already shown.
            if (tvNumText.isNotEmpty()) {
                viewModel.fetchOrderNum(viewModel.vchType, tvNumText)
            }
        }
        baseBind.teCustom.setThrottleOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestCustom,
                bundleOf(
                    "VchType" to viewModel.vchType,
                    "Select" to true,
                    "CreateOrder" to true
                )
            )
        }
        baseBind.tvSelectAccount.setThrottleOnClickListener {
            // A copy is handed to the picker, so the view model's list changes only when a result
            // comes back.
            val accounts = ArrayList<AccountEntity>()
            accounts.addAll(viewModel.accounts)
            SelectAccountFragment.startFragment(
                requireActivity(),
                this,
                requestAccount,
                viewModel.vchType,
                accounts
            )
        }
        baseBind.tvSelectOrder.setThrottleOnClickListener {
            // Unsettled orders belong to a customer, so the picker is blocked until bTypeID is
            // set.
            if (viewModel.bTypeID.isEmpty()) {
                ToastUtils.show(
                    "请选择${if (isSupplier(viewModel.vchType)) "供应商" else "客户"}",
                    mContext
                )
                return@setThrottleOnClickListener
            }
            val balances = ArrayList<SFBalanceEntity>()
            balances.addAll(viewModel.orders)
            // Sums only the account amounts, without the preferential value that getAccountTotal
            // adds; for example, accounts of 100 and 50 pass 150.
            var total = 0.0
            for (account in viewModel.accounts) {
                total = add(total, account.total)
            }

            SelectUnsettledOrderFragment.startFragment(
                mActivity,
                this, requestOrder, viewModel.vchType, viewModel.bTypeID, total, balances
            )
        }
        baseBind.tePreferential.run {
            // The preferential value is part of the account total, so every edit recomputes the
            // totals.
            addTextWatcher {
                calcTotal()
            }
        }
        baseBind.teEmp.setThrottleOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestEType,
                bundleOf(
                    "VchType" to viewModel.vchType,
                    "Type" to SelectFragment.Select_EType, "IsStop" to 1
                )
            )
        }
        baseBind.teDate.setThrottleOnClickListener {
            showCreateTimeDialog()
        }

        baseBind.tvSure.setThrottleOnClickListener {
            submit(CreateReceiptAndPayOrderVM.CreateType.DRAFT)
        }
        baseBind.tvGz.setThrottleOnClickListener {
            submit(CreateReceiptAndPayOrderVM.CreateType.POST)
        }
        baseBind.rlExplain.setThrottleOnClickListener {
            startFragmentResult(SelectRemarkFragment::class, requestSelectRemarkResult, Bundle())
        }

        // Adapter callbacks, such as inline amount edits or removals, update section visibility
        // and totals.
        accountAdapter.setOnDataChange {
            onAccountsChange()
        }
        orderAdapter.setOnDataChange {
            onOrdersChange()
        }


    }

    private fun showDefault() {
        // 1002: default handler, 1000: default customer/supplier
        eType = getDefaultSetting(ETypeSetting, viewModel.vchType)
        val bType = getDefaultSetting(CustomSetting, viewModel.vchType)

        // A default is applied only when both the id and the name are non-empty.
        if (bType.first.isNotEmpty() && bType.second.isNotEmpty()) {
            viewModel.bTypeID = bType.first
            baseBind.teCustom.setText(bType.second)
        }

        if (eType.first.isNotEmpty() && eType.second.isNotEmpty()) {
            viewModel.eTypeID = eType.first
            baseBind.teEmp.setText(eType.second)
        }
        baseBind.teDate.setText(viewModel.createDate)
        // Also disables the save buttons while no account is selected.
        calcTotal()
    }

    /**
     * Checks run in order: handler, customer, a required comment when orderWriteAnnex is set, and
     * non-zero account amounts. With no order amount the voucher is created at once. Otherwise,
     * accounts of 100 plus a preferential of 10 give 110; against orders of 120, POST is refused
     * and DRAFT asks for confirmation, while a total of 120 or more creates the voucher.
     */
    private fun submit(type: CreateReceiptAndPayOrderVM.CreateType) {
        if (viewModel.eTypeID.isEmpty()) {
            ToastUtils.show("请填写经手人", mContext)
            return
        }
        if (viewModel.bTypeID.isEmpty()) {
            ToastUtils.show("请填写${baseBind.teCustom.getTitleText()}", mContext)
            return
        }

        val comment = baseBind.etComment.text.toString().trim()
        if (viewModel.orderWriteAnnex && comment.isEmpty()) {
            toast("请填写附加说明")
            return
        }

        for (account in viewModel.accounts) {
            // Exact comparison with zero, so any non-zero amount, including a negative one,
            // passes.
            if (account.total == 0.0) {
                ToastUtils.show("金额不能为0", mContext)
                return
            }
        }

        val accountTotal = getAccountTotal()
        val orderTotal = getOrderTotal()
        if (orderTotal == 0.0) {
            viewModel.createOrder(
                type,
                baseBind.etRemark.text.toString().trim()  ,
                comment,
                parseDoubleSafety(baseBind.tePreferential.text)
            )
            return
        }

        if (accountTotal < orderTotal) {
            when (type) {
                CreateReceiptAndPayOrderVM.CreateType.POST -> {
                    ToastUtils.show("单据结算金额超过了可分配总金额（账户结算金额）", mContext, 2)
                }
                CreateReceiptAndPayOrderVM.CreateType.DRAFT -> {
                    tipsDraft()
                }
                else -> {

                }
            }
        } else {
            viewModel.createOrder(
                type,
                baseBind.etRemark.text.toString().trim()  ,
                comment,
                parseDoubleSafety(baseBind.tePreferential.text)
            )
        }
    }

    /**
     * The remark, comment and preferential are read again when the user confirms, so edits made
     * while the dialog is open are used. "否" only closes the dialog.
     */
    private fun tipsDraft() {
        AlertDialog.Builder(mContext)
            .setTitle("提示")
            .setMessage("单据结算金额超过了可分配的总金额（账户结算金额），是否继续？")
            .setPositiveButton("是") { _, _ ->
                viewModel.createOrder(
                    CreateReceiptAndPayOrderVM.CreateType.DRAFT,
                    baseBind.etRemark.text.toString().trim()  ,
                    baseBind.etComment.text.toString().trim() ,
                    parseDoubleSafety(baseBind.tePreferential.text)
                )
            }
            .setNegativeButton("否") { _, _ ->

            }
            .show()
    }


    /**
     * 计算总价
     */
    private fun calcTotal() {
        // Totals are shown as HTML with an accent color. The buttons depend only on whether any
        // account is selected, not on orders.
        val accountTotal = getAccountTotal()
        val orderTotal = getOrderTotal()

        baseBind.tvNumTotal.text = fromHtml("账户合计：<font color='#ff5a10'>¥${keepPriceDecimal(accountTotal)}</font>")
        baseBind.tvSettledOrderTotal.text =
            fromHtml("按单结算合计：<font color='#ff5a10'>¥${keepPriceDecimal(orderTotal)}</font>")
        if (viewModel.accounts.size > 0) {
            baseBind.tvSure.isEnabled = true
            baseBind.tvSure.setBackgroundColor(getColor(R.color.draft_bg))
            baseBind.tvGz.isEnabled = true
            baseBind.tvGz.setBackgroundColor(getColor(R.color.gz_bg))
        } else {
            baseBind.tvSure.isEnabled = false
            baseBind.tvSure.setBackgroundColor(getColor(R.color.not_sure_bg))
            baseBind.tvGz.isEnabled = false
            baseBind.tvGz.setBackgroundColor(getColor(R.color.not_gz_bg))
        }
    }

    /**
     * Uses the add helper on each account amount, then adds the preferential value; 100 + 50 with
     * "5" entered gives 155, and unparsable text counts as 0.
     */
    private fun getAccountTotal(): Double {
        var total = 0.0
        for (account in viewModel.accounts) {
            total = add(total, account.total)
        }
        return add(total, parseDoubleSafety(baseBind.tePreferential.text))
    }

    /**
     * Sums the settled amount, jieTotal, of each chosen order.
     */
    private fun getOrderTotal(): Double {
        var total = 0.0
        for (order in viewModel.orders) {
            total = add(total, order.jieTotal)
        }
        return total
    }

    private fun observe() {
        viewModel.orderNum.observe(this) {
            baseBind.tvNum.text = it
        }

        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Opens the result screen under requestResult; its returned data is passed up in
        // onActivityResult.
        viewModel.createResult.observe(this) {
            CreateOrderResultFragment.startFragment(this, requestResult, it, viewModel.update)
        }

        viewModel.gzAuth.observe(viewLifecycleOwner) {
            baseBind.tvGz.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.hasSettledOrderAuth.observe(viewLifecycleOwner) {
            if (it) {
                baseBind.tvSettledOrderTotal.visibility = View.VISIBLE
                baseBind.tvSelectOrder.visibility = View.VISIBLE
            } else {
                baseBind.tvSettledOrderTotal.visibility = View.GONE
                baseBind.tvSelectOrder.visibility = View.GONE
            }
        }

        // accountState and orderState only signal a change; their value is unused and the lists
        // are read directly.
        viewModel.accountState.observe(viewLifecycleOwner) {
            accountAdapter.notifyDataSetChanged()
            onAccountsChange()
        }

        viewModel.orderState.observe(viewLifecycleOwner) {
            orderAdapter.notifyDataSetChanged()
            onOrdersChange()
        }

        // When orderSelectAnnex is true the comment can't be typed, but the remark picker can
        // still set it.
        viewModel.orderSelectAnnex.observe(viewLifecycleOwner) {
            baseBind.etComment.isEnabled = !it
        }

    }

    private fun onAccountsChange() = if (viewModel.accounts.isNotEmpty()) {
        baseBind.llAccounts.visibility = View.VISIBLE
        baseBind.llFooter.visibility = View.VISIBLE
        calcTotal()
    } else {
        baseBind.llAccounts.visibility = View.GONE
        baseBind.llFooter.visibility = View.GONE
        calcTotal()
    }

    private fun onOrdersChange() = if (viewModel.orders.isNotEmpty()) {
        baseBind.llOrder.visibility = View.VISIBLE
        calcTotal()
    } else {
        baseBind.llOrder.visibility = View.GONE
        calcTotal()
    }

    private var createDatePickerDialog: CustomizeDatePickerDialog? = null

    /**
     * The dialog is created once and reused, each time moved to the current createDate. Picking a
     * date stores it, shows it and asks the view model for an order number with the new date and
     * the current number.
     */
    private fun showCreateTimeDialog() {
        val dialog = createDatePickerDialog
        if (dialog != null) {
            dialog.updateTime(viewModel.createDate)
        } else {
            createDatePickerDialog = CustomizeDatePickerDialog(
                requireContext(),
                viewModel.createDate
            ) {
                viewModel.createDate = it
                baseBind.teDate.setText(it)
                viewModel.fetchOrderNum(viewModel.vchType, viewModel.orderNum.value ?: "")
            }
        }
        createDatePickerDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored whatever the result code.
        if (data == null) return;
        when (requestCode) {
            requestResult -> {
                // Passes the result screen's data up to this screen's caller and closes.
                setResultAndFinish(Activity.RESULT_OK, data)
            }
            requestCustom -> {
                val customerEntity: BTypeEntity = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                // Changing to a different customer clears the chosen orders and refreshes the
                // order section; the first pick, with no previous bTypeID, keeps them.
                if (viewModel.bTypeID.isNotEmpty() && viewModel.bTypeID != customerEntity.bTypeID) {
                    viewModel.orders.clear()
                    LiveDataUtils.update(viewModel.orderState)
                }

                // The customer's default handler replaces the current handler whenever no default
                // handler came from settings, including one the user picked earlier.
                if (eType.first.isEmpty()) {
                    viewModel.eTypeID = customerEntity.defaultInput
                    baseBind.teEmp.setText(customerEntity.defaultInputName)
                }
                viewModel.bTypeID = customerEntity.bTypeID
                val customerName = requireView().findViewById<TextViewAndEditText>(R.id.te_custom)
                customerName.setText(customerEntity.bFullName)
            }
            requestOrder -> {
                val orders = data.getParcelableArrayListExtra<SFBalanceEntity>("Orders") ?: return
                // An empty returned list is ignored, so the current selection stays.
                if (orders.isNotEmpty()) {
                    viewModel.orders.clear()
                    viewModel.orders.addAll(orders)
                    LiveDataUtils.update(viewModel.orderState)
                }

            }
            requestAccount -> {
                val accounts = data.getParcelableArrayListExtra<AccountEntity>("Accounts") ?: return
                // As with orders, only a non-empty list replaces the accounts, and then the totals
                // are recomputed through accountState.
                if (accounts.isNotEmpty()) {
                    viewModel.accounts.clear()
                    viewModel.accounts.addAll(accounts)
                    LiveDataUtils.update(viewModel.accountState)
                }
            }
            requestEType -> {
                // The picker's SelectData carries the handler's name for display and its id for
                // submission.
                val emp = data.getParcelableExtra<SelectData?>("Data") ?: return
                baseBind.teEmp.setText(emp.name)
                viewModel.eTypeID = emp.id
            }
            requestSelectRemarkResult -> {
                //备注
                val entity = data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")
                // A missing note entity leaves the comment unchanged; a null name clears it.
                entity?.run {
                    baseBind.etComment.setText(this.mFullName ?: "")
                }
            }
        }
    }

    /**
     * Null, empty or malformed text becomes 0.0 through the caught exception; "12.5" gives 12.5
     * and "" gives 0.0.
     */
    private fun parseDoubleSafety(str: String?): Double {
        return try {
            str?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

}
