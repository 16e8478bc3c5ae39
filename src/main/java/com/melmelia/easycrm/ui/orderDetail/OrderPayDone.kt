package com.melmelia.easycrm.ui.orderDetail

// Nothing to do once the payment request has finished.
fun OrderDetailVM.orderPayDone() {
}
