/*
 * Shows a purchase report grouped by unit (BType), with all loading done by UnitPurchaseVM. The
 * fragment writes query fields into the view model (dates, handler, commodity, warehouse, show
 * type, sort type, current bTypeID) and then calls getFirstData or getMoreData; observers turn the
 * emitted totals, rows and loading flags into UI. Rows that have children drill down: the current
 * bTypeID is pushed onto the view model's stack and replaced by the row's id, and tvUp pops it
 * back. Changing the show mode, the sort, the date range or the filter resets bTypeID and clears
 * that stack before reloading. Filter values picked in other screens come back through
 * onActivityResult and are forwarded to the FilterView.
 */
package com.melmelia.easycrm.ui.report.purchase

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentUnitPurchaseBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommoditySelectFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.keepDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.modulebase.utils.ColorUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UnitPurchaseFragment : VBBaseFragment<FragmentUnitPurchaseBinding>() {

    private val viewModel by viewModels<UnitPurchaseVM>()
    /**
     * Filter groups shown by the FilterView; built on the first open in showFilter and reused
     * after that.
     */
    private val parents = arrayListOf<Parent>()
    private val spUtils by lazy { SPUtils(activity, "filter") }
    private val adapter by lazy { UnitPurchaseAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_unit_purchase
    }

    /**
     * Observers are registered before the first getFirstData, and initView has already set the
     * show type, sort type and dates, so the first request uses those values.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        observe()
        viewModel.getFirstData()
    }

    private fun initView() {
        // 设置状态栏颜色
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        onClick()
        initSMB()
        initDate()
        initFilter()
        initRV()
        initRefreshing()
    }

    /**
     * A missing arguments bundle and a missing key both give BLACK; only a non-empty handler id
     * overwrites viewModel.eTypeID.
     */
    private fun initData() {
        val eTypeID = arguments?.let {
            it.getString(ETYPE_ID, BLACK)
        } ?: BLACK
        if (eTypeID.isNotEmpty()) {
            viewModel.eTypeID = eTypeID
        }
    }

    private fun onClick() {
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
        // Goes up one drill-down level by restoring the parent id that was pushed in the row click
        // handler.
        mBinding.tvUp.setOnClickListener {
            viewModel.bTypeID = viewModel.popBTypeID()
            viewModel.getFirstData()
        }
    }

    private fun initSMB() {
        val smb = requireView().findViewById<SwitchMultiButton>(R.id.smb)
        // Tab order is TREE then LINEAR. The listener maps by label, not by index, so position 0
        // gives key "树形" and sets type 1.
        val smbDatas = arrayListOf(ShowType.TREE.key, ShowType.LINEAR.key)
        smb.setText(smbDatas)
        smb.setOnSwitchListener { position, _ ->
            val key = smbDatas[position]
            val type = when (key) {
                ShowType.LINEAR.key -> ShowType.LINEAR.value
                ShowType.TREE.key -> ShowType.TREE.value
                else -> throw IndexOutOfBoundsException("超出边界")
            }
            viewModel.type = type
            // Resetting to the top level and clearing the stack stops tvUp from returning to a
            // level that was reached under the old mode.
            viewModel.bTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        // The default is also written straight to the view model, so the first load matches the
        // selected tab 0.
        smb.setSelectedTab(0)
        viewModel.type = ShowType.TREE.value

        val smbA = requireView().findViewById<SwitchMultiButton>(R.id.smbAmount)
        // AMOUNT (value 0) is tab 0 and SALE, labelled as quantity, (value 1) is tab 1.
        val smbAData = arrayListOf(SortType.AMOUNT.key, SortType.SALE.key)
        smbA.setText(smbAData)
        smbA.setOnSwitchListener { position, _ ->
            val key = smbAData[position]
            val type = when (key) {
                SortType.AMOUNT.key -> SortType.AMOUNT.value
                SortType.SALE.key -> SortType.SALE.value
                else -> throw IndexOutOfBoundsException("超出边界")
            }
            viewModel.sortType = type
            viewModel.bTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        smbA.setSelectedTab(0)
        viewModel.sortType = SortType.AMOUNT.value
    }

    /**
     * When the range changes, the new dates are copied into the view model and the report restarts
     * at the top level.
     */
    private fun initDate() {
        val tsv = requireView().findViewById<TimeSelectView>(R.id.tsv)
        tsv.setListener {
            updateTime()
            viewModel.bTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        val beginDate = arguments?.let {
            it.getString(BEGIN_DATE, BLACK)
        } ?: BLACK
        val endDate = arguments?.let {
            it.getString(END_DATE, BLACK)
        } ?: BLACK
        // Dates passed by the caller are applied only when both are non-empty. updateTime then
        // copies whatever range the view holds, so the view model has dates before the first load.
        if (beginDate.isNotEmpty() && endDate.isNotEmpty()) {
            mBinding.tsv.setDate(beginDate, endDate)
        }
        updateTime()
    }

    private fun initRefreshing() {
        // Pull-to-refresh keeps bTypeID and the stack, so it reloads the current level from its
        // first page.
        mBinding.srl.setOnRefreshListener {
            viewModel.getFirstData()
        }
        mBinding.srl.setOnLoadMoreListener {
            viewModel.getMoreData()
        }
    }

    private fun initRV() {
        val layoutManger = LinearLayoutManager(requireContext())
        mBinding.rv.layoutManager = layoutManger
        mBinding.rv.adapter = adapter
        // The anonymous decoration overrides nothing, so it adds no offsets or drawing.
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Receives a row position. For example, at the top level (bTypeID "") tapping a row with
        // children and btypeID "A" pushes "" and loads "A". tvUp then pops "" and reloads the top
        // level.
        adapter.onItemClick = {
            val getBuyOrderEntity = adapter[it]
            if (getBuyOrderEntity.bsonnum == 0) {
                // A row with bsonnum 0 has no sub-units, so it opens the detail report with the
                // unit and every current filter value.
                val bundle = bundleOf(
                    "BTypeID" to getBuyOrderEntity.btypeID,
                    "BFullName" to getBuyOrderEntity.bFullName,
                    "BeginDate" to viewModel.beginDate,
                    "EndDate" to viewModel.endDate,
                    "PTypeID" to viewModel.pTypeID,
                    "KTypeID" to viewModel.kTypeID,
                    "ETypeID" to viewModel.eTypeID
                )
                startFragment(UnitPurchaseDetailFragment::class, bundle)
            } else {
                viewModel.pushBTypeID(viewModel.bTypeID)
                viewModel.bTypeID = getBuyOrderEntity.btypeID
                viewModel.getFirstData()
            }
        }
    }

    /**
     * The dismiss callback delivers the chosen items. Each item's parentID is matched against the
     * ids given to assemblyFilter in showFilter.
     */
    private fun initFilter() {
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.filterView.setReport(true)
        mBinding.filterView.setOnWindowDismiss {
            // Clearing first means a filter group missing from the returned list falls back to
            // BLACK instead of keeping its old value.
            resetFilter()
            for (i in it) {
                when (i.parentID) {
                    PTYPEID -> {
                        viewModel.pTypeID = i.childID
                    }
                    ETYPEID -> {
                        viewModel.eTypeID = i.childID
                    }
                    KTYPEID -> {
                        viewModel.kTypeID = i.childID
                    }
                }
            }
            viewModel.bTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        resetFilter()
    }

    /**
     * Sets all three filter ids to BLACK, including an eTypeID that may have come from the
     * arguments.
     */
    private fun resetFilter() {
        viewModel.kTypeID = BLACK
        viewModel.eTypeID = BLACK
        viewModel.pTypeID = BLACK
    }

    private fun updateTime() {
        // 更新筛选参数
        val pair = requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime()
        viewModel.beginDate = pair.first
        viewModel.endDate = pair.second
    }

    private fun showFilter() {
        // Each group gets its parent id, its title, its placeholder, the intent that opens the
        // picker, and the request code that onActivityResult later matches.
        if (parents.isEmpty()) {
            assemblyFilter(
                spUtils, parents, PTYPEID, "商品", "所有商品",
                CommoditySelectFragment.newIntent(this), requestCommodity, arrayListOf()
            )
            assemblyFilter(
                spUtils, parents, ETYPEID, "经手人", "所有经手人",
                assemblyIntent(SelectFragment::class, bundleOf("Type" to SelectFragment.Select_EType)),
                requestEType, arrayListOf()
            )
            assemblyFilter(
                spUtils, parents, KTYPEID, "仓库", "所有仓库",
                assemblyIntent(WarehouseListFragment::class, bundleOf("Select" to true, "Add" to false)),
                requestStock, arrayListOf()
            )
        }
        requireView().findViewById<FilterView>(R.id.filterView).setDataAndShow(parents)
    }

    private fun observe() {
        viewModel.data.observe(this) { response ->
            val total = response.total
            // The amount is shown rounded to 2 decimals only when priceCheckAuth is 1; any other
            // value shows "***".
            val content = if (response.priceCheckAuth == 1) {
                keepDecimal(total.toDouble(), 2).toString()
            } else {
                "***"
            }
            val spanString = SpannableString("$content\n总金额(元)")
            val span = ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color))
            // Only the value part is coloured. For content "12.50" the span covers indices 0 to 5,
            // and "\n总金额(元)" keeps the default colour.
            spanString.setSpan(span, 0, content.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_total).text = spanString
            // The span length is measured on the same formatted quantity string that is put in
            // front of the label.
            val length = keepQtyDecimal(response.qty).toString()
            val spanString2 = SpannableString("${keepQtyDecimal(response.qty)}\n总数量")
            val span2 = ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color))
            spanString2.setSpan(span2, 0, length.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_num).text = spanString2
            // An empty page only shows the no-data image. Rows are removed only by the clear
            // observer, and add appends, so later pages accumulate.
            if (response.listData.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.GONE
                // The permission flag is passed to the adapter before the rows are added.
                adapter.priceCheckAuth = response.priceCheckAuth
                adapter.add(response.listData ?: emptyList())
            }
        }
        viewModel.clear.observe(this) {
            adapter.clear()
        }
        viewModel.globalLoading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            // Only the false transition ends the pull-to-refresh animation; the load-more observer
            // below does the same for paging.
            if (!it) requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (!it) requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        }
        viewModel.levelStatus.observe(this) {
            // The up button is visible only while the view model reports a drill-down level.
            requireView().findViewById<TextView>(R.id.tv_up).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            // Paging is turned off once the view model reports no next page.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(it)
        }
    }

    /**
     * 筛选项选择结果：{17:商品}；{18:经手人}；{19:仓库}
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code selects which picker answered, and the id and name it returns are
        // forwarded to FilterView under that same code.
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a result intent changes nothing.
        data ?: return
        try {
            when (requestCode) {
                requestCommodity -> {
                    val commodity = data.getParcelableExtra<PType>("Commodity")
                    if (commodity != null) {
                        requireView().findViewById<FilterView>(R.id.filterView).onActivityResult(requestCode, resultCode, commodity.pTypeID, commodity.pFullName)
                    }
                }
                requestEType -> {
                    // Each picker returns its choice under its own extra key ("Commodity", "Data",
                    // "KType"); a missing value ends the handling.
                    val eType = data.getParcelableExtra<SelectData?>("Data") ?: return
                    requireView().findViewById<FilterView>(R.id.filterView).onActivityResult(requestCode, resultCode, eType.id, eType.name)
                }
                requestStock -> {
                    val kType = data.getParcelableExtra<KTypeEntity?>("KType") ?: return
                    requireView().findViewById<FilterView>(R.id.filterView).onActivityResult(requestCode, resultCode, kType.kTypeID, kType.kFullName)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * key is the tab label and value is the number written to viewModel.type.
     */
    enum class ShowType(val key: String, val value: Int) {
        LINEAR("线性", 0),
        TREE("树形", 1),
    }

    /**
     * key is the tab label and value is the number written to viewModel.sortType.
     */
    enum class SortType(val key: String, val value: Int) {
        AMOUNT("金额", 0),
        SALE("数量", 1),
    }

    companion object {
        /**
         * Argument keys written by startFragment below and read in initData and initDate.
         */
        private const val BEGIN_DATE = "BeginDate"
        private const val END_DATE = "EndDate"
        private const val ETYPE_ID = "ETypeID"
        /**
         * Parent ids of the filter groups, matched against parentID in the filter dismiss
         * callback.
         */
        private const val PTYPEID = "1"
        private const val ETYPEID = "2"
        private const val KTYPEID = "3"
        /**
         * Default for missing arguments and the value that resetFilter writes to each filter id.
         */
        private const val BLACK = ""
        private const val requestCommodity = 17
        private const val requestEType = 18
        private const val requestStock = 19

        /**
         * 进入单位采购报表
         * @param fragment Fragment 发起跳转的页面
         * @param beginDate String 开始时间
         * @param endDate String 结束时间
         * @param eTypeID String 经手人id
         */
        fun startFragment(fragment: Fragment, beginDate: String, endDate: String, eTypeID: String) {
            // The bundle uses the same keys that initData and initDate read back.
            val bundle = bundleOf(
                BEGIN_DATE to beginDate,
                END_DATE to endDate,
                ETYPE_ID to eTypeID
            )
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            // ContainerActivity gets this class name under "fragment" and the argument bundle
            // under "bundle".
            intent.putExtra("fragment", UnitPurchaseFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }


}
