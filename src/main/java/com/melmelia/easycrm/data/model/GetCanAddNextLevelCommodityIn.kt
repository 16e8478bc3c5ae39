/*
 * Carries a single pTypeID input for a request, on top of BaseIN.
 */
package com.melmelia.easycrm.data.model

data class GetCanAddNextLevelCommodityIn(
    val pTypeID: String
): BaseIN()
