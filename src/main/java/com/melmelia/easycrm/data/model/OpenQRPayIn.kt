/*
 * Carries an isOpen flag and a nullable object from the "QRPayAType" key.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class OpenQRPayIn(val isOpen: Int, @SerializedName("QRPayAType") val qrPayAType: QRPayATypeIn?) : BaseIN()
