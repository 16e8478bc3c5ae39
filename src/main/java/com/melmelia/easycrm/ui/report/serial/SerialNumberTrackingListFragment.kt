/*
 * Shows a paged list of tracking records for one serial number, read from the arguments, which the
 * user can narrow by a date range and by a filter panel. Each criteria change (date pick, filter
 * dismissal, pull-to-refresh) writes fields on the view model and calls
 * fetchSerialNumberTrackingList(true), while load-more calls it with false. The view model's
 * LiveData fields drive the refresh layout, toasts, empty view and adapter. Filter rows that open
 * another screen get their picks back through onActivityResult, which hands them to the filter
 * view by request code.
 */
package com.melmelia.easycrm.ui.report.serial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentSerialNumberTrackingListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.NumberUtils.toIntSafety

/**
 * 序列号追踪
 */
class SerialNumberTrackingListFragment :
    BaseViewDataBindingFragment<FragmentSerialNumberTrackingListBinding>() {

    /**
     * Passed to every assemblyFilter call when the filter rows are built.
     */
    private val spUtils by lazy { SPUtils(activity, "filter") }
    private val viewModel: SerialNumberTrackingListVM by viewModels()
    /**
     * Lazy, so the adapter is created at its first use in initRV. It is given
     * viewModel.serialNumberList, and the serialNumberState observer refreshes it with
     * notifyDataSetChanged rather than by passing new data.
     */
    private val adapter: SerialNumberTrackingListAdapter by lazy { SerialNumberTrackingListAdapter(viewModel.serialNumberList) }

    /**
     * Filled once, on the first showFilter, and then reused, so later openings show the same rows
     * instead of adding duplicates.
     */
    private val parents: ArrayList<Parent> = ArrayList()

    override fun initModel() {
        // A missing argument becomes an empty serial number rather than null.
        viewModel.serialNumber = arguments?.getString(SERIAL_NUMBER) ?: ""
    }

    override fun initView() {
        initRV()
        initRefreshing()
        initDate()
        initFilter()
        onClick()
        observe()
    }

    override fun initData() {
        // Setting refreshing first makes the observer play the refresh animation. The true
        // argument then asks for the first page.
        viewModel.refreshing.value = true
        viewModel.fetchSerialNumberTrackingList(true)
    }

    private fun observe() {
        // autoRefreshAnimationOnly only animates the header, so the onRefreshListener set in
        // initRefreshing is not fired a second time.
        viewModel.refreshing.observe(this) {
            if (it) {
                baseBind.srl.autoRefreshAnimationOnly()
            } else {
                baseBind.srl.finishRefresh()
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                baseBind.srl.autoLoadMoreAnimationOnly()
            } else {
                baseBind.srl.finishLoadMore()
            }
        }
        // When the view model reports no further page, pull-up loading is switched off.
        viewModel.hasNext.observe(this) {
            baseBind.srl.setEnableLoadMore(it)
        }
        viewModel.tips.observe(this) {
            ToastUtils.show(it, mContext)
        }
        viewModel.serialNumberState.observe(this) {
            // INVISIBLE hides the empty view but keeps the space it takes in the layout.
            if (viewModel.serialNumberList.isEmpty()) {
                baseBind.llNoData.visibility = View.VISIBLE
            } else {
                baseBind.llNoData.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }

        baseBind.llFilter.setOnClickListener {
            showFilter()
        }
    }

    private fun initFilter() {
        // Runs when the filter window closes. Every criterion is cleared first, so anything absent
        // from the returned headers falls back to empty or 0. Headers with a null parentID or an
        // unknown one are skipped.
        baseBind.filterView.setOnWindowDismiss {
            resetFilter()
            it.forEach { header ->
                val parentID = header.parentID ?: return@forEach
                when (parentID) {
                    PTYPEID -> {
                        viewModel.pTypeID = header.childID
                    }
                    ETYPEID -> {
                        viewModel.eTypeID = header.childID
                    }
                    KTYPEID -> {
                        viewModel.kTypeID = header.childID
                    }
                    BTYPEID -> {
                        viewModel.bTypeID = header.childID
                    }
                    STATUS -> {
                        // The status childID is a string such as "2", which toIntSafety turns into
                        // the state 2.
                        viewModel.state = header.childID.toIntSafety()
                    }
                }
            }
            viewModel.refreshing.value = true
            viewModel.fetchSerialNumberTrackingList(true)
        }
    }

    /**
     * Gives the five filter criteria the values a fresh filter starts from.
     */
    private fun resetFilter() {
        viewModel.bTypeID = ""
        viewModel.eTypeID = ""
        viewModel.kTypeID = ""
        viewModel.pTypeID = ""
        viewModel.state = 0
    }

    private fun showFilter() {
        // Builds the rows only on the first call. Each row's parent ID must match a branch in
        // initFilter, and each request code must match a branch in onActivityResult.
        if (parents.isEmpty()) {
            assemblyFilter(
                spUtils,
                parents,
                BTYPEID,
                "往来单位",
                "所有往来单位",
                assemblyIntent(
                    OrganizationListFragment::class, bundleOf(
                        "Select" to true,
                        "SelectParent" to true,
                        "Add" to false
                    )
                ),
                requestBType,
                ArrayList()
            )

            assemblyFilter(
                spUtils,
                parents,
                ETYPEID,
                "经手人",
                "所有经手人",
                assemblyIntent(
                    SelectFragment::class,
                    bundleOf(
                        "Type" to SelectFragment.Select_EType
                    )
                ),
                requestEType,
                ArrayList()
            )

            assemblyFilter(
                spUtils,
                parents,
                KTYPEID,
                "仓库",
                "所有仓库",
                assemblyIntent(
                    WarehouseListFragment::class,
                    bundleOf("Select" to true, "Add" to false)
                ),
                requestStock,
                ArrayList()
            )


            // Only the commodity row builds its picker intent through
            // CommodityListFragment.newIntent instead of assemblyIntent.
            assemblyFilter(
                spUtils,
                parents, PTYPEID, "商品", "所有商品",
                CommodityListFragment.newIntent(
                    requireActivity(),
                    0,
                    "",
                    0,
                    false,
                    true,
                    true,
                    true,
                    0
                ),
                requestCommodity,
                ArrayList()
            )
            // The status row has fixed choices with IDs "1" to "3". It opens no picker, so it
            // passes a null intent and request code 0.
            val list = ArrayList<Child>()
            val child = Child(STATUS, 1.toString(), "入库", false)
            val child1 = Child(STATUS, 2.toString(), "出库", false)
            val child2 = Child(STATUS, 3.toString(), "红冲", false)
            list.add(child)
            list.add(child1)
            list.add(child2)
            assemblyFilter(
                spUtils,
                parents,
                STATUS,
                "状态",
                "全部",
                null,
                0,
                list as java.util.ArrayList<Child>
            )
        }
        // Shows the panel on every click, including later ones that reuse the cached parents.
        baseBind.filterView.setDataAndShow(parents)
    }

    private fun initDate() {
        // A new range from the picker replaces both dates and restarts from the first page.
        baseBind.tsv.setListener {
            val selectTime = baseBind.tsv.getSelectTime()
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            viewModel.refreshing.value = true
            viewModel.fetchSerialNumberTrackingList(true)
        }

        // Seeds the view model with the picker's current range, with no fetch here. A fetch made
        // afterwards then uses that range.
        val selectTime = baseBind.tsv.getSelectTime()
        viewModel.beginDate = selectTime.first
        viewModel.endDate = selectTime.second

    }

    private fun initRV() {
        // A tap opens the record's voucher, identified by its vchType and vchCode.
        adapter.onItemClick = { it ->
            startOrderDetailFragment(it.vchType, it.vchCode)
        }
        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    private fun initRefreshing() {
        // With auto load-more off, the next page is loaded only by the pull-up gesture.
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableOverScrollDrag(true)
        baseBind.srl.setOnLoadMoreListener {
            // false asks the view model for the next page, not a reset.
            viewModel.fetchSerialNumberTrackingList(false)
        }
        // Pull-to-refresh does not set refreshing itself, because the layout is already showing
        // its own animation.
        baseBind.srl.setOnRefreshListener {
            viewModel.fetchSerialNumberTrackingList(true)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_serial_number_tracking_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no Intent are ignored. Otherwise resultCode is passed on to the
        // filter view unchecked.
        if (data == null) return
        when (requestCode) {
            requestEType -> {
                try {
                    // Each branch reads its own extra key ("Data", "BType", "KType", "PType") and
                    // returns when that extra is missing. Any exception while reading is caught,
                    // so the filter row stays as it was.
                    val eType = data.getParcelableExtra("Data") as SelectData? ?: return
                    baseBind.filterView.onActivityResult(
                        requestEType,
                        resultCode,
                        eType.id,
                        eType.name
                    )
                } catch (exception: Exception) {
                }
            }
            requestBType -> {
                try {
                    val bType = data.getParcelableExtra("BType") as BTypeEntity? ?: return
                    baseBind.filterView.onActivityResult(
                        requestBType,
                        resultCode,
                        bType.bTypeID,
                        bType.bFullName
                    )
                } catch (exception: Exception) {

                }
            }
            requestStock -> {
                try {
                    val kType = data.getParcelableExtra("KType") as KTypeEntity? ?: return
                    baseBind.filterView.onActivityResult(
                        requestStock,
                        resultCode,
                        kType.kTypeID,
                        kType.kFullName
                    )
                } catch (exception: Exception) {
                }
            }
            requestCommodity -> {
                try {
                    val ptype = data.getParcelableExtra<PType?>("PType") ?: return
                    baseBind.filterView.onActivityResult(
                        requestCommodity,
                        resultCode,
                        ptype.pTypeID,
                        ptype.pFullName
                    )
                } catch (exception: Exception) {
                }
            }
        }
    }

    companion object {

        private const val SERIAL_NUMBER = "SerialNumber"

        /**
         * Parent IDs of the filter rows, matched against header.parentID in initFilter.
         */
        const val PTYPEID = "1"
        const val ETYPEID = "2"
        const val KTYPEID = "3"
        const val BTYPEID = "4"
        const val STATUS = "5"


        /**
         * Request codes for the picker screens. Each must be distinct and equal to the code given
         * to assemblyFilter for its row.
         */
        const val requestCommodity = 1
        const val requestEType = 2
        const val requestStock = 3
        const val requestBType = 4


        /**
         * Opens this screen inside ContainerActivity, which gets the class name under "fragment"
         * and the arguments under "bundle". The serial number is stored under SERIAL_NUMBER, which
         * initModel reads back.
         */
        @JvmStatic
        fun startFragment(fragment: Fragment, serialNumber: String) {
            val bundle = Bundle()
            bundle.putString(
                SERIAL_NUMBER,
                serialNumber
            )
            val intent = Intent(
                fragment.requireContext(),
                ContainerActivity::class.java
            )
            intent.putExtra(
                "fragment",
                SerialNumberTrackingListFragment::class.java.name
            )
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }
}
