/*
 * Shows the privacy settings screen and sends each tapped row somewhere: back closes the host
 * activity, two rows open fixed web pages in Html5Activity with a header and a title, and the
 * permission row pushes AppPermissionManagerFragment through startFragment. Every click passes
 * through ThrottleOnClickListener, and getLayoutID gives the base class its layout.
 */
package com.melmelia.easycrm.ui.my.privacy

import android.content.Intent
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentPrivacyBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.util.ThrottleOnClickListener

class PrivacyFragment : BaseViewDataBindingFragment<FragmentPrivacyBinding>() {

    override fun getLayoutID(): Int {
        return R.layout.fragment_privacy
    }

    override fun initView() {
        baseBind.ivBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })

        baseBind.rlThird.setOnClickListener(ThrottleOnClickListener {
            startHtmlActivity("http://www.vendor.example/easy/SharedInformation.html", "第三方共享信息清单")
        })

        baseBind.rlPermissionSetting.setOnClickListener(ThrottleOnClickListener {
            startFragment(AppPermissionManagerFragment::class)
        })

        baseBind.rlPersonInfo.setOnClickListener(ThrottleOnClickListener {
            startHtmlActivity("http://www.vendor.example/easy/PersonalCollectionlist.html", "个人信息收集清单")
        })
    }

    /**
     * Packs the extras Html5Activity is started with under the keys target_url, has_header and
     * title. This screen always sets has_header to true, and the caller supplies the page and its
     * title.
     */
    private fun startHtmlActivity(url: String, title: String) {
        val intent = Intent(requireContext(), Html5Activity::class.java)
        intent.putExtra("target_url", url)
        intent.putExtra("has_header", true)
        intent.putExtra("title", title)
        startActivity(intent)
    }

}
