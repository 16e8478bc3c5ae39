/*
 * Creates or edits an employee through a form. When an employee is passed in the arguments, its
 * values fill the form and its id, role and type are kept for saving; otherwise those stay at
 * their initial values. Tapping the role row has the view model load roles the first time, and the
 * dataChange observers then open a popup whose list uses one adapter over the view model's data.
 * Picking a role leaves only that role selected, shows its name and stores its id. Saving checks
 * the required fields and hands everything to the view model, whose success result closes the
 * activity.
 */
package com.melmelia.easycrm.ui.employee

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPEmployee
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.databinding.FragmentEmployeeNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText

class EmployeeNewAndUpdateFragment : VBBaseFragment<FragmentEmployeeNewAndUpdateBinding>() {

    private val viewModel: EmployeeNewAndUpdateVM by viewModels()
    private var popupWindow: PopupWindow? = null
    private lateinit var rv: RecyclerView
    private lateinit var adapter: RVBaseAdapter<CPPRoleInfo>
    /**
     * These three stay at 0, 0 and empty when no employee argument is given, and save sends them
     * as they are.
     */
    private var empID: Int = 0
    private var roleID: Int = 0
    private var eTypeID: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_employee_new_and_update

    /**
     * initData must run before initEvent, because initEvent sets a click handler on the lateinit
     * adapter that initData creates.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        // With no "EMP" argument, nothing is prefilled and the rl_use row keeps its visibility
        // from the layout.
        arguments?.getParcelable<CPPEmployee>("EMP")?.let {
            empID = it.id
            roleID = it.erpRoleLimitID
            eTypeID = it.eTypeID
            requireView().findViewById<TextView>(R.id.tv_title).text = "修改职员"
            requireView().findViewById<TextViewAndEditText>(R.id.te_num).text = it.userCode
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).text = it.name
            requireView().findViewById<TextViewAndEditText>(R.id.te_phone).text = it.telNumber
            requireView().findViewById<EditText>(R.id.et_remark).setText(it.remark)
            requireView().findViewById<TextView>(R.id.tv_role_class).text = it.erpRoleLimitName
            requireView().findViewById<RelativeLayout>(R.id.rl_use).visibility = View.VISIBLE
            // A disabled value of 0 turns the switch on; save maps the switch back to the same 0
            // or 1 value.
            requireView().findViewById<SwitchCompat>(R.id.sc_use).isChecked = it.disabled == 0
            viewModel.roleID = roleID
        }

        // The adapter is bound to viewModel.data, so when the view model refreshes that list, the
        // rows follow after notifyDataSetChanged.
        adapter = object : RVBaseAdapter<CPPRoleInfo>(R.layout.item_pop_role_list_layout, viewModel.data) {
            override fun convert(holder: BaseViewHolder, t: CPPRoleInfo, position: Int) {
                holder.setText(R.id.textView2, t.roleName)
                val ivSelect = holder.getView<ImageView>(R.id.iv_select)
                if (t.selected) {
                    ivSelect.setImageResource(R.drawable.circle_checked)
                } else {
                    ivSelect.setImageResource(R.drawable.circle_unchecked)
                }
            }
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            save()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_role).setOnClickListener {
            // A missing popup means the roles have not been fetched yet. The fetch ends in a
            // dataChange event that opens the popup, and later taps reopen it without fetching
            // again.
            if (popupWindow == null) {
                viewModel.fetchRoleList()
            } else {
                showPop()
            }
        }

        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position)
                // Every selection is cleared before the tapped item is marked. For example,
                // tapping position 2 after position 0 leaves only position 2 checked.
                adapter.getAllData().forEach { (it as CPPRoleInfo).selected = false }
                item.selected = true
                adapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.tv_role_class).text = item.roleName
                roleID = item.id
                popupWindow?.dismiss()
            }
        }
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // Two observers watch dataChange, so each change both opens the popup and refreshes the
        // rows.
        viewModel.dataChange.observe(this) {
            showPop()
        }
        viewModel.success.observe(this) {
            if (it) {
                activity?.finish()
            }
        }
        viewModel.dataChange.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun showPop() {
        // The popup and its RecyclerView are built only once. This keeps the adapter and the
        // divider from being attached again on each opening.
        if (popupWindow == null) {
            val layout = LayoutInflater.from(requireContext()).inflate(R.layout.pop_role_select, null, false)
            popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT).apply {
                // Focusable lets the popup take key events such as back, so it can be closed
                // without choosing a role.
                isFocusable = true
            }
            rv = layout.findViewById<RecyclerView>(R.id.pop_rv)
            rv.layoutManager = LinearLayoutManager(activity)
            rv.adapter = adapter
            rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
        popupWindow?.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun save() {
        val code = requireView().findViewById<TextViewAndEditText>(R.id.te_num).text
        val name = requireView().findViewById<TextViewAndEditText>(R.id.te_name).text
        val phone = requireView().findViewById<TextViewAndEditText>(R.id.te_phone).text
        val remark = requireView().findViewById<EditText>(R.id.et_remark).text.toString()
        // The remark is optional; only code, name and phone must be non-empty before the switch is
        // read and the save call is made.
        if (!code.isNullOrEmpty() && !name.isNullOrEmpty() && !phone.isNullOrEmpty()) {
            val use = requireView().findViewById<SwitchCompat>(R.id.sc_use).isChecked
            // last argument is the disabled flag: 0 when the switch is on
            viewModel.save(empID, name, code, remark, phone, roleID, eTypeID, if (use) 0 else 1)
        } else {
            // If any required field is empty, nothing is sent to the view model and only a message
            // is shown.
            snack("必填项不能为空")
        }
    }

}
