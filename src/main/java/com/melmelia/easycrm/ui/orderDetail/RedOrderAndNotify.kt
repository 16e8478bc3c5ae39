package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.CreateRedIn
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.util.decodeClass

suspend fun OrderDetailVM.redOrderAndNotify() {
    val number = detail.value?.number
    val vchtype = OrderType.getName(VchType)
    // With no stored employee or detail, clerk name and number go through as null.
    val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
    val clerkName = employee?.name

    val redOrder = fetchRedOrderResult(
        CreateRedIn(
            VchCode,
            vchtype,
            clerkName,
            number
        )
    )
    // Only success sets the flag; a failed result leaves it unchanged.
    if (redOrder.isOK()) {
        redOrderResult.value = true
    }
}
