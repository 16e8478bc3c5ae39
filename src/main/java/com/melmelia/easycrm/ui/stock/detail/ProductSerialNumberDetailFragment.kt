/*
 * Lists the serial numbers of one product currently in stock in one warehouse, using
 * ProductSerialNumberDetailVM. The view model gets PTypeID and KTypeID from the arguments and
 * fills its snManCodeList. Header labels for product, warehouse and stock count follow separate
 * LiveData fields, and server messages appear as toasts. serialNumberState triggers a full redraw
 * of the adapter, which shows the view model's list itself. The spinner and paging follow the
 * refreshing, loading and hasNext flags.
 */
package com.melmelia.easycrm.ui.stock.detail

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentProductSerialNumberDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.modulebase.toast.ToastUtils

/**
 * 序列号明细：某商品在某仓库中当前在库的序列号
 */
class ProductSerialNumberDetailFragment :
    BaseViewDataBindingFragment<FragmentProductSerialNumberDetailBinding>() {

    private val viewModel: ProductSerialNumberDetailVM by viewModels()

    /**
     * Lazy, so the list reference is taken when initView attaches the adapter.
     */
    private val adapter by lazy { ProductSerialNumberDetailAdapter(viewModel.snManCodeList) }

    override fun getLayoutID(): Int = R.layout.fragment_product_serial_number_detail

    override fun initModel() {
        viewModel.pTypeID = arguments?.getString(PTYPE_ID) ?: ""
        viewModel.kTypeID = arguments?.getString(KTYPE_ID) ?: ""
    }

    override fun initView() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableLoadMore(false)
        // Load-more stays off until hasNext turns it on; both listeners only call the view model,
        // because the fragment keeps no page state.
        baseBind.srl.setOnRefreshListener { viewModel.fetchSerialNumberList(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.fetchSerialNumberList(false) }
        observe()
    }

    override fun initData() {
        viewModel.refreshing.value = true
        viewModel.fetchSerialNumberList(true)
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
            // A null name or count is shown as empty or 0 rather than as the word null.
            baseBind.tvProduct.text = "商品：${it ?: ""}"
        }
        viewModel.kTypeName.observe(this) {
            baseBind.tvStock.text = "仓库：${it ?: ""}"
        }
        viewModel.snCount.observe(this) {
            baseBind.tvCount.text = "库存数量：${it ?: 0}"
        }
        viewModel.tips.observe(this) {
            if (!it.isNullOrEmpty()) ToastUtils.show(it, mContext)
        }
        viewModel.serialNumberState.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val KTYPE_ID = "KTypeID"

        @JvmStatic
        fun startFragment(fragment: Fragment, pTypeID: String, kTypeID: String) {
            // Both ids are required; if either is empty, no screen opens and the caller gets no
            // signal.
            if (pTypeID.isEmpty() || kTypeID.isEmpty()) return
            val bundle = Bundle()
            bundle.putString(PTYPE_ID, pTypeID)
            bundle.putString(KTYPE_ID, kTypeID)
            val intent = Intent(fragment.requireActivity(), ContainerActivity::class.java)
            intent.putExtra("fragment", ProductSerialNumberDetailFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }
}
