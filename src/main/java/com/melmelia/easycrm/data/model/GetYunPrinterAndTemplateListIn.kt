/*
 * Request input carrying the voucher type for the printer and template lookup.
 */
package com.melmelia.easycrm.data.model

data class GetYunPrinterAndTemplateListIn(
    val vchType: Int
):BaseIN()
