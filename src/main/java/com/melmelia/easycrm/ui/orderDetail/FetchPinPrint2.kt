package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Error handler for the pin-print request that toasts the message.
 */
private fun fetchPinPrint2(e: Throwable) {
    toast(e.message)
}
