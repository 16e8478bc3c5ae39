/*
 * Response that pairs income, pay and overall totals with a BaseListRV list of
 * CPPCashBankBillEntity.
 */
package com.melmelia.easycrm.data.model

data class CPPGetCashBankBillRv(val inComeTotal: Double, val payTotal: Double, val total: Double) : BaseListRV<CPPCashBankBillEntity>()
