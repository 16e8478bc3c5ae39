package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Error handler that toasts the exception message.
 */
private fun fetchData2(e: Throwable) {
    toast(e.message)
}
