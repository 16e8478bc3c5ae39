/*
 * Lists cloud print jobs for a date range and an optional bill-number filter, leaving
 * pull-to-refresh and paging to CloudPrintHistoryVM. The search box and the time selector set
 * filterString, beginDate and endDate on the view model and reload from page one. printList is
 * owned by the view model and shared by reference with the adapter, which is redrawn whenever
 * printState changes. A reprint asks for confirmation, stores the job in cloudPrintItem and
 * requests the printer list; when cloudPrinterData arrives, the printer-and-template picker opens.
 */
package com.melmelia.easycrm.ui.print.cloudprint

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentCloudPrintHistoryBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.yunprinter.YunPrinterAndTemplateListFragment
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 云打印记录：按日期和单据编号查询云打印任务，可展开查看打印记录，并重新打印
 */
class CloudPrintHistoryFragment : VBBaseFragment<FragmentCloudPrintHistoryBinding>() {

    private val viewModel: CloudPrintHistoryVM by viewModels()

    private val adapter by lazy { CloudPrintHistoryAdapter(viewModel.printList) }

    /**
     * initView sets the dates and observe registers the observers before refresh requests the
     * first page.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
        refresh()
    }

    private fun initView() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        mBinding.tvBack.setOnClickListener { requireActivity().finish() }
        mBinding.tvTitle.text = "云打印记录"
        mBinding.tvUp.visibility = View.GONE
        mBinding.tvFilter.visibility = View.GONE
        mBinding.filterView.visibility = View.GONE

        mBinding.set.hint = "单据编号"
        // Each editor action stores the trimmed text, so a blank box sets filterString to an empty
        // string, then reloads from page one.
        mBinding.set.addOnEditorActionListener {
            viewModel.filterString = mBinding.set.text.trim()
            refresh()
        }

        // Seeds the date range from the selector, so the first load uses its default range.
        val selectTime = mBinding.tsv.getSelectTime()
        viewModel.beginDate = selectTime.first
        viewModel.endDate = selectTime.second
        mBinding.tsv.setListener {
            val time = mBinding.tsv.getSelectTime()
            viewModel.beginDate = time.first
            viewModel.endDate = time.second
            refresh()
        }

        // Confirming stores the chosen job in cloudPrintItem first and only then asks for the
        // printer list.
        adapter.onPrint = { item ->
            AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("确定重新打印单据 ${item.billNumber} 吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打印") { _, _ ->
                    viewModel.cloudPrintItem = item
                    viewModel.getCloudPrinterList()
                }
                .show()
        }
        // Tapping a bill number opens that document's detail using its vchType and vchCode.
        adapter.onOpenOrder = { item -> startOrderDetailFragment(item.vchType, item.vchCode) }
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = adapter

        // Load-more starts off and is turned on only by hasNext; auto load-more stays off, so
        // later pages load only on the user's pull.
        mBinding.srl.setEnableAutoLoadMore(false)
        mBinding.srl.setEnableLoadMore(false)
        mBinding.srl.setOnRefreshListener { viewModel.getCloudPrintHistory(true) }
        mBinding.srl.setOnLoadMoreListener { viewModel.getCloudPrintHistory(false) }
    }

    private fun refresh() {
        // Setting refreshing to true makes its observer play only the refresh animation, so the
        // OnRefreshListener does not fire and request page one a second time.
        viewModel.refreshing.value = true
        viewModel.getCloudPrintHistory(true)
    }

    private fun observe() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) mBinding.srl.autoRefreshAnimationOnly() else mBinding.srl.finishRefresh()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (!it) mBinding.srl.finishLoadMore()
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            mBinding.srl.setEnableLoadMore(it)
        }
        viewModel.printState.observe(viewLifecycleOwner) {
            // The empty view follows the shared list's size after each change.
            mBinding.llEmpty.visibility =
                if (viewModel.printList.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            // Null or empty tips are ignored, so no blank toast appears.
            if (!it.isNullOrEmpty()) ToastUtils.show(it, requireContext())
        }
        // More than one printer or template: the user picks them on the cloud-print screen.
        viewModel.cloudPrinterData.observe(viewLifecycleOwner) {
            YunPrinterAndTemplateListFragment.startFragment(this, it)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_cloud_print_history
}
