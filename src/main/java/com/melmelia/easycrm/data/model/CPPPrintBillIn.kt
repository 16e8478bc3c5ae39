/*
 * Input carrying a voucher code and type, built on BaseIN.
 */
package com.melmelia.easycrm.data.model

data class CPPPrintBillIn(
    val vchCode: Int,
    val vchType: Int
) : BaseIN()
