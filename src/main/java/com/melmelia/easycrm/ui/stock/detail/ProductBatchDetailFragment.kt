/*
 * Shows the batches of one product held in one warehouse, loaded by ProductBatchDetailVM from the
 * PTypeID and KTypeID that startFragment puts in the arguments. The view model fills its
 * batchDetail list and signals batchDetailState; the fragment then toggles the empty view and
 * redraws the adapter. Product and warehouse names arrive separately as LiveData. The costing
 * right also comes from the view model and is pushed into the adapter before a redraw, so rows
 * rebind with the current right.
 */
package com.melmelia.easycrm.ui.stock.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentProductBatchDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment

/**
 * 批次明细：某商品在某仓库中各批次的库存（批号、生产日期、有效期、数量、单价、金额）
 */
class ProductBatchDetailFragment : BaseViewDataBindingFragment<FragmentProductBatchDetailBinding>() {

    private val viewModel: ProductBatchDetailVM by viewModels()

    // The adapter shows the view model's own list; it is only notified, never refilled.
    private val adapter by lazy { ProductBatchDetailAdapter(viewModel.batchDetail) }

    override fun getLayoutID(): Int = R.layout.fragment_product_batch_detail

    override fun initModel() {
        // These must be in place before initData's first fetch; an absent key leaves an empty
        // string.
        viewModel.pTypeID = arguments?.getString(PTYPE_ID) ?: ""
        viewModel.kTypeID = arguments?.getString(KTYPE_ID) ?: ""
    }

    override fun initView() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        initRefresh()
        observe()
    }

    override fun initData() {
        // Raising refreshing before the first call lets the observer show the refresh animation
        // during the initial load.
        viewModel.refreshing.value = true
        viewModel.getBatchDetail(true)
    }

    private fun initRefresh() {
        baseBind.srl.setEnableAutoLoadMore(false)
        // Load-more starts disabled and only the hasNext observer turns it on, so a result with no
        // further page never offers one.
        baseBind.srl.setEnableLoadMore(false)
        baseBind.srl.setOnRefreshListener { viewModel.getBatchDetail(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.getBatchDetail(false) }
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
        viewModel.pTypeName.observe(this) {
            baseBind.tvProduct.text = "商品：$it"
        }
        viewModel.kTypeName.observe(this) {
            baseBind.tvStock.text = "仓库：$it"
        }
        viewModel.costingAuth.observe(this) {
            // Without the costing right the adapter masks price and amount.
            adapter.setCostingAuth(it ?: 0)
            adapter.notifyDataSetChanged()
        }
        viewModel.batchDetailState.observe(this) {
            // GONE removes the empty view from the layout entirely while rows are shown.
            baseBind.llEmpty.visibility =
                if (viewModel.batchDetail.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val KTYPE_ID = "KTypeID"

        @JvmStatic
        fun startFragment(fragment: Fragment, pTypeID: String, kTypeID: String) {
            // Both ids are needed by the server; an empty one opens nothing.
            if (pTypeID.isEmpty() || kTypeID.isEmpty()) return
            val bundle = Bundle()
            bundle.putString(PTYPE_ID, pTypeID)
            bundle.putString(KTYPE_ID, kTypeID)
            // requireActivity throws if the fragment is not attached, so this must be called while
            // it is.
            val intent = Intent(fragment.requireActivity(), ContainerActivity::class.java)
            intent.putExtra("fragment", ProductBatchDetailFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }
}
