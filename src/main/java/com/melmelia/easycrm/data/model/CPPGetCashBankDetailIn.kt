/*
 * Request for cash-bank detail by atypeID and date range; lastBalanceYS defaults to 0.0 when
 * omitted.
 */
package com.melmelia.easycrm.data.model

class CPPGetCashBankDetailIn(val atypeID: String,
                             val beginDate: String,
                             val endDate: String,
                             val lastBalanceYS: Double = 0.0) : BaseListIN()
