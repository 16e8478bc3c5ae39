package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.OrderPayIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the payment request on the IO dispatcher instead of the caller's thread.
 */
internal suspend fun OrderDetailVM.fetchOrderPayRv(order: OrderPayIn) = withContext(Dispatchers.IO) {
    network.fetchOrderPay(order)
}
