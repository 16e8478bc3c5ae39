/*
 * Lets the user pick unsettled documents to settle against a receipt or payment voucher, then
 * returns them to the caller. startFragment packs the voucher type, partner id, voucher amount and
 * the balances already chosen into a bundle and opens ContainerActivity for a result. initModel
 * unpacks these into SelectUnsettledOrderVM and seeds selectedOrderMap, keyed by document number.
 * The view model loads pages into orderList, which the adapter reads directly, while LiveData
 * observers redraw the rows, toggle load-more and show or hide the loading dialog. Ticking rows
 * edits selectedOrderMap, and sure() returns its values under ORDERS.
 */
package com.melmelia.easycrm.ui.create.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.databinding.FragmentUnsettledOrderBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.view.LoadingDialog

/**
 * 收款单/付款单选择要结算的未结清单据。已选单据和本次结算金额以"Orders"返回。
 */
class SelectUnsettledOrderFragment : BaseViewDataBindingFragment<FragmentUnsettledOrderBinding>() {

    /**
     * Bundle keys shared by startFragment and initModel. Only ORDERS is public, so the caller can
     * read the result extra with the same key.
     */
    companion object {
        private const val VCHTYPE = "VchType"
        private const val BTYPE_ID = "BTypeID"
        private const val TOTAL = "Total"
        private const val BALANCES = "Balances"
        const val ORDERS = "Orders"

        /**
         * @param vchType 收款单或付款单
         * @param bTypeID 往来单位
         * @param total 本单的收/付款金额
         * @param balances 已选的结算单据
         */
        fun startFragment(
            activity: Activity,
            fragment: Fragment,
            requestCode: Int,
            vchType: Int,
            bTypeID: String,
            total: Double,
            balances: ArrayList<SFBalanceEntity>
        ) {
            // The balances passed in become the starting selection, so a second visit to this
            // screen shows the earlier picks still ticked.
            val bundle = Bundle().apply {
                putInt(VCHTYPE, vchType)
                putString(BTYPE_ID, bTypeID)
                putDouble(TOTAL, total)
                putParcelableArrayList(BALANCES, balances)
            }
            // The target fragment is named by its class name, with its arguments nested as a
            // Bundle extra. The "fragment" and "bundle" keys must match what ContainerActivity
            // reads.
            val intent = Intent(activity, ContainerActivity::class.java).apply {
                putExtra("fragment", SelectUnsettledOrderFragment::class.java.name)
                putExtra("bundle", bundle)
            }
            // The result goes to the given fragment's onActivityResult with requestCode. The
            // activity is used only as the Intent's context.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private val viewModel by viewModels<SelectUnsettledOrderVM>()
    /**
     * The adapter holds the same list object as viewModel.orderList, so the view model has to
     * change that list in place. If the view model assigned a new list, the adapter would keep
     * showing the old one.
     */
    private val adapter by lazy { SelectUnsettledOrderAdapter(viewModel.orderList) }
    private val loadingDialog by lazy { LoadingDialog(mContext) }
    /**
     * Used only for the heading line. It is not changed here and is not sent back.
     */
    private var accountTotal = 0.0

    override fun getLayoutID(): Int = R.layout.fragment_unsettled_order

    override fun initModel() {
        // With no arguments every field takes its default: type 0, an empty partner id, amount 0.0
        // and no preselection.
        val args = arguments ?: Bundle()
        viewModel.vchType = args.getInt(VCHTYPE, 0)
        viewModel.bTypeID = args.getString(BTYPE_ID, "")
        accountTotal = args.getDouble(TOTAL, 0.0)
        // Keyed by document number, so a balance passed twice keeps only its last entry.
        args.getParcelableArrayList<SFBalanceEntity>(BALANCES)?.forEach {
            viewModel.selectedOrderMap[it.number] = it
        }
    }

    override fun initView() {
        // Any type other than FKD is labelled as a receipt amount.
        val isPay = viewModel.vchType == OrderType.FKD.id
        baseBind.tvTitle.text = "选择结算单据"
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        baseBind.etSearch.hint = "单据编号"
        baseBind.etSearch.addOnEditorActionListener { search() }
        baseBind.tvAccountTotal.text =
            "${if (isPay) "付款金额" else "收款金额"}：￥${keepAmountDecimalToString(accountTotal)}"

        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        // The entity object itself is stored. A settlement amount edited later in the list
        // therefore appears in the running total and in the returned result.
        adapter.onSelected = { selected, entity ->
            if (selected) {
                viewModel.selectedOrderMap[entity.number] = entity
            } else {
                viewModel.selectedOrderMap.remove(entity.number)
            }
            showSelectedTotal()
        }

        // Pull-to-refresh calls the load with true and load-more calls it with false. A search and
        // the first load also pass true.
        baseBind.srl.setOnRefreshListener { viewModel.getSFBalanceList(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.getSFBalanceList(false) }
        baseBind.tvSure.setOnClickListener { sure() }
        observe()
    }

    override fun initData() {
        showSelectedTotal()
        // loading is set before the request so the dialog shows at once. The loading observer
        // dismisses it when the value turns false.
        viewModel.loading.value = true
        viewModel.getSFBalanceList(true)
    }

    private fun search() {
        viewModel.number = baseBind.etSearch.text.trim()
        viewModel.loading.value = true
        viewModel.getSFBalanceList(true)
    }

    private fun observe() {
        // The emitted value is not used. Any emission means orderList has changed, so all rows are
        // redrawn and the empty view follows the list size.
        viewModel.listState.observe(this) {
            adapter.notifyDataSetChanged()
            baseBind.llEmpty.visibility =
                if (viewModel.orderList.isEmpty()) View.VISIBLE else View.GONE
        }
        // The emitted value is ignored, and the sum is recomputed from selectedOrderMap instead.
        viewModel.balanceTotal.observe(this) {
            showSelectedTotal()
        }
        viewModel.hasNext.observe(this) {
            baseBind.srl.setEnableLoadMore(it)
        }
        // Both finish calls run on false, so whichever of refresh or load-more was in progress
        // stops its spinner.
        viewModel.refreshing.observe(this) {
            if (!it) {
                baseBind.srl.finishRefresh()
                baseBind.srl.finishLoadMore()
            }
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
    }

    /**
     * 合计已选单据的本次结算金额（结算金额可在列表中修改，确定时以最新值为准）
     */
    private fun showSelectedTotal() {
        // Sums jieTotal over the selected entries. For example, two picks of 100.5 and 20 show as
        // 2 orders with 120.5, formatted by keepAmountDecimalToString.
        var total = 0.0
        viewModel.selectedOrderMap.values.forEach { total += it.jieTotal }
        baseBind.tvBalanceTotal.text =
            "已选${viewModel.selectedOrderMap.size}单，结算：￥${keepAmountDecimalToString(total)}"
    }

    private fun sure() {
        // The map's values are copied into an ArrayList so they can go into a Parcelable list
        // extra. An empty selection still returns RESULT_OK with an empty list.
        val orders = ArrayList<SFBalanceEntity>(viewModel.selectedOrderMap.values)
        val intent = Intent().apply {
            putParcelableArrayListExtra(ORDERS, orders)
        }
        setResultAndFinish(Activity.RESULT_OK, intent)
    }
}
