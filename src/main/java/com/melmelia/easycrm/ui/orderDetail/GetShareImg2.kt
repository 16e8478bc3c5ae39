package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.util.toast

/**
 * Error handler for the share-image request that toasts the message.
 */
private fun getShareImg2(e: Throwable) {
    toast(e.message)
}
