package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Shows the failure to the user as a toast of its message.
 */
internal fun deleteOrderError(e: Throwable) {
    toast(e.message)
}
