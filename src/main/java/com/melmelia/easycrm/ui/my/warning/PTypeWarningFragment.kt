/*
 * Shows a paged list of warned products, with the view model doing the fetching and the fragment
 * pushing its LiveData into the adapter and the refresh layout. The first load and pull-to-refresh
 * both call fetchWarningPTypeList(true) to start from page one, while load-more calls it with
 * false to get the next page. hasNext turns load-more on or off. The refreshing and loading flags
 * only stop the layout's animations when they become false, and globalLoading shows or hides a
 * blocking loading dialog.
 */
package com.melmelia.easycrm.ui.my.warning

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentPtypeWarningBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.view.LoadingDialog

/**
 * 商品批次到期预警列表（我的 → 预警）。预警天数取自批次预警设置，默认10天。
 */
class PTypeWarningFragment : BaseViewDataBindingFragment<FragmentPtypeWarningBinding>() {

    private val viewModel by viewModels<PTypeWarningViewModel>()
    private val adapter by lazy { PTypeWarningAdapter() }
    private val loadingDialog by lazy { LoadingDialog(mContext) }

    override fun getLayoutID(): Int = R.layout.fragment_ptype_warning

    override fun initView() {
        baseBind.ivBack.setOnClickListener { mActivity.finish() }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter

        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.fetchWarningPTypeList(true)
        }
        baseBind.refreshLayout.setOnLoadMoreListener {
            viewModel.fetchWarningPTypeList(false)
        }
        observe()
    }

    override fun initData() {
        viewModel.fetchWarningPTypeList(true)
    }

    private fun observe() {
        viewModel.warningPTypeList.observe(this) {
            adapter.submitList(it)
        }
        viewModel.hasNext.observe(this) {
            baseBind.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.refreshing.observe(this) {
            // Only the end of a refresh is handled here; a true value leaves the layout as it is.
            if (!it) baseBind.refreshLayout.finishRefresh()
        }
        viewModel.loading.observe(this) {
            // Load-more is ended the same way: its animation stops when loading turns false.
            if (!it) baseBind.refreshLayout.finishLoadMore()
        }
        viewModel.globalLoading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
    }
}
