/*
 * Shows the purchase document rows for one supplier as a paged list, where tapping a row opens the
 * document detail. The fragment copies its arguments into the view model, binds the list, and
 * starts the first load through loadFirstPage, which pull-to-refresh also uses. The firstPage flag
 * tells the data observer whether to replace the rows or append them. A single refreshing value
 * from the view model closes both the refresh header and the load-more footer. A later page that
 * comes back empty, or a pull after the last page, marks the list as complete.
 */
package com.melmelia.easycrm.ui.report.purchase

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetDlyMemoEntity
import com.melmelia.easycrm.databinding.FragmentUnitPurchaseDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 单位进货统计 → 进货明细：一个供应商在所选日期和筛选条件下的进货单据行，点击进入单据详情
 */
class UnitPurchaseDetailFragment : VBBaseFragment<FragmentUnitPurchaseDetailBinding>() {

    private val viewModel by viewModels<UnitPurchaseDetailVM>()

    /**
     * True while the first page is being loaded, so its rows replace the list instead of being
     * appended.
     */
    private var firstPage = true

    private val adapter by lazy {
        object : CommonAdapter<GetDlyMemoEntity>(
            requireContext(),
            R.layout.item_unit_purchase_detail,
            arrayListOf()
        ) {
            override fun convert(holder: ViewHolder, t: GetDlyMemoEntity, position: Int) {
                showData(holder, t)
            }
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Arguments go before loading so the first request uses these filters. The observers are
        // also registered before any result arrives.
        getArgs()
        initView()
        observe()
        loadFirstPage()
    }

    private fun getArgs() {
        val args = arguments ?: Bundle()
        viewModel.bTypeID = args.getString("BTypeID") ?: ""
        viewModel.beginDate = args.getString("BeginDate") ?: ""
        viewModel.endDate = args.getString("EndDate") ?: ""
        viewModel.pTypeID = args.getString("PTypeID") ?: ""
        viewModel.kTypeID = args.getString("KTypeID") ?: ""
        viewModel.eTypeID = args.getString("ETypeID") ?: ""
        val name = args.getString("BFullName") ?: ""
        mBinding.tvTitle.text = if (name.isEmpty()) "进货明细" else name
        mBinding.tvDate.text = "日期：${viewModel.beginDate} 至 ${viewModel.endDate}"
    }

    private fun initView() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        mBinding.tvBack.setOnClickListener { requireActivity().finish() }
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        mBinding.rv.adapter = adapter
        // The next page loads only when the user pulls the footer; it does not start by itself
        // when the list reaches its end.
        mBinding.srl.setEnableAutoLoadMore(false)
        mBinding.srl.setOnRefreshListener { loadFirstPage() }
        mBinding.srl.setOnLoadMoreListener {
            // This flag must be cleared before the request, so the next emission is appended
            // instead of replacing the rows.
            firstPage = false
            viewModel.getMoreData()
            // getMoreData sends nothing after the last page; loading then never starts, so the
            // footer is closed here.
            if (viewModel.refreshing.value != true) {
                it.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun loadFirstPage() {
        firstPage = true
        // Clears any "no more data" state left by an earlier empty page, so load-more works again
        // after a refresh.
        mBinding.srl.setNoMoreData(false)
        viewModel.getFirstData()
    }

    private fun observe() {
        viewModel.data.observe(viewLifecycleOwner) { list ->
            if (firstPage) adapter.datas.clear()
            val rows = list ?: arrayListOf()
            adapter.datas.addAll(rows)
            adapter.notifyDataSetChanged()
            // This check runs after the append, so the empty view shows only when the list has no
            // rows at all, not merely when this page was empty.
            mBinding.llEmpty.visibility = if (adapter.datas.isEmpty()) View.VISIBLE else View.GONE
            // A later page that brings nothing means the list is complete.
            if (!firstPage && rows.isEmpty()) mBinding.srl.setNoMoreData(true)
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            // The same flag covers refresh and load-more, so both indicators are closed whichever
            // one was running.
            if (!it) {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }
        }
    }

    private fun showData(holder: ViewHolder, t: GetDlyMemoEntity) {
        // The permission is read from the view model each time a row is bound, so rows bound after
        // it changes use the new value.
        val auth = viewModel.priceCheckAuth
        holder.setText(R.id.tv_order_number, t.number)
        // Red-word (reversed) documents show their number in red.
        holder.setTextColor(
            R.id.tv_order_number,
            if (t.rowFontColor == "T") ColorUtils.getColor(R.color.red_total)
            else ColorUtils.getColor(R.color.black3)
        )
        holder.setText(R.id.tv_date, t.date)
        // The user code is added in brackets only when it is present. For example, "Tea" with code
        // "A01" shows as "商品：Tea(A01)", and with no code it shows as "商品：Tea".
        val code = if (t.pUserCode.isNullOrEmpty()) "" else "(${t.pUserCode})"
        holder.setText(R.id.tv_ptype, "商品：${t.pFullName}$code")
        holder.setText(R.id.tv_etype, "经手人：${t.eFullName}")
        // Quantity, price and amount are converted to Double before the shared formatters apply
        // decimal places and the price permission.
        holder.setText(R.id.tv_qty, "数量：${t.qty.toDouble().keepQtyDecimal()}")
        holder.setText(R.id.tv_price, "单价：${t.price.toDouble().keepAuthPrice(auth)}")
        holder.setText(R.id.tv_total, "金额：${t.total.toDouble().keepAuthAmount(auth)}")
        holder.itemView.setOnClickListener {
            startOrderDetailFragment(t.vchType, t.vchCode)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_unit_purchase_detail
}
