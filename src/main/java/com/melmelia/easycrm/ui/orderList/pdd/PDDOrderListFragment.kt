/*
 * Shows a searchable, pageable list of PDD orders and links to their detail and create screens.
 * User actions (typing or scanning a number, picking a date range, pull-to-refresh, load-more)
 * write filter fields on PDDOrderListViewModel. They then call getOrderList, where true reloads
 * from the start and false appends the next page. The view model's LiveData (tips, hasNext,
 * refreshing, loading, orderList, globalLoading) drives the refresh layout, loading dialog, empty
 * view and adapter. Opening a detail uses REQUEST_RESULT, so returning from it reloads the list.
 */
package com.melmelia.easycrm.ui.orderList.pdd

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PDDOrderList
import com.melmelia.easycrm.databinding.FragmentPddOrderListBinding
import com.melmelia.easycrm.ui.base.BasePDAViewDataBindingFragment
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.ui.orderDetail.pdd.PDDOrderDetailFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog

class PDDOrderListFragment : BasePDAViewDataBindingFragment<FragmentPddOrderListBinding>() {

    companion object {
        /**
         * Request code for the detail screen; onActivityResult matches it to trigger a reload.
         */
        const val REQUEST_RESULT = 100
    }

    private val viewModel by viewModels<PDDOrderListViewModel>()
    /**
     * Built lazily, so mActivity is read only when globalLoading first changes.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }
    private lateinit var adapter: PDDOrderListAdapter

    override fun initView() {
        initEtSearchView()
        initRefreshLayout()
        initEvent()
        observer()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // Sets globalLoading so the observer shows the blocking dialog for the first load.
        viewModel.globalLoading.value = true
        viewModel.getOrderList(true)
    }


    private fun initRecyclerView() {
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        adapter = PDDOrderListAdapter()
        baseBind.rv.adapter = adapter
        baseBind.rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Passes the clicked order's vchCode under the key "VchCode" and asks for a result, so
        // coming back from the detail refreshes the list.
        adapter.onItemClick = { it: PDDOrderList ->
            startFragmentResult(PDDOrderDetailFragment::class, REQUEST_RESULT, bundleOf("VchCode" to it.vchCode))
        }
    }

    private fun initEtSearchView() {
        baseBind.etSearch.hint = "单据编号"
        baseBind.etSearch.addOnEditorActionListener {
            // Copies the typed text into the number filter, then reloads from the first page.
            viewModel.number = baseBind.etSearch.text
            viewModel.getOrderList(true)
        }
    }


    private fun initRefreshLayout() {
        // Load-more starts off; the hasNext observer turns it on only while the view model reports
        // another page.
        baseBind.refreshLayout.setEnableLoadMore(false)
        baseBind.refreshLayout.setEnableOverScrollDrag(true)
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener { mActivity.finish() })
        baseBind.tvAdd.setThrottleOnClickListener {
            // Opens order creation with VchType set to the PDD type id, without waiting for a
            // result.
            startFragment(CreateOrderFragment::class, bundleOf("VchType" to OrderType.PDD.id))
        }

        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.refreshing.value = true
            viewModel.getOrderList(true)
        }

        baseBind.refreshLayout.setOnLoadMoreListener {
            viewModel.loading.value = true
            // Passing false asks for the next page to be appended rather than restarting the list.
            viewModel.getOrderList(false)
        }

        baseBind.tsv.setListener {
            // The first value of the pair becomes beginDate and the second becomes endDate, and
            // then the list reloads from the start.
            val selectTime = baseBind.tsv.getSelectTime()
            viewModel.refreshing.value = true
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            viewModel.getOrderList(true)

        }
    }

    private fun observer() {
        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }

        viewModel.hasNext.observe(viewLifecycleOwner) {
            baseBind.refreshLayout.setEnableLoadMore(it)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                // Only plays the refresh header animation, without firing the refresh listener
                // again.
                baseBind.refreshLayout.autoRefreshAnimationOnly()
            } else {
                baseBind.refreshLayout.finishRefresh()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                baseBind.refreshLayout.autoLoadMoreAnimationOnly()
            } else {
                baseBind.refreshLayout.finishLoadMore()
            }
        }

        viewModel.orderList.observe(viewLifecycleOwner) {
            // A null or empty list hides the refresh layout and shows the empty view. The list is
            // still submitted, so old rows are cleared.
            if (it.isNullOrEmpty()) {
                baseBind.emptyView.visibility = View.VISIBLE
                baseBind.refreshLayout.visibility = View.GONE
            } else {
                baseBind.emptyView.visibility = View.GONE
                baseBind.refreshLayout.visibility = View.VISIBLE
            }
            adapter.submitList(it)
        }

        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    override fun scanResult(barcode: String) {
        // A scanned barcode fills the search box and becomes the number filter, just like a typed
        // search.
        baseBind.etSearch.setText(barcode)
        viewModel.number = barcode
        viewModel.getOrderList(true)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_pdd_order_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_RESULT triggers a reload; other request codes pass through unhandled.
        when (requestCode) {
            REQUEST_RESULT -> {
                viewModel.getOrderList(true)
            }
        }
    }
}
