/*
 * Request keyed by bTypeID and pTypeID, with a page number defaulting to 0.
 */
package com.melmelia.easycrm.data.model

data class GetPriceTrackIn(
    val bTypeID: String,
    var pTypeID: String,
    var page: Int = 0,
) : BaseIN()
