/*
 * Drives the about screen: it shows the app version, wires the back button, two dial rows and an
 * admin-only close-server row, and makes the agreement text into two tappable links. Closing goes
 * from a confirmation dialog to AboutInfoVM.closeServer, whose closeResult this fragment observes;
 * true clears the stored AutoLogin flag and restarts at LoginActivity. All lookups use
 * requireView(), so init must run after the view exists.
 */
package com.melmelia.easycrm.ui.my.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentAboutInfoBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.util.admin
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.view.NoLineClickSpan
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 关于页面
 */
class AboutFragment : VBBaseFragment<FragmentAboutInfoBinding>() {

    /**
     * Scoped to this fragment, so the close request and its result outlive configuration changes
     * with it.
     */
    private val viewModel by viewModels<AboutInfoVM>()

    override fun getLayoutId(): Int = R.layout.fragment_about_info

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        requireView().findViewById<TextView>(R.id.tv_version).text = "当前版本 ${packageInfo.versionName}"
        // The close-server row is shown only when admin() returns true; GONE also removes its
        // layout space.
        requireView().findViewById<RelativeLayout>(R.id.rl_close_server).visibility = if (admin()) View.VISIBLE else View.GONE

        initEvent()
        initObserver()
    }

    private fun initObserver() {
        // Only a true value acts; false leaves the screen as it is.
        viewModel.closeResult.observe(this) {
            if (it) {
                encode("AutoLogin", false)
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so pressing back on login
                // cannot return into the app.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_hot_line).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resources.getString(R.string.tech_line))))
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            // This row dials the hot_line resource, while the row above dials tech_line.
            activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resources.getString(R.string.hot_line))))
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_close_server).setOnClickListener {
            showCloseServerDialog()
        }

        setPolicyOnClick()
    }

    private fun showCloseServerDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("此功能将关闭本开单软件，所有客户端将无法登陆，如需恢复须联系软件经销商，请谨慎操作！")
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确认") { _, _ ->
                viewModel.closeServer()
            }.show()
    }

    private fun setPolicyOnClick() {
        val builder = SpannableStringBuilder()
        builder.append("《隐私政策》和《用户协议》")
        // Offsets are UTF-16 lengths of the literals: the first link covers [0, 6), the six
        // characters of the first bracketed title.
        builder.setSpan(object : NoLineClickSpan() {
            override fun onClick(widget: View) {
                // Both links open Html5Activity with the same three extras, differing only in URL
                // and title.
                val intent = Intent(activity, Html5Activity::class.java)
                intent.putExtra("target_url", "http://www.vendor.example/privacy-policy.html")
                intent.putExtra("has_header", true)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }, 0, "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Starting at length 7 skips the joining character at index 6, so the second link covers
        // [7, 13) and the joiner stays plain.
        builder.setSpan(object : NoLineClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, Html5Activity::class.java)
                intent.putExtra("target_url", "http://www.vendor.example/user-agreement")
                intent.putExtra("has_header", true)
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        }, "《隐私政策》和".length, "《隐私政策》和《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Colour spans reuse the link ranges; if the text changes, all four ranges must change
        // together.
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color)), 0, "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color)), "《隐私政策》和".length, "《隐私政策》和《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val tvAgreement = requireView().findViewById<TextView>(R.id.tv_agreement)
        // Without LinkMovementMethod the TextView does not pass taps to the click spans, so
        // neither link would open.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = builder
    }
}
