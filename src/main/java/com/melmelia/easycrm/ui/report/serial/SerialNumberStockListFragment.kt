/*
 * Lists the serial numbers in stock for one product and warehouse, given as PTypeID and KTypeID by
 * startFragment and copied into SerialNumberStockListVM. Typing in the search box and scanning a
 * barcode both end in search(), which sets the view model's serialNumber and reloads through the
 * refresh path. Paging and the spinner follow the view model's refreshing, loading and hasNext
 * flags. Each serialNUmberStockState update redraws the adapter, which shows the view model's own
 * list. Tapping a row opens SerialNumberTrackingListFragment for that row's snNo.
 */
package com.melmelia.easycrm.ui.report.serial

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentSerialNumberStockListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.toast.ToastUtils

/**
 * 序列号库存：按商品、仓库查询在库序列号，可再按序列号搜索或扫码；点击一行进入该序列号的跟踪记录
 */
class SerialNumberStockListFragment :
    BaseViewDataBindingFragment<FragmentSerialNumberStockListBinding>() {

    private val viewModel: SerialNumberStockListVM by viewModels()

    private val adapter by lazy { SerialNumberStockListAdapter(viewModel.serialNumberStockList) }

    override fun getLayoutID(): Int = R.layout.fragment_serial_number_stock_list

    override fun initModel() {
        viewModel.pTypeID = arguments?.getString(PTYPE_ID) ?: ""
        viewModel.kTypeID = arguments?.getString(KTYPE_ID) ?: ""
    }

    override fun initView() {
        baseBind.etSearch.hint = "序列号"
        initRV()
        initRefreshing()
        onClick()
        observe()
    }

    override fun initData() {
        viewModel.refreshing.value = true
        viewModel.fetchSerialNUmberList(true)
    }

    private fun initRV() {
        // The clicked row's snNo is the only value passed on, so the tracking screen does not
        // receive the product or the warehouse.
        adapter.onClickItem = {
            SerialNumberTrackingListFragment.startFragment(this, it.snNo)
        }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
    }

    private fun initRefreshing() {
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableLoadMore(false)
        baseBind.srl.setOnRefreshListener { viewModel.fetchSerialNUmberList(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.fetchSerialNUmberList(false) }
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.etSearch.addOnEditorActionListener { search() }
        // The scanner opens only once camera permission is granted. If permission is refused, the
        // empty callback does nothing and the screen stays as it was.
        baseBind.ivBarcode.setOnClickListener {
            PermissionUtils.withPermission(this, Manifest.permission.CAMERA, "易指开单需要相机权限才能扫码", {
                // REQUEST_SCAN tags the launch so that onActivityResult can pick out the scan
                // result.
                ScanFragment.startFragment(this, REQUEST_SCAN, "", false, 0, 0, 0)
            }, {})
        }
    }

    private fun search() {
        // The serial number is a filter within the product and warehouse this screen opened with.
        viewModel.serialNumber = baseBind.etSearch.text.trim()
        // Refreshing is raised before the fetch so the spinner shows while the filtered list
        // loads.
        viewModel.refreshing.value = true
        viewModel.fetchSerialNUmberList(true)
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
        viewModel.serialNUmberStockState.observe(this) {
            // INVISIBLE rather than GONE, so the empty-state view keeps its place in the layout
            // while rows are shown.
            baseBind.llNoData.visibility =
                if (viewModel.serialNumberStockList.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When no intent or no barcode extra comes back, the method returns and the previous
        // search text and list stay.
        if (requestCode == REQUEST_SCAN) {
            val barcode = data?.getStringExtra(ScanFragment.BARCODE) ?: return
            baseBind.etSearch.text = barcode
            search()
        }
    }

    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val KTYPE_ID = "KTypeID"
        /**
         * Request code shared by the scan launch and the result check; no other request code is
         * handled here.
         */
        private const val REQUEST_SCAN = 200

        @JvmStatic
        fun startFragment(fragment: Fragment, pTypeID: String, kTypeID: String) {
            val bundle = Bundle()
            bundle.putString(PTYPE_ID, pTypeID)
            bundle.putString(KTYPE_ID, kTypeID)
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", SerialNumberStockListFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }
}
