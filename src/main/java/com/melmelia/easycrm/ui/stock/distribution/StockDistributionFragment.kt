/*
 * Shows how one product's stock is split across locations: a searchable, pageable list whose rows
 * open stock, batch or serial-number detail screens. The view model owns the list, paging and the
 * zero-quantity flag, and the fragment redraws the list whenever `dataChange` fires. Tapping a row
 * stores that row's `kTypeID` in the view model before any detail screen is launched. Those
 * screens then read `pTypeID` and `kTypeID` from the view model.
 */
package com.melmelia.easycrm.ui.stock.distribution

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPStock
import com.melmelia.easycrm.databinding.FragmentStockDistributionBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.stock.detail.ProductBatchDetailFragment
import com.melmelia.easycrm.ui.stock.detail.ProductSerialNumberDetailFragment
import com.melmelia.easycrm.ui.stock.detail.StockDetailFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Header
import com.melmelia.easycrm.view.filter.Parent
import kotlinx.android.synthetic.main.fragment_stock_distribution.*

/**
 * 二层展示库存明细
 */
class StockDistributionFragment :VBBaseFragment<FragmentStockDistributionBinding>(){
    // The menu labels also act as the keys `onClickMenu` matches on. `SHOW_ZERO_INVENTORY` is used
    // as the filter parent ID in its string form, "100".
    companion object {
        private const val SN_DETAIL = "序列号明细"
        private const val JOB_MAN_DETAIL = "批次明细"
        private const val STOCK_DETAIL = "库存明细"
        private const val SHOW_ZERO_INVENTORY = 100

        private const val PTYPE_ID = "PTypeID"
        private const val PJOB_MAN_CODE = "PJobManCode"

        @JvmStatic
        fun startFragment(fragment: Fragment, pTypeID: String, pJobManCode: Int) {
            if (pTypeID.isEmpty()) return
            val bundle = Bundle()
            bundle.putString(PTYPE_ID, pTypeID)
            bundle.putInt(PJOB_MAN_CODE, pJobManCode)
            Intent(fragment.requireActivity(), ContainerActivity::class.java).also {
                it.putExtra("fragment", StockDistributionFragment::class.java.name)
                it.putExtra("bundle", bundle)
                fragment.startActivity(it)
            }

        }
    }

    private val viewModel: StockDistributionVM by viewModels()
    private var pJobManCode = 0
    // Rebuilt on every row tap. The dialog callback indexes into this list, so its order must
    // match the order shown in the dialog.
    private val bottomMenu = arrayListOf<String>()

    private val adapter: RVBaseAdapter<CPPStock> by lazy {
        // Binds `viewModel.data` directly, so the view model changes the contents and this adapter
        // is only notified.
        object : RVBaseAdapter<CPPStock>(R.layout.item_stock_distribution_list_layout, viewModel.data) {
            override fun convert(holder: BaseViewHolder, t: CPPStock, position: Int) {
                holder.setText(R.id.tv_stock, t.kFullName)
                holder.setText(R.id.tv_stock_number, keepQtyDecimal(t.qty))
                holder.setText(R.id.tv_stock_total, "¥" + keepAuthPrice(t.total, t.costingAuth))
            }
        }
    }
    private val parents = arrayListOf<Parent>()

    private val spUtils: SPUtils by lazy {
        SPUtils(activity, "filter")
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // A missing argument falls back to 0 here. That hides the batch menu entry, since it needs
        // exactly 1.
        pJobManCode = arguments?.getInt(PJOB_MAN_CODE) ?: 0
        viewModel.pTypeID = arguments?.getString(PTYPE_ID) ?: ""
        initData()
        initEvent()
    }


    override fun getLayoutId() = R.layout.fragment_stock_distribution

    private fun initData() {
        mBinding.etSearch.hint = "仓库名称或编号"
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Observers are attached before the first fetch, so the first `dataChange` is not missed.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()

    }

    private fun observe() {
        viewModel.dataChange.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })

        viewModel.haveNext.observe(this) {
            loadMoreEnabled(it)
        }
    }

    private fun initEvent() {
        mBinding.tvBack.setOnClickListener { activity?.finish() }
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        // Scrolling to the end asks the view model for the next page. `haveNext` switches this
        // loading on or off through `loadMoreEnabled`.
        fetchMoreData(rv, adapter) { viewModel.fetchMore() }
        mBinding.etSearch.addOnEditorActionListener {
            viewModel.search(mBinding.etSearch.text)
        }
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position) as CPPStock
                //切换成kTypeID
                viewModel.kTypeID = item.kTypeID
                bottomMenu.clear()
                // With `pJobManCode` 1 and the serial feature on, the menu is [batch, serial,
                // stock]. With both off it stays empty and stock detail opens directly, with no
                // dialog.
                if (pJobManCode == 1) {
                    bottomMenu.add(JOB_MAN_DETAIL)
                }
                if (decodeBool("FeatureSerialNumber")) {
                    bottomMenu.add(SN_DETAIL)
                }
                if (bottomMenu.isNotEmpty()) {
                    // Stock detail is appended last, and only when some other choice already
                    // exists.
                    bottomMenu.add(STOCK_DETAIL)
                    showBottomDialog()
                } else {
                    StockDetailFragment.startFragment(this@StockDistributionFragment, viewModel.pTypeID, viewModel.kTypeID)
                }
            }
        }

        mBinding.filterView.setOnWindowDismiss(object : FilterView.onWindowDismiss {
            override fun dismiss(header: List<Header>) {
                // Reset first, so a filter without the zero-quantity header falls back to 0.
                // Choosing the "显示" child, whose ID is "1", sets 1.
                viewModel.displayZero = 0
                header.forEach {
                    if (it.parentID == SHOW_ZERO_INVENTORY.toString()) {
                        viewModel.displayZero = it.childID.toInt()
                    }
                }
                // Reloads the list from the start with the new flag.
                viewModel.onRefresh()
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1000 triggers a refresh whatever the result code is. Any other code is
            // ignored.
            1000 -> viewModel.onRefresh()
        }

    }

    private fun onClickMenu(menuText: String) {
        // The text is compared against the companion labels. Text that matches none of them does
        // nothing.
        when (menuText) {
            STOCK_DETAIL -> StockDetailFragment.startFragment(this@StockDistributionFragment, viewModel.pTypeID, viewModel.kTypeID)
            JOB_MAN_DETAIL -> ProductBatchDetailFragment.startFragment(this@StockDistributionFragment, viewModel.pTypeID, viewModel.kTypeID)
            SN_DETAIL -> ProductSerialNumberDetailFragment.startFragment(this@StockDistributionFragment, viewModel.pTypeID, viewModel.kTypeID)
        }
    }

    private fun showFilter() {
        // The filter tree is built once and reused on later opens, so the chosen options stay the
        // same for the life of this fragment.
        if (parents.isEmpty()) {
            val showAll = arrayListOf(Child(SHOW_ZERO_INVENTORY.toString(), 1.toString(), "显示", false))
            assemblyFilter(spUtils, parents, SHOW_ZERO_INVENTORY.toString(), "数量为0商品", "不显示", null, 0, showAll)
        }
        filter_view.setDataAndShow(parents)
    }

    private fun showBottomDialog() {
        BottomMenuSheetDialog(
            bottomMenu,
            { index -> onClickMenu(bottomMenu[index]) }
        ).show(childFragmentManager, "BottomMenu")

    }
}
