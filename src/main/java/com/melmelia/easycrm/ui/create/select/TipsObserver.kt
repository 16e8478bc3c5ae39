package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.Observer
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.modulebase.toast.ToastUtils

/**
 * Shows the serial number check messages of SelectSerialNumberVM.tips ("序列号重复", ...) as a
 * warning toast; empty messages are ignored.
 */
object TipsObserver : Observer<String> {
    override fun onChanged(t: String?) {
        if (t.isNullOrEmpty()) return
        ToastUtils.show(t, EasyCRMApplication.AppContext, ToastUtils.WARNING)
    }
}
