/*
 * Observer singleton that passes each emitted string straight to the util toast helper.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import androidx.lifecycle.Observer
import com.melmelia.easycrm.util.toast

internal object ToastObserver : Observer<String> {
    override fun onChanged(t: String) {
        toast(t)
    }
}
