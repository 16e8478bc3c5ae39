package com.melmelia.easycrm.data.model

/**
 * Equality compares only CompanyName and Balance, not anything inherited from BaseListRV.
 */
data class CPPGetAccountDetailedRv(
        val CompanyName: String,
        val Balance: Double
) : BaseListRV<CPPCompanyDetailedEntity>()
