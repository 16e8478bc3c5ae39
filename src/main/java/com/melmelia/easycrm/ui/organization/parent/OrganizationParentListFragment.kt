/*
 * Shows a paged, searchable list of parent units for browsing and picking one. The adapter draws
 * the view model's own `data` list, and the view model's LiveData drives redraws, load-more and a
 * loading dialog. Tapping a row with children opens their level, `tv_upper` goes up a level, and
 * tapping a leaf or its select area returns that unit. Add and edit open another fragment with
 * request code 1000, and the list refreshes when it returns.
 */
package com.melmelia.easycrm.ui.organization.parent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.databinding.FragmentOrganizationParentListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import kotlinx.android.synthetic.main.fragment_organization_parent_list.*

class OrganizationParentListFragment : VBBaseFragment<FragmentOrganizationParentListBinding>() {

    private val viewModel: OrganizationParentListViewModel by viewModels()

    // `initData` must run before `initEvent`, because `initEvent` reads the lateinit `adapter` and
    // would throw if it were not yet assigned.
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private lateinit var adapter: RVBaseAdapter<GetParentBtypeRv>

    private fun initData() {
        et_search.hint = "名称、编号"
        // The adapter gets `viewModel.data` itself, so changes the view model makes show up once
        // `dataChange` triggers `notifyDataSetChanged`.
        adapter = object : RVBaseAdapter<GetParentBtypeRv>(R.layout.item_organization_parent_list_layout, viewModel.data) {
            override fun convert(holder: BaseViewHolder, t: GetParentBtypeRv, position: Int) {
                holder.setText(R.id.textView2, t.bTypeName)
                // The arrow is shown only when the unit has children, for example `bSonNum` = 3
                // shows it and 0 hides it.
                holder.setVisible(R.id.imageView2,t.bSonNum != 0)

                (holder.getView<ImageView>(R.id.iv_state)).run {
                    if (t.selected) setImageResource(R.drawable.circle_checked)
                    else setImageResource(R.drawable.circle_unchecked)
                }

            }

            override fun getViewIDList(): ArrayList<Int> {
                // Only clicks on these view IDs reach `viewClick` in `initEvent`; any other child
                // view is not routed there.
                return arrayListOf(R.id.btn_edit, R.id.btn_del, R.id.rl_content, R.id.fr_select)
            }
        }

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The observers call into `adapter`, so they are registered only after `adapter` is
        // assigned above.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun selectBType(t: GetParentBtypeRv){
        // Only units whose `rState` is 2 can be returned; any other value shows a message and
        // leaves the selection unchanged.
        if (t.rState != 2){
            snack("此单位不是父级单位")
            return
        }
        // Clearing every flag first means at most one row shows as checked.
        adapter.mData.forEach { it.selected = false }
        t.selected = true
        adapter.notifyDataSetChanged()
        // The chosen unit goes back to the calling activity under "BType" with result code 1001,
        // then the activity closes.
        Intent().apply {
            putExtra("BType",t)
            activity?.setResult(1001,this)
        }
        activity?.finish()
    }

    private fun observe() {
        viewModel.apply {
            dataChange.observe(this@OrganizationParentListFragment, Observer {
                adapter.notifyDataSetChanged()
            })

            // `haveNext` turns paging on or off, so `fetchMore` is not requested once the view
            // model reports no further page.
            haveNext.observe(this@OrganizationParentListFragment, Observer {
                loadMoreEnabled(it)
            })

            globalLoading.observe(viewLifecycleOwner, Observer {
                if (it) {
                    loadingDialog.showLoading()
                } else {
                    loadingDialog.dismiss()
                }
            })
        }
    }

    private fun initEvent() {
        tv_back.setOnClickListener {
            activity?.finish()
        }

        tv_upper.setOnClickListener {
            viewModel.upLevel()
        }

        iv_add.setOnClickListener {
            startFragmentResult(OrganizationParentNewAndUpdateFragment::class, 1000)
        }

        // Scrolling near the end of `rv` calls `fetchMore` while load-more is enabled.
        fetchMoreData(rv, adapter) {
            viewModel.fetchMore()
        }

        et_search.addOnEditorActionListener {
            viewModel.search(et_search.text)
        }

        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, position: Int) {
                val itemByPos = adapter.getItemByPos(position) as GetParentBtypeRv
                when (v.id) {
                    R.id.btn_edit -> {
                        // The swipe menu is closed before acting, so the row is not left open
                        // after edit or delete.
                        tryCloseSwipeMenu(position)
                        edit(itemByPos)
                    }
                    R.id.btn_del -> {
                        tryCloseSwipeMenu(position)
                        viewModel.deletePType(itemByPos.bTypeID)
                    }
                    // The select area always tries to return the unit, even if it has children.
                    R.id.fr_select -> selectBType(itemByPos)
                    R.id.rl_content -> {
                        // Leaf entries are selected directly; others open their child level
                        if (itemByPos.bSonNum == 0){
                            selectBType(itemByPos)
                        }else {
                            viewModel.nextLevel(itemByPos.bTypeID)
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    private fun tryCloseSwipeMenu(position: Int) {
        // `findViewHolderForAdapterPosition` gives null when that row is not laid out, and then
        // there is nothing to close.
        val menuLayout = rv.findViewHolderForAdapterPosition(position)?.itemView
        if (menuLayout is SwipeMenuLayout) {
            menuLayout.smoothClose()
        }
    }

    private fun edit(p: GetParentBtypeRv) {
        // The entry with ID "00000" cannot be edited; a message is shown instead.
        if (p.bTypeID == "00000") {
            snack("全部单位不能修改")
            return
        }
        // Edit uses the same request code 1000 as add, so `onActivityResult` refreshes after
        // either one.
        startFragmentResult(
            OrganizationParentNewAndUpdateFragment::class, 1000,
            bundleOf("BType" to p)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh runs for request 1000 whatever the `resultCode`, including when the user
        // backs out.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_organization_parent_list


}
