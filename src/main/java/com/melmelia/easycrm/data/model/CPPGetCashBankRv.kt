package com.melmelia.easycrm.data.model

/**
 * Carries MoneyTotal alongside the CashBankEntity rows typed by BaseListRV.
 */
class CPPGetCashBankRv(val MoneyTotal: Double) : BaseListRV<CashBankEntity>()
