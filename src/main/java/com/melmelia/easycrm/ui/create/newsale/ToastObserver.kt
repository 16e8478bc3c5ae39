/*
 * LiveData observer that shows each emitted message as a toast.
 */
package com.melmelia.easycrm.ui.create.newsale

import androidx.lifecycle.Observer
import com.melmelia.easycrm.util.toast

private object ToastObserver : Observer<String> {
    override fun onChanged(message: String?) {
        toast(message)
    }
}
