/*
 * List response typed on CPPCompanyDetailedEntity, with an added Double currentTotal.
 */
package com.melmelia.easycrm.data.model

data class GetDlyMemoRv(
    val currentTotal: Double,

    ) : BaseListRV<CPPCompanyDetailedEntity>()
