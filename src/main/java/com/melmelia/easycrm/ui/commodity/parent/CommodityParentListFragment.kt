/*
 * Lists product classes level by level from the view model's data list, which the adapter shares
 * directly. dataChange redraws the rows, haveNext switches paging on or off, and globalLoading
 * shows or hides the loading dialog. Every row button reports through one viewClick callback keyed
 * by view id: edit and add open the add/edit screen, delete asks for confirmation first, and
 * picking marks the class and returns it under "PType". A save on the add/edit screen reloads the
 * list, and the class whose id is ROOT_ID can be picked but not edited or deleted.
 */
package com.melmelia.easycrm.ui.commodity.parent

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.databinding.FragmentCommodityParentListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack

/**
 * 商品类别：逐级浏览商品分类，选中一个类别后以 "PType"（PTypeClassInfo）返回给调用方；
 * 也可新增、编辑、删除类别。
 */
class CommodityParentListFragment : VBBaseFragment<FragmentCommodityParentListBinding>() {

    private val viewModel: CommodityParentListViewModel by viewModels()

    private lateinit var adapter: RVBaseAdapter<PTypeClassInfo>

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Hands the view model to the layout's data binding so bound views can read its state.
        mBinding.viewModel = viewModel
        // initData creates the adapter that initEvent uses.
        initData()
        initEvent()
    }

    private fun initData() {
        mBinding.etSearch.hint = "名称、编号"
        adapter = object : RVBaseAdapter<PTypeClassInfo>(R.layout.item_commodity_parent_list, viewModel.data) {
            override fun convert(holder: BaseViewHolder, t: PTypeClassInfo, position: Int) {
                // The user code is shown in parentheses only when it is not empty. For example,
                // "Drinks" with code "01" shows "Drinks(01)", and with no code just "Drinks".
                holder.setText(R.id.textView2, if (t.pUserCode.isEmpty()) t.pFullName else "${t.pFullName}(${t.pUserCode})")
                // The arrow shows only for a class that has sub-classes.
                holder.setVisible(R.id.imageView2, t.pSonNum != 0)
                // The check mark comes from the item's selected flag, so it stays right when a
                // recycled row is bound again.
                holder.getView<ImageView>(R.id.iv_state).setImageResource(
                    if (t.selected) R.drawable.circle_checked else R.drawable.circle_unchecked
                )
            }

            override fun getViewIDList(): ArrayList<Int> {
                // Only taps on these four view ids reach viewClick; taps elsewhere in the row are
                // not reported.
                return arrayListOf(R.id.btn_edit, R.id.btn_del, R.id.rl_content, R.id.fr_select)
            }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(activity)
        mBinding.rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        mBinding.rv.adapter = adapter
        // Observers are registered before the first fetch is requested.
        observe()
        mBinding.setResId(R.color.swipe_color)
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        viewModel.haveNext.observe(viewLifecycleOwner) {
            loadMoreEnabled(it)
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
    }

    private fun initEvent() {
        mBinding.tvBack.setOnClickListener { activity?.finish() }
        // The view model handles moving up to the parent level and reloading.
        mBinding.tvUpper.setOnClickListener { viewModel.upLevel() }
        mBinding.ivAdd.setOnClickListener {
            // Adding passes no bundle; editing passes the class under "PType". Both use
            // REQUEST_EDIT, so either one reloads the list after a save.
            startFragmentResult(CommodityParentNewAndUpdateFragment::class, REQUEST_EDIT)
        }
        // The wrapper becomes the RecyclerView's adapter and asks for the next page at the end.
        fetchMoreData(mBinding.rv, adapter) { viewModel.fetchMore() }
        mBinding.etSearch.addOnEditorActionListener {
            // Trimmed text is sent, so surrounding spaces do not change the search.
            viewModel.search(mBinding.etSearch.text.trim())
        }
        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, position: Int) {
                // The position reported by the adapter is turned back into its item before the id
                // decides the action.
                val item = adapter.getItemByPos(position)
                when (v.id) {
                    R.id.btn_edit -> edit(item)
                    R.id.btn_del -> delete(item)
                    R.id.fr_select -> select(item)
                    R.id.rl_content -> {
                        // A leaf class is picked at once; a class with children opens its level.
                        if (item.pSonNum == 0) select(item) else viewModel.nextLevel(item.pTypeID)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun select(item: PTypeClassInfo) {
        // Every other flag is cleared so only one row shows as checked, and the list is redrawn
        // before the screen closes.
        adapter.getAllData().forEach { it.selected = false }
        item.selected = true
        adapter.notifyDataSetChanged()
        // Callers read the chosen class from the "PType" extra.
        setResultAndFinish(RESULT_SELECT, Intent().putExtra("PType", item))
    }

    private fun edit(item: PTypeClassInfo) {
        // The class with ROOT_ID is refused with a message and never reaches the edit screen.
        if (item.pTypeID == ROOT_ID) {
            snack("全部商品不能修改")
            return
        }
        startFragmentResult(
            CommodityParentNewAndUpdateFragment::class,
            REQUEST_EDIT,
            bundleOf("PType" to item)
        )
    }

    private fun delete(item: PTypeClassInfo) {
        // The class with ROOT_ID is refused before any dialog is shown.
        if (item.pTypeID == ROOT_ID) {
            snack("全部商品不能删除")
            return
        }
        // Deletion runs only from the positive button. Cancel, or dismissing the dialog, changes
        // nothing.
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("确定删除类别“${item.pFullName}”吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ -> viewModel.delete(item.pTypeID) }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add/edit screen returns 1000 after a save; the list is then reloaded.
        if (requestCode == REQUEST_EDIT && resultCode == 1000) {
            viewModel.onRefresh()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_commodity_parent_list

    companion object {
        /**
         * The request code and the select result code share the value 1000, and onActivityResult
         * compares the result code with the same number.
         */
        private const val REQUEST_EDIT = 1000
        private const val RESULT_SELECT = 1000
        private const val ROOT_ID = "00000"
    }
}
