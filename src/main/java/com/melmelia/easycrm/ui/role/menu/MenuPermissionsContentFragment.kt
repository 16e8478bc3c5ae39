/*
 * Shows one category of a role's permissions as a list where each row has a checked or unchecked
 * radio icon; the user can toggle rows and save them. The fragment reads Type and RoleID from its
 * arguments, sets the title and builds an adapter over viewModel.data. It attaches its observers,
 * gives the view model the role and type, and then calls fetchData. Tapping a row flips its auth
 * value in the adapter's list, and Save passes that list to saveRolePermission. A true success
 * value closes the activity, while haveNext and fetchMore handle paging.
 */
package com.melmelia.easycrm.ui.role.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CppRoleLimitInfo
import com.melmelia.easycrm.databinding.FragmentMenuPermissionsContentBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment

class MenuPermissionsContentFragment : VBBaseFragment<FragmentMenuPermissionsContentBinding>() {
    private val viewModel: MenuPermissionsVM by viewModels()

    private lateinit var adapter: RVBaseAdapter<CppRoleLimitInfo>

    override fun getLayoutId(): Int {
        return R.layout.fragment_menu_permissions_content
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // Both values are null only when the fragment has no arguments bundle, and then the later
        // !! throws; a bundle without the key yields 0 instead.
        val type = arguments?.getInt("Type")
        val roleID = arguments?.getInt("RoleID")
        // Types 1 to 4 pick the title; any other value leaves the title as it is in the layout.
        when (type) {
            1 -> requireView().findViewById<TextView>(R.id.tv_title).text = "业务员菜单权限"
            2 -> requireView().findViewById<TextView>(R.id.tv_title).text = "业务员报表权限"
            3 -> requireView().findViewById<TextView>(R.id.tv_title).text = "业务员基本信息权限"
            4 -> requireView().findViewById<TextView>(R.id.tv_title).text = "业务员其它权限"
        }
        // The adapter shows viewModel.data, and the dataChange observer redraws it whenever the
        // view model reports a change.
        adapter = object :
            RVBaseAdapter<CppRoleLimitInfo>(
                R.layout.item_menu_permission_list_layout,
                viewModel.data
            ) {
            override fun convert(holder: BaseViewHolder, t: CppRoleLimitInfo, position: Int) {
                holder.setText(R.id.tv_name, t.name)
                val view = holder.getView(R.id.iv_radio) as ImageView
                // Only auth 1 shows the checked icon; 0 or any other value shows unchecked.
                if (t.auth == 1) {
                    view.setImageResource(R.drawable.circle_checked)
                } else {
                    view.setImageResource(R.drawable.circle_unchecked)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Observers are attached before fetchData, so the loading and data changes from the first
        // load reach the dialog and the adapter.
        observe()
        mBinding.resId = R.color.swipe_color
        // The role and type are handed to the view model before the first fetch runs.
        viewModel.roleID = roleID!!
        viewModel.type = type!!
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        // A true value, such as after a save, closes the host activity; false does nothing.
        viewModel.success.observe(this) {
            if (it) {
                activity?.finish()
            }
        }

        viewModel.dataChange.observe(this) {
            adapter.notifyDataSetChanged()
        }

        // haveNext switches load-more on or off, so paging stops once the view model reports no
        // further pages.
        viewModel.haveNext.observe(this) {
            loadMoreEnabled(it)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // This sends the adapter's current list, including any auth values toggled by taps, so
            // unsaved toggles are lost only if the user leaves with Back.
            viewModel.saveRolePermission(adapter.mData)
        }
        fetchMoreData(requireView().findViewById(R.id.rv), adapter) {
            viewModel.fetchMore()
        }
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position)!!
                // Taps flip auth, so 1 becomes 0 and any other value becomes 1; for example 0
                // becomes 1 and a second tap gives 0. The change stays local until Save.
                item.auth = if (item.auth == 1) 0 else 1
                adapter.notifyDataSetChanged()
            }
        }
    }
}
