/*
 * Shows the form for creating or editing a role. When the arguments carry a "Role" parcelable, the
 * title changes and the id, name and code are copied from it. Save checks both fields and hands
 * them to the view model, whose loading, success and num values drive the dialog, the activity
 * result and the code field.
 */
package com.melmelia.easycrm.ui.role

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.databinding.FragmentRoleNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import kotlinx.android.synthetic.main.fragment_role_new_and_update.*

class RoleNewAndUpdateFragment : VBBaseFragment<FragmentRoleNewAndUpdateBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_role_new_and_update

    private val viewModel: RoleNewAndUpdateVM by viewModels()

    // Id of the role being edited; stays 0 when no "Role" argument was given, and is sent as is by
    // save.
    private var ID = 0

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        // Prefill runs before the observers attach, so a non-empty num from the view model later
        // replaces the copied code.
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        val data: CPPRoleInfo? = arguments?.getParcelable("Role")
        if (data != null) {
            tv_title.text = "修改角色"

            ID = data.id
            te_name.text = data.roleName
            te_num.text = data.roleCode
        }
    }

    private fun initEvent() {
        tv_back.setOnClickListener {
            activity?.finish()
        }

        tv_save.setOnClickListener {
            save()
        }
    }

    private fun observe() {
        viewModel.loading.observe(this, {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        })

        // Only true finishes the screen, with result code 1000 and a "BType" extra of true; the
        // false set at the start of each save is ignored.
        viewModel.success.observe(this, {
            if (it) {
                val intent = Intent()
                intent.putExtra("BType", it)
                setResultAndFinish(1000, intent)
            }
        })

        viewModel.num.observe(this, {
            if (!it.isNullOrEmpty()) {
                te_num.text = it
            }
        })
    }

    private fun save() {
        val num = te_num.text
        val name = te_name.text
        // Both texts must be non-null and non-empty, otherwise nothing is sent and a snack shows
        // instead.
        if (!num.isNullOrEmpty() && !name.isNullOrEmpty()) {
            viewModel.save(ID, name, num)
        } else {
            snack("必填项不能为空")
        }
    }
}
