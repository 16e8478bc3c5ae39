package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.GetShareBillIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.getShareLink1(type: Int) {
    val rv = withContext(Dispatchers.IO){
        // masterID stays null until detail loads; there is no empty fallback here.
        val pin = GetShareBillIn(vchCode = this@getShareLink1.VchCode,vchType = this@getShareLink1.VchType,erpBillCode = detail.value?.number)
        network.fetchShareAddress(pin)
    }
    // Pairs the caller's type with the result.
    shareBill.value = type to rv
}
