package com.melmelia.easycrm.data.model

/**
 * PTypeID and Page are var so one instance can be reused for paging.
 */
data class GetPriceTrackIn(
    val BTypeID: String,
    var PTypeID: String,
    var Page: Int = 0,
) : BaseIN()
