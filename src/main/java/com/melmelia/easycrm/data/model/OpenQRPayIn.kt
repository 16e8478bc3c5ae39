package com.melmelia.easycrm.data.model

/**
 * QRPayAType is nullable, so an instance may carry only IsOpen.
 */
data class OpenQRPayIn(val IsOpen: Int, val QRPayAType: QRPayATypeIn?) : BaseIN()
