/*
 * Shows the per-line income, cost and gross profit of one bill, identified by the date, VchType
 * and VchCode that startFragment puts in the arguments. The arguments are copied into
 * CommoditySalesCostDetailVM, whose fetch method fills its own list. The adapter shows that same
 * list and is redrawn whenever commoditySalesCostState fires. The pull-to-refresh layout is driven
 * only by the view model's refreshing, loading and hasNext flags, so the fragment holds no paging
 * state of its own.
 */
package com.melmelia.easycrm.ui.report.salecost

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentCommoditySalesCostDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.modulebase.toast.ToastUtils

/**
 * 销售成本表 → 成本明细：一张单据各商品行的收入、成本与毛利
 */
class CommoditySalesCostDetailFragment :
    BaseViewDataBindingFragment<FragmentCommoditySalesCostDetailBinding>() {

    private val viewModel: CommoditySalesCostDetailVM by viewModels()

    /**
     * Lazy, so it is built when initView first attaches it, from the view model's list object
     * itself; later fetches appear once the adapter is notified.
     */
    private val adapter by lazy { CommoditySalesCostDetailAdapter(viewModel.commoditySalesCostDetail) }

    override fun getLayoutID(): Int = R.layout.fragment_commodity_sales_cost_detail

    override fun initModel() {
        // The view model needs these before initData's first fetch; a missing key leaves an empty
        // date or a zero code.
        viewModel.date = arguments?.getString(DATE) ?: ""
        viewModel.vchType = arguments?.getInt(VCH_TYPE) ?: 0
        viewModel.vchCode = arguments?.getInt(VCH_CODE) ?: 0
    }

    override fun initView() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        // Loading more starts switched off; the hasNext observer turns it on once the view model
        // reports another page.
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableLoadMore(false)
        baseBind.srl.setOnRefreshListener { viewModel.fetchCommoditySalesCostDetail(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.fetchCommoditySalesCostDetail(false) }
        observe()
    }

    override fun initData() {
        // Setting refreshing first makes the observer play the refresh animation during the
        // initial load. fetch(true) is the refresh path and fetch(false) the load-more path.
        viewModel.refreshing.value = true
        viewModel.fetchCommoditySalesCostDetail(true)
    }

    private fun observe() {
        viewModel.refreshing.observe(this) {
            if (it) baseBind.srl.autoRefreshAnimationOnly() else baseBind.srl.finishRefresh()
        }
        viewModel.loading.observe(this) {
            if (!it) baseBind.srl.finishLoadMore()
        }
        viewModel.hasNext.observe(this) {
            baseBind.srl.setEnableLoadMore(it)
        }
        viewModel.tips.observe(this) {
            if (!it.isNullOrEmpty()) ToastUtils.show(it, mContext)
        }
        viewModel.commoditySalesCostState.observe(this) {
            // The cost right arrives with each page, so it is read again before redrawing.
            adapter.costAuth = viewModel.costAuth
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val DATE = "Date"
        private const val VCH_TYPE = "VchType"
        private const val VCH_CODE = "VchCode"

        @JvmStatic
        fun startFragment(fragment: Fragment, date: String, vchType: Int, vchCode: Int) {
            val bundle = Bundle()
            bundle.putString(DATE, date)
            bundle.putInt(VCH_TYPE, vchType)
            bundle.putInt(VCH_CODE, vchCode)
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", CommoditySalesCostDetailFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }
}
