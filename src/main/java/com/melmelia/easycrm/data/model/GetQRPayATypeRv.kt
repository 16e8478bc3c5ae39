package com.melmelia.easycrm.data.model

/**
 * IsOpen of 1 means QR payment is supported. The inherited list holds QRPayATypeIn items.
 */
data class GetQRPayATypeRv(
    //是否支持二维码支付 0 不支持 1 支持
    val isOpen: Int,
) : BaseListRV<QRPayATypeIn>()
