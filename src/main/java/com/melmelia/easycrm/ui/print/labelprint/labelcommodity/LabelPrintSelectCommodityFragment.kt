/*
 * Lets the user pick products for label printing from a paged, hierarchical product list, then
 * returns the picks to the calling activity. The view model owns the list data, paging and level
 * state. The fragment observes its LiveData to show the up-level button, enable load-more, end
 * refresh or load animations and redraw the list. Selections live only in selectData, which is
 * pushed to both the list adapter and the basket popup adapter after each change, and calcTotal
 * then updates the badge.
 */
package com.melmelia.easycrm.ui.print.labelprint.labelcommodity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.FragmentLabelCommoditySelectBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.toast.ToastUtils
import io.reactivex.disposables.Disposable

class LabelPrintSelectCommodityFragment : VBBaseFragment<FragmentLabelCommoditySelectBinding>() {
    companion object {
        /**
         * Request code handed to ScanFragment; the scanned barcode comes back through scanResult.
         */
        private const val requestCode = 1
    }

    private val viewModel: LabelPrintSelectCommodityViewModel by viewModels()
    private lateinit var adapter: LabelPrintPTypeSelectAdapter
    private var shopAdapter = LabelPrintShopAdapter()
    /**
     * Holds at most one entry per pTypeID, because the row click handler removes a matching id
     * before it would add one; list order is kept and matters to the popup's index-based removal.
     */
    private val selectData = arrayListOf<PType>()//选中商品
    private var disposable: Disposable? = null
    /**
     * The adapter must exist before initEvent, which registers listeners on it; initData then
     * attaches it and starts the first fetch.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        adapter = LabelPrintPTypeSelectAdapter(viewModel.data)
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        initEvent()
        observer()
        initData()
    }

    private fun initData() {
        mBinding.rv.adapter = adapter
        viewModel.fetchData()
        mBinding.etSearch.hint = "名称、编号、型号、条码"
        mBinding.llPop.rvShop.layoutManager = LinearLayoutManager(activity)
        mBinding.llPop.rvShop.adapter = shopAdapter
        mBinding.llPop.rvShop.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun observer() {
        // Shows the up-level button only when the view model says the current list is below the
        // top level.
        viewModel.showUpper.observe(this) {
            if (it) {
                mBinding.tvUpper.visibility = View.VISIBLE
            } else {
                mBinding.tvUpper.visibility = View.GONE
            }
        }
        viewModel.haveNext.observe(this) {
            mBinding.swr.setEnableLoadMore(it)
        }
        viewModel.dataChange.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.refreshing.observe(this) {
            mBinding.swr.finishRefresh(it)
        }
        viewModel.loading.observe(this) {
            mBinding.swr.finishLoadMore(it)
        }
    }

    private fun initEvent() {
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.tvUpper.setOnClickListener {
            viewModel.upLevel()
        }
        mBinding.swr.setOnRefreshListener {
            viewModel.onRefresh()
        }
        mBinding.swr.setOnLoadMoreListener {
            viewModel.fetchMore()
        }
        mBinding.etSearch.addOnEditorActionListener {
            viewModel.search(mBinding.etSearch.text)
        }
        mBinding.llScan.setOnClickListener {
            scanBarCode()
        }

        adapter.setClickListener(object : LabelPrintPTypeSelectAdapter.ClickListener {
            override fun click(pos: Int, v: View?) {
                // Toggles selection by pTypeID: a match is removed, otherwise the product is
                // added. Each removal inside the loop is followed at once by break, so the list is
                // not iterated further after it changes.
                val type = adapter.getItem(pos) as PType
                var isRemove = false
                for (item in selectData) {
                    if (item.pTypeID == type.pTypeID) {//存在则删除
                        selectData.remove(item)
                        isRemove = true
                        break
                    }
                }
                if (!isRemove) {
                    selectData.add(type)
                }
                adapter.setSelect(selectData)
                calcTotal()
            }

        })

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val pType = adapter.getItem(position) as PType
                // Only rows with children drill down; tapping a leaf row does nothing here, since
                // selection goes through the separate click listener above.
                if (pType.pSonNum > 0) {
                    viewModel.nextLevel(pType.pTypeID)
                }
            }

            override fun onItemLongClick(view: View, position: Int) {

            }

        })

        shopAdapter.clickListener = object : LabelPrintShopAdapter.ClickListener {
            override fun click(v: View) {
                // The view tag is the popup row position and is used directly as an index into
                // selectData, so this relies on the popup rows matching selectData's order.
                val index = v.tag as Int
                val pType = selectData[index]
                shopAdapter.remove(index)
                // Ids are unique in selectData, so this removes exactly the element that was at
                // index.
                for (item in selectData) {
                    if (item.pTypeID == pType.pTypeID) {//存在
                        selectData.remove(item)
                        break
                    }
                }
                adapter.setSelect(selectData)
                calcTotal()
            }

        }

        mBinding.ivShop.setOnClickListener {
            showShopPop()
        }

        mBinding.llPop.llClear.setOnClickListener {//清空所选商品
            // Clears the selection, the popup rows and the list highlights together so none of the
            // three falls out of step.
            selectData.clear()
            shopAdapter.clear()
            adapter.setSelect(selectData)
            shopAdapter.notifyDataSetChanged()
            calcTotal()
        }

        mBinding.llPop.rlBlank.setOnClickListener {
            mBinding.rlPopShop.visibility = View.GONE
        }

        mBinding.tvSure.setOnClickListener {//确定
            // An empty selection is rejected with a toast, so the caller never receives an empty
            // list.
            if (selectData.size == 0) {
                ToastUtils.show("请选择商品", requireContext(), 5)
                return@setOnClickListener
            }
            val intent = Intent()
            // The caller reads the selection under the key PRODUCT_DATA and must check for result
            // code 999.
            intent.putExtra("PRODUCT_DATA", selectData)
            requireActivity().setResult(999, intent)
            requireActivity().finish()
        }
    }

    /**
     * 扫码
     */
    private fun scanBarCode() {
        // Opens the scanner only once camera permission is granted; a refusal shows a snackbar
        // instead.
        PermissionUtils.withPermission(
            this, Manifest.permission.CAMERA, "扫码需要相机权限",
            { ScanFragment.startFragment(this, requestCode, "", false, 0, 0, 0) },
            { snack("请打开相机权限") }
        )
    }

    private fun showShopPop() {
        // Acts as a toggle; the popup content is rebuilt from selectData only when it opens, so it
        // shows the current selection.
        if (mBinding.rlPopShop.visibility == View.VISIBLE) {
            mBinding.rlPopShop.visibility = View.GONE
        } else {
            mBinding.rlPopShop.visibility = View.VISIBLE
            shopAdapter.refresh(selectData)
        }
    }

    private fun calcTotal() {
        // For example, 3 selected products show a badge of "3", the highlighted basket icon and
        // "3种"; with 0 the badge is hidden, the normal icon returns and the label reads "0种".
        val totalQty = selectData.size
        if (totalQty != 0) {
            mBinding.tvTotalQty.visibility = View.VISIBLE
            mBinding.tvTotalQty.text = totalQty.toString()
            mBinding.ivShop.setImageResource(R.drawable.prolist_icon_probox_highlighted3)
        } else {
            mBinding.tvTotalQty.visibility = View.GONE
            mBinding.ivShop.setImageResource(R.drawable.prolist_icon_probox_normal3)
        }
        mBinding.tvSize.text = String.format("%s种", totalQty)
    }


    override fun scanResult(barcode: String) {
        super.scanResult(barcode)
        // The barcode is put in the search box and searched, following the same path as typed
        // text.
        mBinding.etSearch.setText(barcode)
        viewModel.search(barcode)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_label_commodity_select
    }

}
