/*
 * Lets the user change their password by reading three text fields, checking them locally and
 * passing the old and new values to PasswordModifyViewModel. initView wires the click handlers
 * first and then the observers. Text watchers on the new and repeat fields show a mismatch hint as
 * the user types. The view model's LiveData drives the rest: tips become toasts, globalLoading
 * shows or hides the loading dialog, and a modifyPasswordState emission closes the screen.
 */
package com.melmelia.easycrm.ui.usersetting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.easycrm.databinding.FragmentPasswordModifyBinding

class PasswordModifyFragment: BaseViewDataBindingFragment<FragmentPasswordModifyBinding>() {

    companion object {
        @JvmStatic
        fun startFragment(fragment: Fragment) {
            // Hosts this fragment inside ContainerActivity with an empty Bundle, since the screen
            // reads no arguments.
            ContainerActivity.startFragment(
                fragment.requireActivity(),
                PasswordModifyFragment::class,
                Bundle()
            )
        }
    }

    private val viewModel: PasswordModifyViewModel by viewModels()

    /**
     * Lazy, so the dialog is built only when loading first turns on.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(mContext) }

    override fun getLayoutID(): Int {
        return R.layout.fragment_password_modify
    }

    override fun initView() {
        super.initView()
        onClick()
        observe()
    }

    private fun onClick() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })

        baseBind.tvSave.setOnClickListener(ThrottleOnClickListener {
            // The old password is not checked here, so an empty old password is still sent to the
            // server.
            if (newPassword.isEmpty()) {
                ToastUtils.show("请输入新密码" , mContext)
                return@ThrottleOnClickListener
            }

            // Save repeats the mismatch check because the live hint only warns and does not block
            // the button.
            if (newPassword != repeatNewPassword) {
                ToastUtils.show("新密码两次输入不一致" , mContext)
                return@ThrottleOnClickListener
            }
            viewModel.modifyPassword(oldPassword , newPassword)
        })

        baseBind.teNewPassword.addTextWatcher {
            checkRepeatPassword()
        }

        baseBind.teRepeatNewPassword.addTextWatcher {
            checkRepeatPassword()
        }
    }

    private fun observe() {
        viewModel.tips.observe(this , Observer {
            ToastUtils.show(it , mContext)
        })

        viewModel.globalLoading.observe(this , Observer {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        })

        // The emitted value is ignored, and any emission finishes the activity.
        viewModel.modifyPasswordState.observe(this , Observer {
            mActivity.finish()
        })
    }

    /**
     * These getters read the bound fields on each access, so validation always sees the current
     * text.
     */
    private val oldPassword: String
        get() = baseBind.teOldPassword.text
    private val newPassword: String
        get() = baseBind.teNewPassword.text
    private val repeatNewPassword: String
        get() = baseBind.teRepeatNewPassword.text

    private fun checkRepeatPassword() {
        // "abc" against "ab" shows the hint, while equal or both-empty fields hide it, and
        // INVISIBLE keeps the hint's space reserved.
        baseBind.llInconsistentPasswords.visibility = if (newPassword != repeatNewPassword) View.VISIBLE else View.INVISIBLE
    }

}
