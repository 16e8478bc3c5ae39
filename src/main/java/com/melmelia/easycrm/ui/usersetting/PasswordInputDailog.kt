/*
 * Collects a password in a dialog and passes the trimmed, non-empty value to the host-assigned
 * onSureAction callback. The binding is inflated and its click listeners attached in onCreateView.
 * onStart then sizes the window and resets the field on every start. The sure button never
 * dismisses the dialog, so the host reports the outcome through showErr and
 * showCheckPasswordLoading. Only cancel calls dismiss.
 */
package com.melmelia.easycrm.ui.usersetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.DialogPasswordInputBinding
import com.melmelia.modulebase.screen.ScreenUtils
import com.melmelia.modulebase.toast.ToastUtils

class PasswordInputDailog: DialogFragment() {

    /**
     * Stays null until onCreateView runs, so the public methods use safe calls and do nothing
     * before the view exists.
     */
    private var baseBind: DialogPasswordInputBinding? = null

    /**
     * Defaults to a no-op, so tapping sure with nothing assigned only validates the input.
     */
    var onSureAction: (password: String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NO_TITLE, R.style.AppAlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransparent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseBind = DialogPasswordInputBinding.inflate(inflater , container , false)
        onClick(baseBind)
        return baseBind?.root
    }

    override fun onStart() {
        super.onStart()
        setWidth()
        // Runs on each start, so the typed text and error are wiped whenever the dialog comes back
        // to the foreground.
        clearState()
    }

    private fun setWidth() {
        val screenWidth = ScreenUtils.getAppScreenWidth()
        // A 1080 px wide screen gives a dialog width of 864 px, and the height wraps the content.
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setTransparent() {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private fun onClick(binding: DialogPasswordInputBinding?) {
        binding ?: return
        binding.llSure.setOnClickListener {
            // Whitespace-only input trims to empty and is rejected with a toast instead of
            // reaching the callback.
            val password = binding.textField.text.toString().trim()
            if (password.isEmpty()) {
                ToastUtils.show("密码为空，请输入密码" , requireContext())
                return@setOnClickListener
            }
            onSureAction(password)
        }

        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun clearState() {
        baseBind?.textField?.setText("")
        baseBind?.textLayout?.error = ""
    }

    fun showErr(msg: String) {
        baseBind?.textLayout?.error = msg
    }

    fun showCheckPasswordLoading(isLoading: Boolean) {
        baseBind?.run {
            // Both buttons are disabled while loading, which blocks a repeat submit or a cancel
            // until the host passes false.
            llSure.isEnabled = !isLoading
            llCancel.isEnabled = !isLoading

            if (isLoading) {
                // INVISIBLE rather than GONE keeps the button's size fixed while the progress bar
                // takes the label's place.
                tvSure.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                tvSure.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

}
