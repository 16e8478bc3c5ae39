/*
 * Shows one image full screen inside ContainerActivity, taken from a URL, from a local path, or
 * from a QR code built from text in the arguments. startFragment packs the URL and path into a
 * bundle and passes this class's name so the container can create it. Once the view exists, the
 * status bar is set and initData fills the single ImageView. The back button is then wired to
 * close the host activity. Each argument that is present loads into the same view in the order
 * URL, path, QR code, so a later one replaces an earlier one.
 */
package com.melmelia.easycrm.ui.commodity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.loadImageByPath
import com.melmelia.modulebase.utils.BarUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

class PictureFragment : BaseFragment() {

    companion object {

        /**
         * Argument keys; startFragment fills only URL and PATH, while QRCODE is read but never set
         * here.
         */
        const val URL = "Url"
        const val PATH = "path"
        const val QRCODE = "qrCode"

        @JvmStatic
        fun startFragment(context: Context, url: String, path: String) {
            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putString(PATH, path)

            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", PictureFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // statusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.statusBarColor = Color.BLACK
            BarUtils.setStatusBarLightMode(requireActivity(), false)
        }

        initData()
        iniEvent()
    }

    private fun initData() {
        // run with no receiver, so this is the nullable argument string itself; blank or missing
        // values skip loading.
        arguments?.getString(URL).run {
            if (!this.isNullOrBlank()) {
                val iv = requireView().findViewById<ImageView>(R.id.iv)
                loadCommodityByUrl(iv, this)
            }
        }
        arguments?.getString(PATH).run {
            if (!this.isNullOrBlank()) {
                val iv = requireView().findViewById<ImageView>(R.id.iv)
                loadImageByPath(iv, this)
            }
        }

        arguments?.getString(QRCODE).run {
            if (!this.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tv_title).text = "收款二维码"
                try {
                    // Encodes the text as a 400 by 400 pixel QR bitmap; on any exception the view
                    // keeps whatever image was loaded before, if any.
                    val bitmap = ScanUtil.buildBitmap(
                            this,
                            HmsScan.QRCODE_SCAN_TYPE,
                            400,
                            400,
                            HmsBuildBitmapOption.Creator().create()
                    )
                    requireView().findViewById<ImageView>(R.id.iv).setImageBitmap(bitmap)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun iniEvent() {
        // Back finishes the whole host activity, not just this fragment.
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
    }

}
