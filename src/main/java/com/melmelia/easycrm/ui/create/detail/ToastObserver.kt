/*
 * Shows each string the observed value emits as a toast, through one shared instance.
 */
package com.melmelia.easycrm.ui.create.detail

import androidx.lifecycle.Observer
import com.melmelia.easycrm.util.toast

internal object ToastObserver : Observer<String> {
    override fun onChanged(t: String?) {
        toast(t)
    }

}
