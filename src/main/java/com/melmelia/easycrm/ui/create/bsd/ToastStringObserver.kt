/*
 * Shows each emitted string as a toast, passing a null value straight to `toast`.
 */
package com.melmelia.easycrm.ui.create.bsd

import androidx.lifecycle.Observer

import com.melmelia.easycrm.util.toast

object ToastStringObserver : Observer<String> {
    override fun onChanged(s: String?) {
        toast(s)
    }
}
