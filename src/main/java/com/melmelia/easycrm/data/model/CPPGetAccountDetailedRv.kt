/*
 * Account detail response giving companyName and balance alongside BaseListRV's
 * CPPCompanyDetailedEntity list.
 */
package com.melmelia.easycrm.data.model

data class CPPGetAccountDetailedRv(
        val companyName: String,
        val balance: Double
) : BaseListRV<CPPCompanyDetailedEntity>()
