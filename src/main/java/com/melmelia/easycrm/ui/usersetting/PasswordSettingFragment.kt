/*
 * Runs the password settings screen, where the user turns password protection on or off and opens
 * the password change screen. Clicks are passed to PasswordSettingViewModel, and its LiveData
 * values drive the switch, progress bar, toasts and a PasswordInputDailog that collects the
 * password to check. The dialog must exist before the observers are registered, because they call
 * it directly.
 */
package com.melmelia.easycrm.ui.usersetting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentPasswordSettingsBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.modulebase.toast.ToastUtils

class PasswordSettingFragment : BaseViewDataBindingFragment<FragmentPasswordSettingsBinding>() {
    private val viewModel: PasswordSettingViewModel by viewModels()

    private lateinit var dialog: PasswordInputDailog

    override fun getLayoutID(): Int = R.layout.fragment_password_settings

    override fun initView() {
        // Must run before observe(), since several observers use the lateinit dialog.
        initInputDialog()
        onClick()
        observe()
    }

    private fun initInputDialog() {
        dialog = PasswordInputDailog()
        // The dialog can only be closed when showPasswordInputDialog turns false, so the view
        // model controls when it closes.
        dialog.isCancelable = false
        dialog.onSureAction = {
            viewModel.checkPassword(it)
        }
    }

    private fun onClick() {
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        baseBind.llEnablePassword.setOnClickListener {
            viewModel.setPasswordOptions()
        }
        baseBind.teChangePassword.setOnClickListener {
            PasswordModifyFragment.startFragment(this)
        }
    }

    private fun observe() {
        viewModel.tips.observe(this) {
            ToastUtils.show(it, mContext)
        }
        viewModel.switchPasswordState.observe(this) {
            baseBind.switchPassword.isChecked = it
        }
        viewModel.switchPasswordLoading.observe(this) {
            // Clicks are blocked while a toggle request is loading, so it cannot be sent twice.
            baseBind.llEnablePassword.isClickable = !it
            if (it) baseBind.progressBar.show() else baseBind.progressBar.hide()
        }
        viewModel.showPasswordInputDialog.observe(this) {
            // Checking visibility avoids showing the same dialog instance twice or dismissing one
            // that is not shown.
            if (it && !dialog.isVisible) {
                dialog.show(childFragmentManager, "PasswordDialog")
            }
            if (!it && dialog.isVisible) {
                dialog.dismiss()
            }
        }
        viewModel.checkPasswordLoading.observe(this) {
            dialog.showCheckPasswordLoading(it)
        }
        viewModel.checkPasswordResult.observe(this) {
            dialog.showErr(it)
        }
    }

    companion object {
        fun startFragment(fragment: Fragment) {
            // The bundle is empty, so the screen is opened with no arguments.
            val bundle = Bundle()
            ContainerActivity.startFragment(fragment.requireActivity(), PasswordSettingFragment::class, bundle)
        }
    }
}
