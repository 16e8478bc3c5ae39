package com.melmelia.easycrm.data.model

/**
 * Request for BType entries under ParID. Filter may be null, and Page comes from BaseListIN.
 */
data class BTypeListIn(
    var ParID: String,
    var Filter: String?,
    var Type: Int,
    var StopType: Int
) : BaseListIN()
