/*
 * Shows a privacy-policy and user-agreement notice whose message carries two tappable, coloured
 * ranges, each opening Html5Activity on a web page, plus agree and exit buttons that call onSure
 * and onCancel. onCreateView inflates the binding and wires text and listeners through onClick,
 * onViewCreated clears the window background, and onStart sizes the window to 80% of the screen
 * width. Neither button dismisses the dialog itself, so the callbacks set by the caller must do
 * that.
 */
package com.melmelia.easycrm.ui.create

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.DialogPrivacyPolicyBinding
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.view.NoLineClickSpan
import com.melmelia.modulebase.screen.ScreenUtils
import com.melmelia.modulebase.utils.ColorUtils

/**
 * Uses the fragment's own Context for strings and intents. onSure and onCancel default to no-ops,
 * so an unset callback does nothing. A dialog the system recreates has lost its callbacks and
 * closes itself.
 */
class PrivacyPolicyAndUserAgreementDialog : DialogFragment() {
    /**
     * Resolved on every access through requireContext, which throws if the fragment is not
     * attached.
     */
    private val mContext: Context get() = requireContext()
    var onCancel: ()->Unit = {}
    var onSure: ()->Unit = {}
    /**
     * Set in onCreateView; onClick returns early while it is null.
     */
    private var baseBind:DialogPrivacyPolicyBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence onCreate rather than a
        // later callback.
        setStyle(STYLE_NO_TITLE, R.style.AppAlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        setTransparent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       baseBind=DialogPrivacyPolicyBinding.inflate(inflater,container,false)
        onClick(baseBind)
        return baseBind?.root
    }

    private fun onClick(baseBind: DialogPrivacyPolicyBinding?) {
        if (baseBind == null) return
        // 文本配置隐私政策
        val builder = SpannableStringBuilder()
        builder.append(mContext.getString(R.string.privacy_policy_msg))
        // 38 and 44 are character offsets into privacy_policy_msg with an exclusive end, covering
        // the six characters 38 to 43; if that string changes, these and the colour span offsets
        // must change with it, or setSpan throws once they pass the text length.
        builder.setSpan(object : NoLineClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(mContext, Html5Activity::class.java)
                intent.putExtra("target_url", "http://www.vendor.example/privacy-policy.html")
                intent.putExtra("has_header", true)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 文本配置用户协议
        builder.setSpan(object : NoLineClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(mContext, Html5Activity::class.java)
                intent.putExtra("target_url", "http://www.vendor.example/user-agreement")
                intent.putExtra("has_header", true)
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        }, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置文本颜色
        builder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.blue_bg)), 38, 44,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.blue_bg)), 45, 51,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not route taps to the click spans and the
        // links would not open.
        baseBind.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        baseBind.tvMsg.text = builder
        baseBind.tvAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onSure() //同意
            }
        })
        baseBind.tvExit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onCancel() //退出
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist, so the size can be applied here.
        setWidth()
    }

    private fun setWidth() {
        val width = ScreenUtils.getAppScreenWidth()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // 宽度
                val p = (width * 0.8).toInt() // 宽度为屏幕的80%
                val h = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setLayout(p, h)
            }
        }
    }

    /**
     * 透明背景
     */
    private fun setTransparent() {
        // Returns quietly when the fragment has no dialog or window.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
