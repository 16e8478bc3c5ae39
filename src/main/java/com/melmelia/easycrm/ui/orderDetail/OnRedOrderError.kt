package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Reports a red-order failure by toasting its message, which may be null.
 */
private fun onRedOrderError(e: Throwable) {
    e.message.toast()
}
