/*
 * Runs a screen that binds UserInfoVM into its layout and reacts to that view model's LiveData and
 * to three views found by id. The loading flag shows or hides loadingDialog. A true unBind value
 * sends the user to LoginActivity. The edit link opens UserInfoEditFragment with request code
 * 1000, and a result for that code triggers a reload through onRefresh.
 */
package com.melmelia.easycrm.ui.my.userinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentUserInfoBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.util.encode

class UserInfoFragment : VBBaseFragment<FragmentUserInfoBinding>() {

    private val viewModel: UserInfoVM by viewModels()

    override fun init(view: View, savedInstanceState: Bundle?) {
        // This is set before initEvent, so the layout's data expressions can already read the view
        // model.
        mBinding.viewModel = viewModel

        initEvent()
    }

    private fun initEvent() {
        viewModel.loading.observe(this){
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }

        viewModel.unBind.observe(this){
            if (it) {
                // False is stored under the "AutoLogin" key through encode before the login screen
                // opens.
                encode("AutoLogin", false)
                val intent = Intent(activity, LoginActivity::class.java)
                // Together these flags clear the current task, so LoginActivity becomes its root
                // and Back cannot return here. The finish() call then ends the host activity as
                // well.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<Button>(R.id.btn_unBind).setOnClickListener {
            viewModel.unbind()
        }

        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // The code 1000 must match the branch in onActivityResult for the refresh to happen.
            startFragmentResult(UserInfoEditFragment::class, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Any result for request 1000 reloads the data, whatever resultCode is, including a
            // cancelled edit.
            1000 -> {
                viewModel.onRefresh()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_info
}
