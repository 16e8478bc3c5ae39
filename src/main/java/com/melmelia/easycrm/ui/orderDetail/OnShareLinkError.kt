package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Shows the failure's message as a toast; the message may be null.
 */
private fun onShareLinkError(e: Throwable) {
    e.message.toast()
}
