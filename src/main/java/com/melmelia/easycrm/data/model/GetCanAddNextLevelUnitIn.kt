/*
 * Request parameters with a single bTypeID, extending BaseIN.
 */
package com.melmelia.easycrm.data.model

data class GetCanAddNextLevelUnitIn(
    val bTypeID: String
) :BaseIN()
