/*
 * Shows a paged list of report entries for the IDs, type and date range passed in, with the data
 * and paging state held in WldzListViewModel. startFragment packs these values into a Bundle and
 * opens ContainerActivity, naming this class as the fragment to host. initModel reads the values
 * back into the view model, and initData asks for the first page. The view model's LiveData fields
 * drive the refresh layout's animations, the loading dialog, the totals text and the empty view.
 * Sharing goes from a bottom dialog to the view model and comes back through shareData.
 */
package com.melmelia.easycrm.ui.report.wldz.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentWldzListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.orderDetail.ShareOrderBottomDialog
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.share.ShareUtils

class WldzListFragment : BaseViewDataBindingFragment<FragmentWldzListBinding>() {

    private val loadingDialog by lazy { LoadingDialog(mContext) }

    private val viewModel: WldzListViewModel by viewModels()

    /**
     * The adapter is built from viewModel.dataList, and the state observer checks that same list
     * for emptiness before redrawing.
     */
    private val adapter by lazy { WldzAdapter(viewModel.dataList) }

    companion object {

        /**
         * startFragment writes these keys and initModel reads them, so a key renamed on one side
         * leaves the other side with its default.
         */
        private const val B_TYPE_ID = "bTypeID"
        private const val E_TYPE_ID = "eTypeID"
        private const val VCH_TYPE = "vchType"
        private const val BEGIN_DATE = "beginDate"
        private const val END_DATE = "endDate"

        fun startFragment(
            fragment: Fragment,
            bTypeID: String,
            eTypeID: String,
            vchType: Int,
            beginDate: String,
            endDate: String
        ) {
            val bundle = Bundle()
            bundle.putString(B_TYPE_ID, bTypeID)
            bundle.putString(E_TYPE_ID, eTypeID)
            bundle.putInt(VCH_TYPE, vchType)
            bundle.putString(BEGIN_DATE, beginDate)
            bundle.putString(END_DATE, endDate)
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            // ContainerActivity receives the class name under "fragment" and the arguments under
            // "bundle".
            intent.putExtra("fragment", WldzListFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_wldz_list
    }

    override fun initModel() {
        // A missing argument falls back to an empty string or zero, so none of these view model
        // fields is set to null here.
        viewModel.bTypeID = arguments?.getString(B_TYPE_ID, "") ?: ""
        viewModel.eTypeID = arguments?.getString(E_TYPE_ID, "") ?: ""
        viewModel.orderId = arguments?.getInt(VCH_TYPE, 0) ?: 0
        viewModel.beginDate = arguments?.getString(BEGIN_DATE, "") ?: ""
        viewModel.endDate = arguments?.getString(END_DATE, "") ?: ""
    }

    override fun initView() {
        initEvent()
        initObserver()
        initAdapter()
    }

    private fun initAdapter() {
        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())

        adapter.itemClick = {
            startOrderDetailFragment(it.vchType, it.vchCode)
        }
    }

    override fun initData() {
        // Passes true, the same flag the pull-to-refresh listener uses; load-more passes false.
        viewModel.getWldzInfo(true)
    }

    private fun initObserver() {
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                // Only the header animation plays here, so a refresh started by the view model
                // does not fire the refresh listener and call getWldzInfo a second time.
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

        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        viewModel.hasNext.observe(viewLifecycleOwner) {
            // With hasNext false, load-more is disabled and the listener cannot request beyond the
            // last page.
            baseBind.refreshLayout.setEnableLoadMore(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // Every state emission re-checks emptiness and copies costingAuth to the adapter
            // before a full redraw. INVISIBLE keeps the view's layout space.
            if (viewModel.dataList.isEmpty()) {
                baseBind.llNoData.visibility = View.VISIBLE
            } else {
                baseBind.llNoData.visibility = View.INVISIBLE
            }
            adapter.costingAuth = viewModel.costingAuth
            adapter.notifyDataSetChanged()
        }

        viewModel.beforeYSTotal.observe(viewLifecycleOwner) {
            baseBind.tvBeforeYsTotal.text = it
        }

        viewModel.balanceYS.observe(viewLifecycleOwner) {
            baseBind.tvBalanceYs.text = it
        }

        // A value already held when this view starts observing belongs to an earlier view.
        val handledShare = viewModel.shareData.value
        viewModel.shareData.observe(viewLifecycleOwner) {
            // The check compares identity, not equality. After a view is recreated, the Pair
            // captured above is delivered again and skipped. A new share request builds a distinct
            // Pair, and it is shared even when its contents are equal.
            if (it === handledShare) return@observe
            // first selects the channel: 1 comes from the QQ callback and 2 from the WeChat
            // callback, and any other value does nothing. second is passed to ShareUtils as the
            // shared URL.
            when (it.first) {
                1 -> ShareUtils.shareUrlByQQ(
                    "\u5f80\u6765\u5bf9\u8d26\u8868",
                    "\u62a5\u8868\u5206\u4eab",
                    it.second,
                    mActivity
                )
                2 -> ShareUtils.shareUrlByWX(
                    "\u5f80\u6765\u5bf9\u8d26\u8868",
                    "\u62a5\u8868\u5206\u4eab",
                    it.second,
                    mActivity
                )
            }
        }
    }


    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })

        baseBind.refreshLayout.setOnLoadMoreListener {
            viewModel.getWldzInfo(false)
        }

        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.getWldzInfo(true)
        }

        baseBind.tvShare.setOnClickListener(ThrottleOnClickListener { shareQQorWX() })
    }

    private fun shareQQorWX() {
        val dialog = ShareOrderBottomDialog()
        // The callbacks only reach the view model. The share itself runs in the shareData
        // observer, on whichever view is current.
        dialog.shareQQ = { viewModel.shareReportContrast(1) }
        dialog.shareWx = { viewModel.shareReportContrast(2) }
        dialog.show(childFragmentManager, "Share Order")
    }
}
