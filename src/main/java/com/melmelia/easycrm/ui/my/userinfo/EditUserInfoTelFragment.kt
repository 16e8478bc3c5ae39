/*
 * Lets the user change their phone number in two steps: request a verification code, then submit
 * the number with that code. Clicks check the input and call EditUserInfoTelViewModel, whose
 * LiveData drive a loading dialog, the code button's enabled state and a 60-second countdown. A
 * successful update returns the new number to the caller and finishes. The sendCode observer
 * starts the shared countdown timer and onDestroy cancels it.
 */
package com.melmelia.easycrm.ui.my.userinfo

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentEditUserInfoPhoneBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog

class EditUserInfoTelFragment : BaseViewDataBindingFragment<FragmentEditUserInfoPhoneBinding>() {

    /**
     * Built lazily on the first loading emission, so no dialog exists until the view model reports
     * loading.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(mContext) }

    /**
     * Runs for 60 s with a tick each second. onTick shows the whole seconds left by integer
     * division, so 59,400 ms shows 59. onFinish re-enables the button and restores its text and
     * blue colour. Both return early once the fragment has no activity.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {

        override fun onFinish() {
            if (activity == null) {
                return
            }

            requireView().findViewById<TextView>(R.id.tvGetCode).apply {
                isEnabled = true
                text = "获取验证码"
                requireView().findViewById<TextView>(R.id.tvGetCode)
                    .setTextColor(getColor(this@EditUserInfoTelFragment, R.color.unit_blue))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (activity == null) {
                return
            }

            requireView().findViewById<TextView>(R.id.tvGetCode).text =
                "重新发送: ${millisUntilFinished / 1000}"
        }

    }

    private val viewModel by viewModels<EditUserInfoTelViewModel>()

    override fun getLayoutID(): Int {
        return R.layout.fragment_edit_user_info_phone
    }

    override fun initView() {
        initEvent()
        observer()
    }

    private fun initEvent() {
        setThrottleOnClickListener(baseBind.ivBack) {
            mActivity.finish()
        }

        // Rejects empty input, fewer than 11 characters, or a first character other than 1. A
        // 10-digit number fails the length check, while numbers longer than 11 characters pass.
        setThrottleOnClickListener(baseBind.tvGetCode) {
            val phone = baseBind.etPhone.text.toString().trim()
            when {
                phone.isEmpty() -> toast("请输入手机号")
                phone.length < 11 -> toast("手机号最少11位")
                phone.first().toString() != "1" -> toast("请输入正确的手机号")
                else -> viewModel.getCode(phone)
            }
        }

        // Only checks that both fields are non-empty; the number's length and leading digit are
        // not checked again here.
        setThrottleOnClickListener(baseBind.tvComplete) {
            val phone = baseBind.etPhone.text.toString().trim()
            val code = baseBind.etCode.text.toString().trim()
            when {
                phone.isEmpty() -> toast("请输入手机号")
                code.isEmpty() -> toast("请输入验证码")
                else -> viewModel.updatePhone(phone, code)
            }
        }
    }

    private fun observer() {
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }


        // Every successful emission restarts the countdown.
        viewModel.sendCode.observe(viewLifecycleOwner) {
            // A false emission re-enables the button and leaves the timer as it is.
            baseBind.tvGetCode.isEnabled = !it
            if (it) {
                countDownTimer.start()
            }
        }

        // The pair's first value is the success flag and its second the new number, which is
        // handed back under the key phone.
        viewModel.updateResult.observe(viewLifecycleOwner) {
            if (it.first) {
                setResultAndFinish(bundleOf("phone" to it.second))
            }
        }
    }

    /**
     * Cancelling here stops ticks from a countdown that is still running when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
