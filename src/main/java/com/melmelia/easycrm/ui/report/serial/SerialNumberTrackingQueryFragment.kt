/*
 * Lets the user type or scan a serial number and then opens the serial number list for it.
 * startFragment hosts this screen in ContainerActivity. The scan button starts the scanner for a
 * result, and onActivityResult writes the returned barcode into the search field, which the query
 * button then reads.
 */
package com.melmelia.easycrm.ui.report.serial

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentSerialNumberTrackingQueryBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.toast.ToastUtils

class SerialNumberTrackingQueryFragment : BaseViewDataBindingFragment<FragmentSerialNumberTrackingQueryBinding>() {

    companion object {
        /**
         * Request code for the scanner; onActivityResult compares against it to tell the scan
         * result apart from any other result.
         */
        private const val REQUEST_SCAN = 200

        @JvmStatic
        fun startFragment(fragment: Fragment, requestCode: Int) {
            // The screen is named by its class name under the "fragment" extra, with an empty
            // bundle, and the caller's requestCode sends this screen's result back to the caller's
            // own onActivityResult.
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", SerialNumberTrackingQueryFragment::class.java.name)
            intent.putExtra("bundle", Bundle())
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_serial_number_tracking_query

    override fun initData() {}

    override fun initModel() {}

    override fun initView() {
        initSearch()
        onClick()
    }

    private fun initSearch() {
        baseBind.etSearch.hint = "序列号"
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }
        baseBind.llQuery.setOnClickListener {
            startSerialNumberList()
        }
        baseBind.ivBarcode.setOnClickListener {
            startScanFragment()
        }
    }

    private fun startSerialNumberList() {
        val search = baseBind.etSearch.text
        // Only an empty field is rejected; text made only of spaces still opens the list.
        if (search.isEmpty()) {
            ToastUtils.show("请输入序列号", mContext)
            return
        }
        SerialNumberTrackingListFragment.startFragment(this, search)
    }

    private fun startScanFragment() {
        // The scanner opens only after camera permission is granted, and the empty second lambda
        // means a refusal does nothing.
        PermissionUtils.withPermission(this, Manifest.permission.CAMERA, "易指开单需要相机权限才能扫码", {
            ScanFragment.startFragment(this, REQUEST_SCAN, "", false, 0, 0, 0)
        }, {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCAN) {
            try {
                // Leaving the scanner without a scan returns no data, so the typed text is kept.
                val barcode = data?.getStringExtra("Barcode") ?: return
                baseBind.etSearch.text = barcode
            } catch (e: Exception) {}
        }
    }
}
