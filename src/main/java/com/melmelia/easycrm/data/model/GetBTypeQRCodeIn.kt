/*
 * Request input that carries a single bTypeID for the QR code lookup.
 */
package com.melmelia.easycrm.data.model

class GetBTypeQRCodeIn(
    val bTypeID: String
): BaseIN()
