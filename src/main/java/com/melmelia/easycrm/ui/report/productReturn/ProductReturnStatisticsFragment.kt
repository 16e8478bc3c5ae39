/*
 * Shows return statistics as a drillable, paged list with a summary header on top. The ViewModel
 * holds the rows, the filter ids, the date range, the sort and the level stack, and reports
 * changes through LiveData that the observers turn into list, header and refresh-bar updates. A
 * tap on a row with children calls pushPTypeID to go one level down, and tvUp calls uponLevel to
 * go back up. A tap on a leaf row opens SalesRankDetailFragment with the current filters. Filter
 * choices come back from picker screens through onActivityResult into FilterView, and closing
 * FilterView writes the chosen ids into the ViewModel and reloads.
 */
package com.melmelia.easycrm.ui.report.productReturn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.ProductReturn
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentProductReturnStatisticsBinding
import com.melmelia.easycrm.databinding.ItemProductReturnHeaderBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.report.saleRank.detail.SalesRankDetailFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Header
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.ColorUtils
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import kotlin.collections.listOf

class ProductReturnStatisticsFragment : BaseViewDataBindingFragment<FragmentProductReturnStatisticsBinding>() {

    companion object {

        /**
         * Request codes that let onActivityResult tell which picker screen sent a result back.
         */
        const val requestCommodity = 17
        const val requestEType = 18
        const val requestStock = 19
        const val requestBType = 20

        /**
         * Parent keys given to each filter group in showFilter and matched against Header.parentID
         * when the filter window closes.
         */
        const val PTYPEID = "1"
        const val ETYPEID = "2"
        const val KTYPEID = "3"
        const val BTYPEID = "4"

    }

    private val viewModel by viewModels<ProductReturnStatisticsViewModel>()

    /**
     * Opened lazily because the activity is not available while the fragment is being constructed.
     */
    private val spUtils by lazy { SPUtils(activity as Context, "filter") }

    /**
     * Filter groups are built once on the first showFilter call and reused afterwards, so
     * FilterView is shown the same objects each time.
     */
    private val parents = ArrayList<Parent>()

    private val adapter by lazy {
        // The adapter is built over viewModel.returnGoods, so any change to that list appears
        // after notifyDataSetChanged.
        object : CommonAdapter<ProductReturn>(
            requireContext(), R.layout.item_product_return_statistics, viewModel.returnGoods
        ) {

            /**
             * Text fields that are null are shown as empty. The amount and the average price are
             * formatted for display only when amountViewAuth is true; a null LiveData value counts
             * as false.
             */
            override fun convert(holder: ViewHolder, t: ProductReturn, position: Int) {
                holder.setText(R.id.tvProductName, t.pTypeName ?: "")
                holder.setText(R.id.tvNumber, "编号${t.pUserCode ?: ""}")
                holder.setText(
                    R.id.tvAmount, keepAuthAmount(t.backTaxTotal, viewModel.amountViewAuth.value == true)
                )
                holder.setText(R.id.tvNum, keepQtyDecimal(t.qty))
                holder.setText(R.id.tvAidUnit, "辅助单位：${t.fzUnit ?: ""}")
                holder.setText(R.id.tvAidNum, "辅助数量：${t.assistUnitName ?: ""}")
                holder.setText(
                    R.id.tvAveragePrice, "均价：${keepAuthPrice(t.price, viewModel.amountViewAuth.value == true)}"
                )
                holder.setText(R.id.tvType, "型号：${t.type ?: ""}")
                holder.setText(R.id.tvBarcode, "条码：${t.barCode ?: ""}")
                holder.setText(R.id.tvStandard, "规格：${t.standard ?: ""}")

            }

        }
    }

    /**
     * Inflated against rv with attachToRoot false, so it gets RecyclerView layout params without
     * being added yet; initRecycler adds it as the list header. NONE skips lazy's locking.
     */
    private val headerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemProductReturnHeaderBinding.inflate(LayoutInflater.from(mContext), baseBind.rv as ViewGroup, false)
    }

    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(mContext) }

    /**
     * The recycler and its header are set up before events and observers, because both of those
     * touch headerBinding and the adapter.
     */
    override fun initView() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        initRecycler()
        initEvent()
        initObserve()
    }

    override fun initData() {
        // Full reloads pass true as the first argument, and only load-more passes false. Reloads
        // started in code pass true as the second argument, while swipe gestures pass false.
        viewModel.getReturnGoodsData(true, true)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_product_return_statistics
    }

    private fun initRecycler() {
        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        // The header takes adapter position 0, which is why the item click handler subtracts one.
        baseBind.rv.addHeaderView(headerBinding.root)
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener {
            mActivity.finish()
        }
        headerBinding.typeSmb.setText(listOf("金额", "数量"))
        // Switching between the two tabs only toggles the sort field in the ViewModel; this
        // listener does not start a reload itself.
        headerBinding.typeSmb.setOnSwitchListener { position, tabText ->
            viewModel.toggleSortFiled()
        }
        headerBinding.structureSmb.setText(listOf("树形", "线性"))
        headerBinding.structureSmb.setOnSwitchListener { position, tabText ->
            viewModel.chartType = position
            //刷新数据
            viewModel.getReturnGoodsData(true, true)
        }
        baseBind.tvUp.setOnClickListener {
            // Rows are cleared before uponLevel so that rows from the deeper level are not shown
            // while the parent level loads.
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.uponLevel()
        }
        headerBinding.llSort.setOnClickListener {
            viewModel.toggleSortMethod()
            // After the toggle, a sortType of 1 or 3 shows the first label and any other value
            // shows the second.
            if (listOf(3, 1).contains(viewModel.sortType)) {
                headerBinding.tvSort.text = "正序"
            } else {
                headerBinding.tvSort.text = "倒序"
            }
        }
        headerBinding.tsv.setListener {
            // getSelectTime returns the begin date as first and the end date as second, and a
            // change in either reloads from the first page.
            val pair = headerBinding.tsv.getSelectTime()
            viewModel.beginDate = pair.first
            viewModel.endDate = pair.second
            viewModel.getReturnGoodsData(true, true)
        }
        headerBinding.filterView.setReport(true)
        baseBind.tvFilter.setOnClickListener(ThrottleOnClickListener {
            showFilter()
        })
        headerBinding.filterView.setOnWindowDismiss(object : FilterView.onWindowDismiss {
            override fun dismiss(list: MutableList<Header>?) {
                // All four ids are cleared first, so a filter group missing from the returned list
                // goes back to empty. Headers with a null parentID are skipped. If two headers
                // share a parentID, the later one wins.
                resetFilter()
                if (list != null)
                    for (s in list) {
                        when (s.parentID ?: continue) {
                            PTYPEID -> {
                                viewModel.pTypeID = s.childID
                            }
                            ETYPEID -> {
                                viewModel.eTypeID = s.childID
                            }
                            KTYPEID -> {
                                viewModel.kTypeID = s.childID
                            }
                            BTYPEID -> {
                                viewModel.bTypeID = s.childID
                            }
                        }
                    }
                adapter.datas.clear()
                // The drill-down stack is cleared and levelStatus is set to false, which hides
                // tvUp, so the reload starts at the top level.
                viewModel.stack.clear()
                viewModel.levelStatus.value = false
                adapter.notifyDataSetChanged()
                viewModel.getReturnGoodsData(true, true)
            }
        })
        adapter.onItemClickListener = object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Converts the adapter position to a data index because of the header. For
                // example, position 1 reads datas[0], and position 0, the header itself, returns
                // early.
                if (position - 1 < 0 || position - 1 >= adapter.datas.size) return
                val data = adapter.datas[position - 1] ?: return
                // A sonNum of null or of any value other than 0 is treated as having children and
                // opens the next level down. Only an explicit 0 opens the detail screen.
                if (data.sonNum == null || data.sonNum != 0) {
                    adapter.datas.clear()
                    adapter.notifyDataSetChanged()
                    viewModel.pushPTypeID(data.pTypeID ?: "")
                } else {
                    val bundle = Bundle()
                    bundle.putString("BeginDate", viewModel.beginDate)
                    bundle.putString("EndDate", viewModel.endDate)
                    // The detail screen gets the current date range and filter ids, plus this
                    // row's pTypeID and name; Type is fixed at 3 here.
                    bundle.putInt("Type", 3)
                    bundle.putString("ETypeID", viewModel.eTypeID)
                    bundle.putString("PTypeID", data.pTypeID ?: "")
                    bundle.putString("PTypeName", data.pTypeName ?: "")
                    bundle.putString("BTypeID", viewModel.bTypeID)
                    bundle.putString("KTypeID", viewModel.kTypeID)
                    bundle.putString("DTypeID", viewModel.dTypeID)
                    startFragment(SalesRankDetailFragment::class, bundle)
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        }
        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.getReturnGoodsData(true, false)
        }
        baseBind.refreshLayout.setOnLoadMoreListener {
            viewModel.getReturnGoodsData(false, false)
        }
    }

    private fun initObserve() {
        viewModel.tips.observe(viewLifecycleOwner) {
            ToastUtils.show(it, mContext)
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                // The AnimationOnly variants show the bar animation without calling the refresh or
                // load-more listeners, so there is no second request.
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
        viewModel.returnAmount.observe(viewLifecycleOwner) {
            headerBinding.tvTotal.text = it
        }
        viewModel.returnQty.observe(viewLifecycleOwner) {
            headerBinding.tvNum.text = it
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            // When hasNext is false, the refresh bar stops offering load-more.
            baseBind.refreshLayout.setNoMoreData(!it)
        }
        viewModel.dataChange.observe(viewLifecycleOwner) {
            // The empty-state image follows returnGoods each time the ViewModel signals a data
            // change.
            baseBind.ivNoData.visibility = if (viewModel.returnGoods.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
        viewModel.levelStatus.observe(viewLifecycleOwner) {
            baseBind.tvUp.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun resetFilter() {
        viewModel.kTypeID = ""
        viewModel.eTypeID = ""
        viewModel.pTypeID = ""
        viewModel.bTypeID = ""
    }

    private fun showFilter() {
        // Three groups are added in order: trading unit, handler and warehouse. Each has a picker
        // intent and the request code that onActivityResult matches later. There is no group for
        // PTYPEID.
        if (parents.isEmpty()) {
            assemblyFilter(
                spUtils, parents, BTYPEID, "往来单位", "所有往来单位",
                assemblyIntent(
                    fragment = OrganizationListFragment::class, bundle = bundleOf(
                        "Select" to true, "SelectParent" to true, "Add" to false
                    )
                ), requestBType, ArrayList()
            )
            assemblyFilter(
                spUtils, parents, ETYPEID, "经手人", "所有经手人",
                assemblyIntent(
                    fragment = SelectFragment::class, bundle = bundleOf(
                        Pair("Type", SelectFragment.Select_EType)
                    )
                ), requestEType, ArrayList()
            )
            assemblyFilter(
                spUtils, parents, KTYPEID, "仓库", "所有仓库",
                assemblyIntent(fragment = WarehouseListFragment::class, bundle = bundleOf(Pair("Select", true), Pair("Add", false))),
                requestStock, ArrayList()
            )

        }
        headerBinding.filterView.setDataAndShow(parents)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent, such as when the picker closes without a result, is ignored.
        if (intent == null) return
        try {
            when (requestCode) {

                requestCommodity -> {
                    // Each branch reads the extra that its picker puts in and passes its id and
                    // display name on to FilterView under the same request code. A missing extra
                    // ends the method without a change.
                    val data = intent.getParcelableExtra<PType>("Commodity")
                    if (data != null) {
                        headerBinding.filterView.onActivityResult(
                            requestCommodity, resultCode, data.pTypeID, data.pFullName
                        )
                    }
                }
                requestEType -> {
                    val data = intent.getParcelableExtra<SelectData>("Data") ?: return
                    headerBinding.filterView.onActivityResult(requestEType, resultCode, data.id, data.name)
                }
                requestStock -> {
                    val data = intent.getParcelableExtra<KTypeEntity>("KType") ?: return
                    headerBinding.filterView.onActivityResult(requestStock, resultCode, data.kTypeID, data.kFullName)
                }
                requestBType -> {
                    val data = intent.getParcelableExtra<BTypeEntity>("BType") ?: return
                    headerBinding.filterView.onActivityResult(requestBType, resultCode, data.bTypeID, data.bFullName)
                }
            }
        } catch (e: Exception) {

        }
    }
}
