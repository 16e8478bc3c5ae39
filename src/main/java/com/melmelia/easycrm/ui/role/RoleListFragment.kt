/*
 * Shows the roles held by RoleListVM in a paged list and lets the user add a role, edit one or
 * open its menu permissions. The adapter is built over the view model's own data list, so the
 * fragment only redraws when dataChange fires. haveNext switches load-more on or off, and
 * load-more asks the view model for the next page. Returning from the add or edit screen reloads
 * the list from its first page.
 */
package com.melmelia.easycrm.ui.role

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.databinding.FragmentRoleListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.role.menu.MenuPermissionsListFragment
import com.melmelia.easycrm.util.snack
import kotlinx.android.synthetic.main.fragment_role_list.*

class RoleListFragment : VBBaseFragment<FragmentRoleListBinding>() {

    // Built in initData and read by initEvent, so initData must run first or the lateinit access
    // throws.
    private lateinit var adapter: RVBaseAdapter<CPPRoleInfo>

    // Request codes sent with startFragmentResult and matched again in onActivityResult, where
    // both lead to the same refresh.
    val requestNew = 1000

    val requestUpdate = 1001

    private val viewModel: RoleListVM by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_role_list
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // The adapter shares the view model's list instead of copying it, so rows follow the view
        // model's edits once notifyDataSetChanged runs.
        adapter = object : RVBaseAdapter<CPPRoleInfo>(R.layout.item_role_list_layout, viewModel.data) {
            override fun convert(holder: BaseViewHolder, t: CPPRoleInfo, position: Int) {
                holder.setText(R.id.tv_role_name, t.roleName)

            }

            // Taps on these views, the edit button and the whole row, are routed to viewClick.
            override fun getViewIDList(): ArrayList<Int> {
                return arrayListOf(R.id.btn_edit, R.id.rl_content)
            }

        }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Observers are attached only after the adapter exists, because the dataChange observer
        // calls it.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this, Observer { adapter.notifyDataSetChanged() })
        viewModel.haveNext.observe(this, Observer { loadMoreEnabled(it) })
    }

    private fun initEvent() {
        tv_back.setOnClickListener { activity?.finish() }
        tv_add.setOnClickListener { startFragmentResult(RoleNewAndUpdateFragment::class, requestNew) }
        fetchMoreData(rv, adapter) { viewModel.fetchMore() }
        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, position: Int) {
                val roleInfo = adapter.getItemByPos(position)
                // The role with ID 0 is the administrator and cannot be edited
                if (roleInfo.id == 0) {
                    snack("管理员不能修改")
                    return
                }
                // The ID check above runs before this branch, so a role with ID 0 can neither be
                // edited nor opened.
                when (v.id) {
                    R.id.btn_edit -> {
                        startFragmentResult(RoleNewAndUpdateFragment::class, requestUpdate, bundleOf("Role" to roleInfo))
                    }
                    R.id.rl_content -> {
                        startFragment(MenuPermissionsListFragment::class, bundleOf("RoleID" to roleInfo.id))
                    }
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestNew, requestUpdate -> {
                // onRefresh sets page back to 0. For example, after pages 0 to 2 are loaded and a
                // role is added, the list is cleared and only page 0 is fetched again.
                viewModel.onRefresh()
            }
        }
    }

}
