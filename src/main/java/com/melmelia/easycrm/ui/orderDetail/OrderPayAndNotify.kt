package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.toast

suspend fun OrderDetailVM.orderPayAndNotify(order: OrderPayIn) {
    val f = fetchOrderPayRv(order)
    // Publishes the result before toasting; a fetch that throws skips both.
    receiveMoney.value = f
    "收款${order.payTotal.keepPriceDecimal()}".toast()
}
