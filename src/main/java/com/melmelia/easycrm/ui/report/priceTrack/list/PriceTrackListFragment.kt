/*
 * Shows a paged price track list for one product and one business unit, opened in
 * ContainerActivity through startFragment with both ids in a bundle. initModel copies the
 * arguments into PriceTrackListViewModel, initView wires the refresh layout, observers and
 * RecyclerView, and initData asks for page 0. The adapter is given the view model's dataList, so
 * the state observer only needs to redraw, while the refreshing, loading and hasNext LiveData
 * drive the refresh layout.
 */
package com.melmelia.easycrm.ui.report.priceTrack.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentPriceTrackListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener

class PriceTrackListFragment : BaseViewDataBindingFragment<FragmentPriceTrackListBinding>() {

    companion object {
        const val P_TYPE_ID = "PTypeID"
        const val B_TYPE_ID = "BTypeID"

        /**
         * 开启价格轨迹 fragment
         * @param fragment 源 fragment
         * @param bTypeID 往来单位 id
         * @param pTypeID 商品 id
         */
        fun startFragment(fragment: Fragment, bTypeID: String, pTypeID: String) {
            val bundle = Bundle().apply {
                putString(B_TYPE_ID, bTypeID)
                putString(P_TYPE_ID, pTypeID)
            }
            // The fragment's class name and its arguments travel as the "fragment" and "bundle"
            // extras of the ContainerActivity intent.
            val intent = Intent(fragment.context, ContainerActivity::class.java).apply {
                putExtra("fragment", PriceTrackListFragment::class.java.name)
                putExtra("bundle", bundle)
            }
            fragment.startActivity(intent)
        }

    }

    override fun getLayoutID() = R.layout.fragment_price_track_list

    private val viewModel by viewModels<PriceTrackListViewModel>()

    /**
     * Lazy so viewModel is created first; the adapter receives the same list instance that
     * handlerResult clears and fills.
     */
    private val adapter by lazy { PriceTrackListAdapter(viewModel.dataList) }

    override fun initModel() {
        // Missing arguments fall back to empty ids rather than null.
        viewModel.pTypeId = arguments?.getString(P_TYPE_ID) ?: ""
        viewModel.bTypeId = arguments?.getString(B_TYPE_ID) ?: ""
    }

    override fun initView() {
        initEvent()
        initObserver()
        initAdapter()
    }

    private fun initAdapter() {
        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
        baseBind.rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
    }

    override fun initData() {
        // Setting refreshing first starts the refresh animation through the observer registered in
        // initView.
        viewModel.refreshing.value = true
        viewModel.getPriceTrack(true)
    }

    private fun initObserver() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) baseBind.refreshLayout.autoRefreshAnimationOnly()
            else baseBind.refreshLayout.finishRefresh()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) baseBind.refreshLayout.autoLoadMoreAnimationOnly()
            else baseBind.refreshLayout.finishLoadMore()
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            baseBind.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            // Checked on every state change, so an empty first page shows the no-data view and a
            // later response with rows hides it.
            baseBind.llNoData.visibility = if (viewModel.dataList.isEmpty()) View.VISIBLE else View.INVISIBLE
            // Copied before notifyDataSetChanged so rebound rows use the costingAuth of the latest
            // response.
            adapter.costingAuth = viewModel.costingAuth
            adapter.notifyDataSetChanged()
        }
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener { mActivity.finish() })
        baseBind.refreshLayout.apply {
            // Load-more runs only on an explicit pull-up; each pull calls getPriceTrack(false) for
            // the next page.
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(true)
            setOnLoadMoreListener {
                viewModel.getPriceTrack(false)
            }
            setOnRefreshListener {
                viewModel.getPriceTrack(true)
            }
        }
    }
}
