/*
 * Response giving moneyTotal alongside BaseListRV's list of CashBankEntity items.
 */
package com.melmelia.easycrm.data.model

class CPPGetCashBankRv(val moneyTotal: Double) : BaseListRV<CashBankEntity>()
