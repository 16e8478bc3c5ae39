/*
 * Holds permission callbacks keyed by request code and settles each one when the Activity passes
 * on the permission result.
 */
package com.melmelia.easycrm.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionManager {
    /**
     * An entry is removed as soon as its result is handled.
     */
    val permissionList = hashMapOf<Int, PermissionCallback>()

    /**
     * Only the first permission and the first result are checked. If granted, it reports true. If
     * denied while a rationale should be shown, it asks again under a new request code with the
     * same callback. Otherwise it reports false.
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (permissionList.containsKey(requestCode)) {
            val permission = permissionList.remove(requestCode) ?: return
            val should = permissions.isNotEmpty() &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
            // An empty result array is treated as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permission.granted(true)
            } else {
                if (should) {
                    permissionCode += 1
                    // 以新请求码登记，便于下次回调时找到
                    permissionList[permissionCode] = permission
                    ActivityCompat.requestPermissions(activity, permissions, permissionCode)
                } else {
                    permission.granted(false)
                }
            }
        }
    }
}
