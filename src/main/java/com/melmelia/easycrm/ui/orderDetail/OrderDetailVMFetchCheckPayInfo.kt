package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.CheckPayInfoIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.fetchCheckPayInfo(){
    val param = CheckPayInfoIn(VchCode,detail.value?.aType?.total,detail.value?.aType?.aTypeID)
    val rv = withContext(Dispatchers.IO) {
        network.fetchCheckPayInfo(param)
    }
    needPay.value = rv.needPay
    // loading is cleared only when payment is needed. Otherwise it stays as the caller left it.
    if(rv.needPay) loading.value = false
}
