/*
 * Handles the scan button. With no warehouse selected it only shows a toast asking for one.
 * Otherwise it asks for camera permission, and in the first callback it opens ScanFragment if
 * checkPTypeListSize returns true, passing the warehouse, gift permission, order type and current
 * line count.
 */
package com.melmelia.easycrm.ui.create

import android.Manifest
import android.view.View
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.permission.PermissionUtils

private class CreateOutAndInStockOrderScanListener(private val fragment: CreateOutAndInStockOrderFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.kTypeID.isEmpty()) {
            toast("请先选择仓库")
        } else {
            PermissionUtils.withPermission(
                fragment, Manifest.permission.CAMERA, "商品扫码需要相机权限",
                {
                    if (fragment.checkPTypeListSize()) {
                        ScanFragment.startFragment(
                            fragment, fragment.requestScan,
                            fragment.kTypeID, true, fragment.viewModel.giftAuth,
                            fragment.vchTypeID,fragment.adapter.mData.size
                        )
                    }
                },
                {})
        }
    }
}
