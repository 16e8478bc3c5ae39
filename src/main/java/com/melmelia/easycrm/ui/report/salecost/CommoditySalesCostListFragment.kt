/*
 * Shows a paged list of commodity sales-cost records, with totals, a date range and a filter
 * panel. initView wires the back and filter clicks, the list, the filter dismissal,
 * pull-to-refresh, the date picker and the LiveData observers. initData then asks the view model
 * for its first fetch. Filter dismissal, date changes and pull-to-refresh all fetch with true, and
 * load-more fetches with false. Filter pickers are opened for a result. onActivityResult passes
 * the chosen id and name back to the filter view, and dismissing the filter copies them into the
 * view model's type ids. Tapping a row offers an order detail or a cost detail.
 */
package com.melmelia.easycrm.ui.report.salecost

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CommoditySaleCostEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentCommoditySalesCostListBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.commodity.CommoditySelectFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Header
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.modulebase.toast.ToastUtils

class CommoditySalesCostListFragment:BaseViewDataBindingFragment<FragmentCommoditySalesCostListBinding>() {
    private val viewModel by viewModels<CommoditySalesCostListVM>()
    /**
     * The adapter is built from the view model's commoditySalesCostList. The state observer below
     * redraws it with notifyDataSetChanged instead of handing it a new list.
     */
    private val adapter by lazy {
        CommoditySalesCostAdapter(viewModel.commoditySalesCostList)
    }
    /**
     * The filter groups are filled the first time showFilter runs, then reused each time the
     * filter opens again.
     */
    private val parents=ArrayList<Parent>()
    private val spUtils by lazy { SPUtils(activity,"filter") }
    companion object{
        /**
         * These four ids are matched against Header.parentID when the filter is dismissed. The
         * request codes below pick the branch in onActivityResult.
         */
        const val PTYPEID="1"
        const val ETYPEID="2"
        const val KTYPEID="3"
        const val BTYPEID="4"
        const val requestCommodity=1
        const val requestEType=2
        const val requestStock=3
        const val requestBType=4


        /**
         * These labels are both the text shown in the bottom menu and the keys matched in
         * showBottomMenu's when.
         */
        const val ORDER_DETAIL="单据详情"
        const val COST_DETAILD="成本明细"
    }
    override fun getLayoutID(): Int = R.layout.fragment_commodity_sales_cost_list

    override fun initModel() {

    }

    override fun initView() {
        onClick()
        initRV()
        initFilter()
        initRefresh()
        initDate()
        observe()
    }

    override fun initData() {
        // refreshing is set before the fetch so the observer starts the refresh animation. true is
        // the same argument the pull-to-refresh path passes.
        viewModel.refreshing.value=true
        viewModel.fetchCommoditySaleCostList(true)
    }
    private fun onClick(){
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }
        baseBind.llFilter.setOnClickListener {
            showFilter()
        }
    }

    private fun initRV(){
        adapter.onClickItem = {
            showBottomMenu(it)
        }
        baseBind.rv.adapter= adapter
        baseBind.rv.layoutManager= LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(activity,LinearLayoutManager.VERTICAL))
    }

    private fun initFilter(){
        baseBind.filterView.setOnWindowDismiss(object :FilterView.onWindowDismiss{
            override fun dismiss(list: MutableList<Header>) {
                // All four ids are cleared first, so a group with no header in the list ends up
                // empty instead of keeping its old id. Headers whose parentID is null or matches
                // no constant change nothing.
                resetFilter()
                list.forEach { header ->
                    header.parentID?.let {
                        when(it){
                            PTYPEID-> viewModel.pTypeID=header.childID
                            ETYPEID->viewModel.eTypeID=header.childID
                            KTYPEID->viewModel.kTypeID=header.childID
                            BTYPEID->viewModel.bTypeID=header.childID
                        }
                    }
                }
                viewModel.refreshing.value=true
                viewModel.fetchCommoditySaleCostList(true)
            }
        })
    }

    private fun resetFilter(){
        viewModel.bTypeID=""
        viewModel.eTypeID=""
        viewModel.kTypeID=""
        viewModel.pTypeID=""
    }

    private fun initRefresh(){
        // Load-more runs only on the user's pull. The hasNext observer switches it on or off.
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableOverScrollDrag(true)
        baseBind.srl.setOnLoadMoreListener {
            viewModel.fetchCommoditySaleCostList(false)
        }
        // refreshing is not set here, because the layout is already showing its own pull
        // animation.
        baseBind.srl.setOnRefreshListener {
            viewModel.fetchCommoditySaleCostList(true)
        }
    }

    private fun initDate(){
        baseBind.tsv.setListener {
           // The pair's first value becomes beginDate and its second becomes endDate. The list is
           // then fetched again with true.
           val result= baseBind.tsv.getSelectTime()
            viewModel.beginDate=result.first
            viewModel.endDate=result.second
            viewModel.refreshing.value=true
            viewModel.fetchCommoditySaleCostList(true)
        }
    }

    private fun observe(){
        viewModel.refreshing.observe(this,{
            // The AnimationOnly calls of SmartRefreshLayout show the header or footer without
            // firing the refresh or load-more listeners, so they start no second fetch.
            if (it) baseBind.srl.autoRefreshAnimationOnly()
            else baseBind.srl.finishRefresh()
        })
        viewModel.loading.observe(this,{
            if (it) baseBind.srl.autoLoadMoreAnimationOnly()
            else baseBind.srl.finishLoadMore()
        })
        viewModel.hasNext.observe(this,{
          baseBind.srl.setEnableLoadMore(it)
        })
        viewModel.tips.observe(this,{
            ToastUtils.show(it,mContext)
        })
        viewModel.commoditySaleCostState.observe(this,{
            // The empty-state view switches between VISIBLE and INVISIBLE, so it keeps its layout
            // space when hidden.
            if (viewModel.commoditySalesCostList.isEmpty()){
                baseBind.llNoData.visibility=View.VISIBLE
            }else{
                baseBind.llNoData.visibility=View.INVISIBLE
            }
            // costAuth is copied to the adapter before each redraw, so the rows reflect the view
            // model's current value.
            adapter.costAuth=viewModel.costAuth
            adapter.notifyDataSetChanged()
        })
        // The four totals arrive as ready-made strings and are shown unchanged.
        viewModel.costTotal.observe(viewLifecycleOwner,{ costTotal->
            baseBind.tvTotalCost.text=costTotal
        })
        viewModel.discountTotal.observe(viewLifecycleOwner,{ discountTotal->
            baseBind.tvTotalSale.text=discountTotal
        })
        viewModel.xSProfit.observe(viewLifecycleOwner,{ xSProfit->
            baseBind.tvGrossMargin.text=xSProfit
        })
        viewModel.yHHProfit.observe(viewLifecycleOwner,{ yHHProfit->
            baseBind.tvAfterGrossMargin.text=yHHProfit
        })
    }
    private fun showBottomMenu(entity: CommoditySaleCostEntity){
        val menu=listOf(ORDER_DETAIL,COST_DETAILD)
        // The callback's position indexes the same menu list, so the chosen label selects the
        // action.
        BottomMenuSheetDialog(menu) { position ->
            when(menu[position]){
                ORDER_DETAIL->{
                    startOrderDetailFragment(entity.vchType,entity.vchCode)
                }
                COST_DETAILD->{
                    CommoditySalesCostDetailFragment.startFragment(this,entity.date,entity.vchType,entity.vchCode)

                }
            }
        }.show(childFragmentManager,"BottomMenu")
    }
    private fun showFilter(){
        // Each assemblyFilter call adds one group. It receives the shared SPUtils, the parent id,
        // a title, the label for "all", the picker intent and the request code used when that
        // picker returns.
        if (parents.isEmpty()){
            assemblyFilter(spUtils,parents,PTYPEID,"商品",
                "所有商品", CommoditySelectFragment.newIntent(this), requestCommodity,ArrayList())
            assemblyFilter(spUtils,parents, BTYPEID,"往来单位",
                "所有往来单位", assemblyIntent(OrganizationListFragment::class,
                    bundleOf(Pair("Select",true),Pair("SelectParent",true),Pair("Add",false))),
                requestBType,ArrayList())
            assemblyFilter(spUtils,parents, ETYPEID,"经手人",
                "所有经手人",assemblyIntent(
                    SelectFragment::class,bundleOf(Pair("Type", SelectFragment.Select_EType))
                ), requestEType,ArrayList())
            assemblyFilter(spUtils,parents, KTYPEID,"仓库",
                "所有仓库", assemblyIntent(
                    WarehouseListFragment::class,bundleOf(Pair("Select",true),Pair("Add",false))
                ),requestStock,ArrayList())
        }
        baseBind.filterView.setDataAndShow(parents)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result Intent, for example when a picker is closed without a choice, nothing
        // reaches the filter view.
        if (data==null) return
        // read failures of the returned selection are ignored
        when(requestCode){
           // Each branch reads its own extra and passes the request code, resultCode, id and name
           // to filterView. If the extra is missing, the method returns without a change.
           requestCommodity-> try {
               data.getParcelableExtra<PType>("Commodity")?.let {
                   baseBind.filterView.onActivityResult(requestCommodity, resultCode, it.pTypeID, it.pFullName)
               }
           } catch (e: Exception) {
           }
           requestEType-> try {
               val selectData=data.getParcelableExtra<SelectData>("Data")?:return
               baseBind.filterView.onActivityResult(requestEType, resultCode, selectData.id, selectData.name)
           } catch (e: Exception) {
           }
           requestStock-> try {
               val kType=data.getParcelableExtra<KTypeEntity>("KType")?:return
               baseBind.filterView.onActivityResult(requestStock, resultCode, kType.kTypeID, kType.kFullName)
           } catch (e: Exception) {
           }
           requestBType-> try {
               val bType=data.getParcelableExtra<BTypeEntity>("BType")?:return
               baseBind.filterView.onActivityResult(requestBType, resultCode, bType.bTypeID, bType.bFullName)
           } catch (e: Exception) {
           }
       }
   }

}
