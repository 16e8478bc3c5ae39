package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.DeleteOrderIn
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.util.decodeClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.deleteOrder() {
    val number = detail.value?.number
    val name = OrderType.getName(this.VchType)
    val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
    val param = DeleteOrderIn(this.VchCode,this.VchType,name,employee?.name,number)
    val rv = withContext(Dispatchers.IO) {
        network.deleteOrder(param)
    }
    // Only an OK reply sets deleteOrderResult. A failed reply leaves it unchanged, and exceptions
    // reach the caller.
    if(rv.isOK())
        deleteOrderResult.value = true
}
