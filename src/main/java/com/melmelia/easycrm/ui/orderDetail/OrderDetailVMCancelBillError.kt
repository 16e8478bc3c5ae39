package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Shows the throwable's message as a toast. That message may be null.
 */
internal fun cancelBillError(e: Throwable) {
    toast(e.message)
}
