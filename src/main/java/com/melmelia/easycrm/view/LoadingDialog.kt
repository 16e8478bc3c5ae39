/*
 * Lazily builds one progress dialog on the first showLoading and reuses it after that; outside
 * taps don't close it, and dismiss does nothing before the first show.
 */
package com.melmelia.easycrm.view

import android.app.ProgressDialog
import android.content.Context

class LoadingDialog(private val context: Context) {
    private var progressDialog: ProgressDialog? = null

    fun showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context).apply {
                setMessage("请稍后")
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    fun dismiss() {
        progressDialog?.dismiss()
    }
}
