package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.GetShareImgIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.getShareImg1() {
    val resp = withContext(Dispatchers.IO) {
        // Without a loaded detail, number is sent as empty, not null.
        val number = detail.value?.number ?: ""
        network.getShareImage(GetShareImgIn(vchCode = VchCode, vchType = VchType, erpBillCode = number))
    }
    // Only the image path is kept from the response.
    shareImg.value = resp.imagePath
}
