package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.CPPPrintBillIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.fetchPinPrint1() {
    // The request runs on the IO dispatcher; pinPrint is set after returning to the caller.
    val rv = withContext(Dispatchers.IO){
        val pin = CPPPrintBillIn(vchCode = this@fetchPinPrint1.VchCode,vchType =  this@fetchPinPrint1.VchType)
        network.fetchPinPrint(pin)
    }
    pinPrint.value = rv
}
