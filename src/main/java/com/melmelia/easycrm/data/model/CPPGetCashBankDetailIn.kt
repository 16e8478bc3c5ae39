package com.melmelia.easycrm.data.model

/**
 * LastBalanceYS defaults to 0.0 when callers leave it out.
 */
class CPPGetCashBankDetailIn(val AtypeID: String,
                             val BeginDate: String,
                             val EndDate: String,
                             val LastBalanceYS: Double = 0.0) : BaseListIN()
