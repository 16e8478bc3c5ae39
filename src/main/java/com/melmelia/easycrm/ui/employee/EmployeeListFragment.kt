/*
 * Shows a scrollable employee list backed by EmployeeListVM, with search, paging and per-row
 * actions. init wires the binding. Then initData builds the adapter over the view model's data
 * list, registers the LiveData observers and starts the first fetch, and after that initEvent
 * attaches listeners that need the adapter. Rows are only redrawn when dataChange fires. Tapping a
 * row opens the add/edit screen for that employee, and a long press opens a bottom popup with
 * unbind and disable/enable actions.
 */
package com.melmelia.easycrm.ui.employee

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPEmployee
import com.melmelia.easycrm.databinding.FragmentEmployeeListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.role.RoleListFragment
import com.melmelia.easycrm.util.loadPic
import com.melmelia.easycrm.view.SearchEditText

class EmployeeListFragment : VBBaseFragment<FragmentEmployeeListBinding>() {

    private val viewModel: EmployeeListVM by viewModels()

    private lateinit var adapter: RVBaseAdapter<CPPEmployee>

    override fun getLayoutId(): Int {
        return R.layout.fragment_employee_list
    }

    /**
     * initData must run before initEvent because initEvent reads the lateinit adapter, and the
     * reversed order would throw UninitializedPropertyAccessException.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        requireView().findViewById<SearchEditText>(R.id.et_search).hint = "姓名、电话"
        // The adapter is built over viewModel.data, so rows show that list's contents each time
        // dataChange triggers notifyDataSetChanged.
        adapter = object :
            RVBaseAdapter<CPPEmployee>(R.layout.item_emp_list_layout, viewModel.data) {

            override fun convert(holder: BaseViewHolder, t: CPPEmployee, position: Int) {
                loadPic(holder.getView(com.melmelia.modulebase.R.id.iv_photo), t.photo, true)
                holder.setText(R.id.tv_name, t.name)
                // An isBangding value of 1 shows the lock badge, and any other value, including 0,
                // shows the unlock badge.
                holder.setImg(R.id.iv_lock, if (t.isBangding == 1) R.drawable.lock_label else R.drawable.unlock_label)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(DividerItemDecoration(activity, RecyclerView.VERTICAL))
        // Observers are registered with the fragment as lifecycle owner before fetchData starts
        // the first load.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.loading.observe(this, Observer {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        })
        viewModel.dataChange.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
        // The haveNext flag is handed to loadMoreEnabled as the switch for the scroll-triggered
        // fetchMore set up in initEvent.
        viewModel.haveNext.observe(this, Observer {
            loadMoreEnabled(it)
        })
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener { activity?.finish() }
        requireView().findViewById<TextView>(R.id.tv_add).setOnClickListener { startFragmentResult(EmployeeNewAndUpdateFragment::class,REQUEST_CODE) }
        requireView().findViewById<TextView>(R.id.tv_role).setOnClickListener { startFragment(RoleListFragment::class) }
        fetchMoreData(requireView().findViewById<RecyclerView>(R.id.rv), adapter) { viewModel.fetchMore() }
        // The search reads the field's current text when the editor action fires, not on each
        // keystroke.
        requireView().findViewById<SearchEditText>(R.id.et_search).addOnEditorActionListener {
            viewModel.search(
                requireView().findViewById<SearchEditText>(R.id.et_search).text
            )
        }

        // A tapped row passes its employee under key "EMP", whereas the tv_add button opens the
        // same screen with no bundle.
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val emp = adapter.getItemByPos(position)
                val bundle = Bundle()
                bundle.putParcelable("EMP", emp)
                startFragmentResult(EmployeeNewAndUpdateFragment::class,REQUEST_CODE, bundle)
            }
        }

        adapter.viewLongClick = object : RVBaseAdapter.ItemLongClick {
            override fun onItemLongClick(v: View, position: Int) {
                val emp = adapter.getItemByPos(position)
                showPop(emp)
            }

        }

    }

    private fun showPop(emp:CPPEmployee){
        val popView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_emp_forbid, null)
        // The popup fills the whole screen and is shown anchored to the bottom of the fragment's
        // root view.
        val pop = PopupWindow(popView, MATCH_PARENT, MATCH_PARENT)
        popView.findViewById<TextView>(R.id.tv_unbind)
            .setOnClickListener {
                viewModel.unbind(emp.id)
                pop.dismiss()
            }
        popView.findViewById<TextView>(R.id.tv_forbid)
            .apply {
                // The button is relabelled only when disabled equals 1, and otherwise it keeps its
                // layout text. Either way, the same forbidOrUse call handles the click.
                if (emp.disabled == 1)
                    text = "启用"
            }.setOnClickListener {
                viewModel.forbidOrUse(emp)
                pop.dismiss()
            }
        popView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { pop.dismiss() }
        pop.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
    }

    companion object{
        // Request code for the add/edit employee screen; its result triggers a list refresh
        const val REQUEST_CODE = 1000
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for REQUEST_CODE refreshes the list whatever resultCode is, so returning from
        // a cancelled edit also reloads.
        if (requestCode == REQUEST_CODE){
            viewModel.onRefresh()
        }
    }


}
