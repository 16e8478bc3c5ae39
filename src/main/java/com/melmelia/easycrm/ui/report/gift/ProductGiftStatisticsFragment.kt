/*
 * Shows a paged report of gift items for a selected date range, with optional filters and either a
 * linear or a tree layout. Paging, filter ids and the tree-level stack all live in
 * ProductGiftStatisticsVM. Each user action (mode switch, time change, filter dismiss, drill-down,
 * up) follows the same steps: clear the adapter, set refreshing, adjust the view model's ids, then
 * call getFirstData. observe appends each emitted page to the list. Filter groups are built
 * through assemblyFilter, and each selection screen returns through onActivityResult into
 * filterView.
 */
package com.melmelia.easycrm.ui.report.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.FreebieEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentProductGiftStatisticsBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommoditySelectFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.utils.ColorUtils

class ProductGiftStatisticsFragment :
    VBBaseFragment<FragmentProductGiftStatisticsBinding>() {
    /**
     * key is the tab label shown in smb; value is what viewModel.type receives: LINEAR gives 0,
     * TREE gives 1.
     */
    enum class ShowType(val key: String, val value: Int) {
        LINEAR("线性", 0), TREE("树形", 1)
    }

    /**
     * Replaced from every data emission. Until the first emission it stays 1, so rows bound
     * earlier show prices.
     */
    private var priceCheckAuth = 1
    private val viewModel by viewModels<ProductGiftStatisticsVM>()
    /**
     * Lazy because activity is only reachable once the fragment is attached. It uses the "filter"
     * preference file, which assemblyFilter reads.
     */
    private val spUtils by lazy { SPUtils(activity as Context, "filter") }
    /**
     * Filter groups built once, on the first showFilter call, and then reused for every later
     * showing.
     */
    private val parents = arrayListOf<Parent>()

    /**
     * Lazy because requireContext needs an attached fragment. The adapter starts empty and only
     * grows through observe or is cleared by the handlers.
     */
    private val adapter by lazy {
        object : CommonAdapter<FreebieEntity>(
            requireContext(),
            R.layout.item_product_gift_statistics,
            arrayListOf()
        ) {
            override fun convert(holder: ViewHolder, t: FreebieEntity, position: Int) {
                showData(holder, t)
            }
        }
    }

    /**
     * initView sets the mode, the dates and the cleared filter ids before the first request.
     * observe is registered before getFirstData so the first emission is not missed.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
        viewModel.getFirstData()
    }

    private fun initView() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }

        // Goes back one tree level by restoring the pTypeID saved on drill-down. The rows are
        // cleared first because observe appends rather than replaces.
        mBinding.tvUp.setOnClickListener {
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.refreshing.value = true
            viewModel.pTypeID = viewModel.popPTypeID()
            viewModel.getFirstData()
        }

        // TREE is listed first so tab 0 is tree, which matches setSelectedTab(0) and the type
        // assigned below.
        val list = arrayListOf(ShowType.TREE.key, ShowType.LINEAR.key)
        mBinding.smb.setText(list)
        mBinding.smb.setOnSwitchListener { position, _ ->
            viewModel.type = when (list[position]) {
                ShowType.LINEAR.key -> ShowType.LINEAR.value
                ShowType.TREE.key -> ShowType.TREE.value
                else -> throw IndexOutOfBoundsException("超出边界")
            }
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.refreshing.value = true
            // pTypeID holds both the product filter and the current tree level. Clearing it here
            // together with the stack restarts at the top level and also drops any product chosen
            // in the filter.
            viewModel.pTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        mBinding.smb.setSelectedTab(0)
        // Assigned directly so the type is TREE whether or not setSelectedTab fires the switch
        // listener.
        viewModel.type = ShowType.TREE.value

        // A time change re-reads the dates and restarts from the top level.
        mBinding.tsv.setListener {
            updateTime()
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.refreshing.value = true
            viewModel.pTypeID = ""
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        // Dates must be set before the first getFirstData in init.
        updateTime()

        mBinding.filterView.setReport(true)
        mBinding.tvFilter.setOnClickListener { showFilter() }
        // Every id is cleared first and only the children still chosen are written back, so a
        // removed filter returns to the empty string. Children whose parentID matches none of the
        // four constants are ignored.
        mBinding.filterView.setOnWindowDismiss { childs ->
            resetFilter()
            childs.forEach {
                when (it.parentID) {
                    PTYPEID -> viewModel.pTypeID = it.childID
                    ETYPEID -> viewModel.eTypeID = it.childID
                    KTYPEID -> viewModel.kTypeID = it.childID
                    BTYPEID -> viewModel.bTypeID = it.childID
                }
            }
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.refreshing.value = true
            viewModel.clearStack()
            viewModel.getFirstData()
        }
        resetFilter()

        // Pull-to-refresh keeps the current level and filters; the layout runs its own refresh
        // animation, so refreshing is not set here.
        mBinding.srl.setOnRefreshListener {
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.getFirstData()
        }
        // Loads the next page without clearing, so observe appends it below the existing rows.
        mBinding.srl.setOnLoadMoreListener {
            viewModel.getMoreData()
        }

        mBinding.rv.adapter = adapter
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun observe() {
        viewModel.data.observe(this) { data ->
            priceCheckAuth = data.priceCheckAuth
            // When priceCheckAuth is 1 the total is shown rounded to two decimals; any other value
            // shows INVISIABLE instead.
            mBinding.tvTotal.text =
                if (priceCheckAuth == 1) data.totalSum.keepDecimalWithRound(2)
                    .formatDouble() + "\n总金额（元）" else INVISIABLE
            mBinding.tvNum.text = data.qtySum.keepDecimalWithRound(2)
                .formatDouble() + "\n总数量"

            // The empty image is shown only when nothing is listed and the page is empty. An empty
            // later page leaves the existing rows as they are.
            if (adapter.datas.isEmpty() && data.listData.isNullOrEmpty()) {
                mBinding.ivNoData.visibility = View.VISIBLE
                return@observe
            }
            mBinding.ivNoData.visibility = View.GONE
            adapter.datas.addAll(data.listData ?: listOf())
            adapter.notifyDataSetChanged()
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.srl.autoRefreshAnimationOnly()
            } else {
                mBinding.srl.finishRefresh()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.srl.autoLoadMoreAnimationOnly()
            } else {
                mBinding.srl.finishLoadMore()
            }
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            // When there is no next page, load-more is turned off in the refresh layout.
            mBinding.srl.setNoMoreData(!it)
        }
        viewModel.levelStatus.observe(viewLifecycleOwner) {
            // The up button is shown only while levelStatus is true.
            mBinding.tvUp.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds one row. Price and amount go through keepAuthPrice and keepAuthAmount with the latest
     * priceCheckAuth.
     */
    fun showData(holder: ViewHolder, t: FreebieEntity) {
        holder.setText(R.id.tv_product_name, t.pFullName)
        holder.setText(com.melmelia.modulebase.R.id.tv_number, "编号：${t.pUserCode}")
        holder.setText(R.id.tv_unit, "单位：${t.unit1}")
        holder.setText(R.id.tv_num, "${t.qty}")
        holder.setText(R.id.tv_cost, t.price.keepAuthPrice(priceCheckAuth))
        holder.setText(R.id.tv_amount, t.total.keepAuthAmount(priceCheckAuth))
        holder.setText(R.id.tv_aid_unit, "辅助单位：${t.punitName}")
        holder.setText(R.id.tv_aid_num, "辅助数量：${t.subsidiaryQty}")
        holder.itemView.setOnClickListener {
            // A row with pSonNum 0 opens the detail screen with the current dates and filter ids.
            // Any other row drills down a level.
            if (t.pSonNum == 0) {
                startFragment(
                    ProductGiftStatisticsDetailFragment::class,
                    bundleOf(
                        "PTypeID" to t.pTypeID,
                        "PFullName" to t.pFullName,
                        "BeginDate" to viewModel.beginDate,
                        "EndDate" to viewModel.endDate,
                        "KTypeID" to viewModel.kTypeID,
                        "BTypeID" to viewModel.bTypeID,
                        "ETypeID" to viewModel.eTypeID
                    )
                )

            } else {
                adapter.datas.clear()
                adapter.notifyDataSetChanged()
                viewModel.refreshing.value = true
                // The current level is pushed before it is replaced, so tvUp can pop back to it.
                viewModel.pushPTypeID(viewModel.pTypeID)
                viewModel.pTypeID = t.pTypeID
                viewModel.getFirstData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result returns before any branch runs. Each branch reads its selection under its
        // own extra key and passes id and name to filterView with the same request code.
        if (data == null) return
        try {
            when (requestCode) {
                requestCommodity -> {
                    // The product result is null-checked, whereas the other branches return early
                    // with ?: return.
                    val commodity = data.getParcelableExtra<PType>("Commodity")
                    if (commodity != null)
                        mBinding.filterView.onActivityResult(
                            requestCommodity,
                            resultCode,
                            commodity.pTypeID,
                            commodity.pFullName
                        )
                }
                requestEType -> {
                    val eType = data.getParcelableExtra<SelectData>("Data") ?: return
                    mBinding.filterView.onActivityResult(
                        requestEType,
                        resultCode,
                        eType.id,
                        eType.name
                    )
                }
                requestStock -> {
                    val stock = data.getParcelableExtra<KTypeEntity>("KType") ?: return
                    mBinding.filterView.onActivityResult(
                        requestStock,
                        resultCode,
                        stock.kTypeID,
                        stock.kFullName
                    )
                }
                requestBType -> {
                    val bType = data.getParcelableExtra<BTypeEntity>("BType") ?: return
                    mBinding.filterView.onActivityResult(
                        requestBType,
                        resultCode,
                        bType.bTypeID,
                        bType.bFullName
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_gift_statistics
    }

    /**
     * Clears all four filter ids in the view model to the empty string.
     */
    private fun resetFilter() {
        viewModel.kTypeID = ""
        viewModel.eTypeID = ""
        viewModel.pTypeID = ""
        viewModel.bTypeID = ""
    }

    /**
     * The groups are built in this order: product, business unit, handler, warehouse. Each group
     * pairs a parent id with the selection intent and the request code that onActivityResult
     * matches.
     */
    private fun showFilter() {
        if (parents.isEmpty()) {
            assemblyFilter(
                spUtils, parents,
                PTYPEID,
                "商品",
                "所有商品",
                CommoditySelectFragment.newIntent(this),
                requestCommodity,
                arrayListOf()
            )
            assemblyFilter(
                spUtils, parents,
                BTYPEID,
                "往来单位",
                "所有往来单位",
                assemblyIntent(
                    OrganizationListFragment::class,
                    bundleOf("Select" to true, "SelectParent" to true, "Add" to false)
                ),
                requestBType,
                arrayListOf()
            )
            assemblyFilter(
                spUtils, parents,
                ETYPEID,
                "经手人",
                "所有经手人",
                assemblyIntent(
                    SelectFragment::class,
                    bundleOf("Type" to SelectFragment.Select_EType)
                ),
                requestEType,
                arrayListOf()
            )
            assemblyFilter(
                spUtils, parents,
                KTYPEID,
                "仓库",
                "所有仓库",
                assemblyIntent(
                    WarehouseListFragment::class,
                    bundleOf("Select" to true, "Add" to false)
                ),
                requestStock,
                arrayListOf()
            )
        }
        mBinding.filterView.setDataAndShow(parents)
    }

    private fun updateTime() {
        // The pair's first value becomes beginDate and its second becomes endDate.
        val pair = mBinding.tsv.getSelectTime()
        viewModel.beginDate = pair.first
        viewModel.endDate = pair.second
    }

    /**
     * The parent ids are what the dismiss handler matches against each child's parentID. The
     * request codes 17 to 20 are distinct and select the onActivityResult branch.
     */
    companion object {
        const val PTYPEID = "1"//商品
        const val ETYPEID = "2"//经手人
        const val KTYPEID = "3"//仓库
        const val BTYPEID = "4"//往来单位
        const val INVISIABLE = "***"
        const val BLACK = ""
        const val requestCommodity = 17
        const val requestEType = 18
        const val requestStock = 19
        const val requestBType = 20
    }
}
