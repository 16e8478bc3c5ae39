/*
 * Shows a paged stock list held by StockVM and lets the user drill into child levels, sort, switch
 * between tree and linear layout, filter, search and scan barcodes. init binds the view model,
 * then initData attaches the adapter and observers before the first fetch. User actions write
 * query fields on the view model (sortType, stockType, kTypeID, filterType) and then call
 * onRefresh or search. Each dataChange emission redraws the adapter. Child screens report back
 * through onActivityResult, and each is told apart by its request code.
 */
package com.melmelia.easycrm.ui.stock

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PTypeStockInfoEntity
import com.melmelia.easycrm.databinding.FragmentStockBinding
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommodityFiledSettingFragment
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.ui.stock.distribution.StockDistributionFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.addDelayTextChangedListener
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Header
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.easycrm.view.singleSelect.SingleSelector
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.utils.BarUtils

import kotlinx.android.synthetic.main.fragment_stock.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockFragment : VBBaseFragment<FragmentStockBinding>() {
    /**
     * Filter groups for FilterView; they are filled only on the first showFilter call and the same
     * list is passed on every later open.
     */
    private val parents: ArrayList<Parent> = ArrayList()
    private val viewModel: StockVM by viewModels()
    /**
     * Preferences named "filter", handed to assemblyFilter when the filter groups are built.
     */
    private val spUtils by lazy { SPUtils(activity, "filter") }
    /**
     * The adapter reads viewModel.data directly, so it shows whatever the view model last stored
     * there once it is notified in observe.
     */
    private val adapter by lazy { StockListAdapter(viewModel.data,requireContext()) }
    /**
     * Parent IDs of the warehouse and zero-quantity filter groups; the dismiss handler matches
     * Header.parentID against them to decide which view model field a selection sets.
     */
    private val stockID = "0"
    private val showZero = "1"
    /**
     * Request codes that tell apart the results arriving in onActivityResult.
     */
    private val requestStock = 1110
    private val requestScan = 1112
    private val requestSetting = 1001

    /**
     * Both selectors are built on first tap and reused afterwards.
     */
    var sortSingleSelector:SingleSelector?=null
    var structureSingleSelector:SingleSelector?=null
    /**
     * Runs on the main thread and acts only when the key is this class name and the data is
     * GOTO_SCAN. If the camera is already granted it scans at once; otherwise it asks, and a
     * denial runs the empty lambda, so nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoScan(msg: EventData<String>) {
        if (msg.key == StockFragment::class.java.name && msg.data == GOTO_SCAN) {
            if (PermissionUtils.isGranted(requireContext(), Manifest.permission.CAMERA)) {
                startScanFragment()
            } else {
                PermissionUtils.withPermission(this, Manifest.permission.CAMERA,"易指开单扫码需要相机权限", { startScanFragment() })
                {}
            }
        }
    }

    private fun startScanFragment() {
        // Uses requestScan so the barcode comes back through the requestScan branch of
        // onActivityResult.
        ScanFragment.startFragment(
            fragment = this@StockFragment,
            requestCode = requestScan,
            "",
            false,
            0,0,0
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock
    }


    override fun init(view: View, savedInstanceState: Bundle?) {
        // Gives the layout binding the view model before the data is set up and the first fetch
        // starts.
        mBinding.viewModel = viewModel
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title)
        initData()
        initEvent()
    }

    private fun initData() {
        et_search.setHint("名称、编号、型号、条码、规格、拼音码")

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter

        rv.addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )
        // Observers are attached before fetchData, so the first load already updates the list.
        observe()

        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            // Copies the view model's auth into the adapter before each full redraw.
            adapter.auth = viewModel.auth
            adapter.notifyDataSetChanged()
        }
        viewModel.haveNext.observe(this) {
            loadMoreEnabled(it)
        }
    }

    private fun initEvent() {
        tv_upper.setOnClickListener {
            viewModel.upLevel()
        }

        tv_setting.setOnClickListener {
            startFragmentResult(
                CommodityFiledSettingFragment::class,
                requestSetting,
                bundleOf("KEY" to "StockInfo")
            )
        }

        // Paging: reaching the list end calls fetchMore, and haveNext switches this on or off.
        fetchMoreData(rv, adapter) {
            viewModel.fetchMore()
        }
        // Search runs right away on the editor action, and also 1200 ms after typing stops (see
        // below).
        et_search.addOnEditorActionListener {
            viewModel.search(et_search.text)
        }

        iv_barcode.setOnClickListener {
            jumpScan()
        }
        adapter.itemClick = object :RVBaseAdapter.ItemClick{
            override fun onItemClick(v: View, position: Int) {
                val item = (adapter.getItemByPos(position) as PTypeStockInfoEntity)
                // A leaf item (pSonNum 0) opens its stock distribution. An item with children,
                // such as pSonNum 3, makes the view model descend into that pTypeID.
                if (item.pSonNum == 0) {//没有子节点了
                    StockDistributionFragment.startFragment(
                        this@StockFragment,
                        item.pTypeID,
                        item.pJobManCode
                    )
                } else {
                    viewModel.nextLevel(item.pTypeID)
                }
            }
        }


        //排序
        rl_sort.setOnClickListener {
            if(sortSingleSelector==null){
                sortSingleSelector=SingleSelector(activity,v_line,assemblySortData())
                // Saves the chosen item id as sortType and reloads; for example, "库存金额倒序" sets
                // sortType 3.
                sortSingleSelector?.setOnItemSelected {
                    tv_sort.text  = it.text
                    viewModel.sortType = it.id
                    viewModel.onRefresh()
                }
            }
            sortSingleSelector?.show()
        }

        //树形、线形结构
        rl_structure.setOnClickListener {
            if(structureSingleSelector==null){
                structureSingleSelector= SingleSelector(activity,v_line,assemblyStructureData())
                // Saves the chosen id as stockType: 0 for tree, 1 for linear.
                structureSingleSelector?.setOnItemSelected {
                    tv_structure.text  = it.text
                    viewModel.stockType = it.id
                    viewModel.onRefresh()
                }
            }
            structureSingleSelector?.show()
        }

        rl_filter.setOnClickListener {
            showFilter()
        }

        filterView.setOnWindowDismiss(object :FilterView.onWindowDismiss{
            override fun dismiss(list: MutableList<Header>) {
                // Both filters are reset first, so a group missing from the list clears its
                // filter. A header with parentID "1" and childID "1" sets filterType to 1.
                // Integer.valueOf needs a numeric childID.
                viewModel.kTypeID=""
                viewModel.filterType=0
                list.forEach {
                    when (it.parentID) {
                        stockID -> {
                            viewModel.kTypeID = it.childID
                        }
                        showZero-> {//数量为0的商品
                            viewModel.filterType = Integer.valueOf(it.childID)
                        }
                    }
                }
                viewModel.onRefresh()
            }
        })


        et_search.editText.addDelayTextChangedListener(1200) {//延时1.2秒发起搜索
            viewModel.search(it)
        }

    }

    /**
     * 制作排序的数据:
    数量升序
    数量降序
    金额升序
    金额降序
     */
    fun assemblySortData():List<SingleSelector.Item>{
        val arrayList=ArrayList<SingleSelector.Item>()
        // The default entry has id 4 but is listed first; ids 0 to 3 follow in display order.
        arrayList.add(SingleSelector.Item(4,"默认排序"))
        arrayList.add(SingleSelector.Item(0,"库存数量正序"))
        arrayList.add(SingleSelector.Item(1,"库存数量倒序"))
        arrayList.add(SingleSelector.Item(2,"库存金额正序"))
        arrayList.add(SingleSelector.Item(3,"库存金额倒序"))
        return arrayList
    }

    fun assemblyStructureData():List<SingleSelector.Item>{
        val arrayList=ArrayList<SingleSelector.Item>()
        arrayList.add(SingleSelector.Item(0,"树形结构"))
        arrayList.add(SingleSelector.Item(1,"线性结构"))
        return arrayList
    }




    private fun showFilter() {
        // The first open builds two groups. The zero-quantity group has a single child "不显示" with
        // id "1". The warehouse group opens WarehouseListFragment in select mode under
        // requestStock.
        if (parents.isEmpty()) {
            val c1 = ArrayList<Child>()
            c1.add(Child(showZero, 1.toString(), "不显示", false))
            assemblyFilter(spUtils, parents, showZero, "数量为0商品", "显示", null,0,c1)
            assemblyFilter(spUtils, parents, stockID, "仓库", "所有仓库", assemblyIntent(
                WarehouseListFragment::class,
                bundleOf("Select" to true)
            ), requestStock, ArrayList())
        }
        filterView.setDataAndShow(parents)
    }


    private fun jumpScan() {
        // Unlike gotoScan, this always goes through withPermission, and a denial shows a snack.
        PermissionUtils.withPermission(
            this,
            Manifest.permission.CAMERA,
            "扫码需要相机权限",
            {
                startFragmentResult(
                    ScanFragment::class,
                    requestCode = requestScan
                )
            },
            {
                snack(this@StockFragment, "请打开相机权限")
            })
    }

    override fun scanResult(barcode: String) {
        // Puts the barcode into the search box and searches for it at once.
        et_search.setText(barcode)
        viewModel.search(barcode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored for every request code, and resultCode is not checked
        // here.
        if (data == null) return
        if (requestCode == requestStock) {
            // A missing KType extra is ignored; otherwise its id and full name fill the warehouse
            // group.
            val stock = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            filterView.onActivityResult(requestStock, resultCode, stock.kTypeID, stock.kFullName)
        } else if (requestCode == requestSetting) {
            // Redraws the list after field settings change.
            adapter.refreshSetting()
        } else if (requestCode == requestScan) {
            val barcode = data.getStringExtra("Barcode")
            // A null barcode leaves the search unchanged.
            if (barcode != null) {
                et_search.setText(barcode)
                viewModel.search(barcode)
            }
        }
    }
    companion object{
        /**
         * Value that gotoScan expects in EventData.data.
         */
        const val GOTO_SCAN = "GOTO_SCAN"
    }
}
