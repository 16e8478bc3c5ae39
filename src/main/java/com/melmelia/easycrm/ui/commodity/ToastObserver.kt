/*
 * Observer that shows each emitted string as a toast through the app's toast helper.
 */
package com.melmelia.easycrm.ui.commodity

import androidx.lifecycle.Observer
import com.melmelia.easycrm.util.toast

internal object ToastObserver : Observer<String> {
    override fun onChanged(it: String) {
        toast(it)
    }
}
