/*
 * Registration screen that collects a phone number, verification code, company name and person's
 * name, and hands them to RegistrationVM. Requesting a code (by SMS or voice) calls the view
 * model, starts a 60-second countdown and disables the resend button until the countdown ends.
 * Registering checks each field for emptiness before calling the view model. The fragment observes
 * the view model's loading and registerSuccess LiveData. On success it opens LoginActivity and
 * finishes the host activity.
 */
package com.melmelia.easycrm.ui.login.registration

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentRegistrationBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.snack
import com.melmelia.modulebase.utils.ColorUtils

class RegistrationFragment : VBBaseFragment<FragmentRegistrationBinding>() {

    private val viewModel: RegistrationVM by viewModels()

    /**
     * One timer instance is shared by both code requests, and start() restarts it. It ticks once a
     * second for 60 s. With 45,300 ms left, integer division makes the label show 45.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Returns early once the fragment is detached from its activity, so requireView is not
            // reached.
            if (activity == null) return
            // 在这里进行倒计时过程中的操作，比如更新UI上的计时器显示
            requireView().findViewById<TextView>(R.id.tv_get_verification).text = "重新发送: ${millisUntilFinished / 1000}"
        }

        // Undoes what getCode did: restores the label text, re-enables the button and sets its
        // colour back to blue.
        override fun onFinish() {
            if (activity == null) return
            requireView().findViewById<TextView>(R.id.tv_get_verification).text = "获取验证码"
            requireView().findViewById<TextView>(R.id.tv_get_verification).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_get_verification).setTextColor(getColor(R.color.unit_blue))
        }
    }

    override fun getLayoutId() = R.layout.fragment_registration

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initView()
        initEvent()
    }

    private fun initView(){
        val spannableString = SpannableString("收不到短信？使用语音验证码")
        // The string has 13 characters, so the span from index 8 to the end colours only its last
        // five.
        spannableString.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.unit_blue)), 8, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tv_voice_code).text = spannableString
    }

    private fun initEvent(){
        viewModel.loading.observe(this){
            if (it){
                loadingDialog.showLoading()
            }else{
                loadingDialog.dismiss()
            }
        }
        // Only a true value navigates. Finishing the host activity keeps Back from returning to
        // this form.
        viewModel.registerSuccess.observe(this){
            if (it){
                startActivity(Intent(requireContext(),LoginActivity::class.java))
                activity?.finish()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_voice_code).setOnClickListener { getCode(true) }
        requireView().findViewById<TextView>(R.id.tv_finish).setOnClickListener { register() }
        requireView().findViewById<TextView>(R.id.tv_get_verification).setOnClickListener { getCode(false) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending onTick or onFinish calls once the fragment is destroyed.
        countDownTimer.cancel()
    }

    /**
     * The voice-code link passes true and the get-verification button passes false, and the flag
     * is forwarded to fetchCode. An empty phone number only shows a message, with no request and
     * no countdown.
     */
    private fun getCode(flag:Boolean){
        val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (phone.isEmpty()){
            snack("请输入手机号码")
        }else{
            viewModel.fetchCode(phone, flag)
            // The countdown starts as soon as the request is sent, whatever its outcome.
            countDownTimer.start()
            requireView().findViewById<TextView>(R.id.tv_get_verification).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_get_verification).setTextColor(getColor(R.color.black9))
        }
    }

    /**
     * Fields are checked in this order. The first empty one shows its message and stops
     * registration.
     */
    private fun register(){
        val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (phone.isEmpty()){
            snack("请输入手机号码")
            return
        }
        val code = requireView().findViewById<EditText>(R.id.et_verification).text.toString().trim()
        if (code.isEmpty()){
            snack("请输入验证码")
            return
        }
        val corporateName = requireView().findViewById<EditText>(R.id.et_company).text.toString().trim()
        if (corporateName.isEmpty()){
            snack("请输入公司名")
            return
        }
        val crewName = requireView().findViewById<EditText>(R.id.et_name).text.toString().trim()
        if (crewName.isEmpty()){
            snack("请输入姓名")
            return
        }
        viewModel.register(phone,code,corporateName,crewName)
    }
}
