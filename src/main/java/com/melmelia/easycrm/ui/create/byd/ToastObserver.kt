/*
 * An observer that shows each emitted string as a toast message.
 */
package com.melmelia.easycrm.ui.create.byd

import androidx.lifecycle.Observer

import com.melmelia.easycrm.util.toast

internal object ToastObserver : Observer<String> {
    override fun onChanged(t: String) {
        t.toast()
    }
}
