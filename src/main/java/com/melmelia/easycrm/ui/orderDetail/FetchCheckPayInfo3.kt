package com.melmelia.easycrm.ui.orderDetail

// Completion handler that has nothing to do.
private suspend fun fetchCheckPayInfo3() {
}
