/*
 * Shows a centered, fixed-width privacy consent popup with a title, a description whose one
 * character range is a colored clickable link, and agree and disagree buttons. Outside taps and
 * the back key are disabled, so only the two buttons close it. Each button dismisses the popup
 * first and then runs its callback.
 */
package com.melmelia.easycrm.view

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.PopupWindowPrivacyPolicyBinding
import com.melmelia.easycrm.util.ThrottleOnClickListener
import razerdp.basepopup.BasePopupWindow

class PrivacyAgreementDialog(
    mActivity: Activity,
    private val title: String,
    private val description: String,
    private val privacyPolicy: ClickableSpan,
    private val privacySpanFirst: Int,
    private val privacySpanSecond: Int,
    private val agreeText: String = "同意并继续",
    private val disAgreeText: String = "不同意并退出",
    private val disAgree: () -> Unit = {},
    private val agreeAction: () -> Unit
) : BasePopupWindow(mActivity) {

    private val binding =
        PopupWindowPrivacyPolicyBinding.inflate(LayoutInflater.from(mActivity))

    init {
        contentView = binding.root
        setPopupGravity(Gravity.CENTER)
        // The width is 80% of the screen width, so a 1080px screen gives 864px.
        setWidth((0.8 * ScreenUtils.getScreenWidth()).toInt())
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        binding.tvTitle.text = title
        binding.tvAgreement.text = agreeText
        binding.tvDisAgree.text = disAgreeText

        val info = SpannableStringBuilder()
        info.append(description)
        // privacySpanFirst and privacySpanSecond must be a valid range inside description, or
        // setSpan throws. Exclusive-exclusive flags keep text inserted at either edge out of the
        // span.
        info.setSpan(privacyPolicy, privacySpanFirst, privacySpanSecond, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        info.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color)),
            privacySpanFirst,
            privacySpanSecond,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMsg.text = info

        binding.tvAgreement.setOnClickListener(ThrottleOnClickListener {
            // The popup is dismissed before the callback, so the callback runs with the dialog
            // already closing.
            dismiss()
            agreeAction()
        })

        binding.tvDisAgree.setOnClickListener(ThrottleOnClickListener {
            dismiss()
            disAgree()
        })
    }
}
