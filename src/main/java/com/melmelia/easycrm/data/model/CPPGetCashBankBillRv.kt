package com.melmelia.easycrm.data.model

/**
 * Equality compares only the three totals, not anything inherited from BaseListRV.
 */
data class CPPGetCashBankBillRv(val InComeTotal: Double, val PayTotal: Double, val Total: Double) : BaseListRV<CPPCashBankBillEntity>()
