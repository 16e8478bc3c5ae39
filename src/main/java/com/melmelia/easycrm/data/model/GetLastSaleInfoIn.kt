package com.melmelia.easycrm.data.model

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class GetLastSaleInfoIn(var BTypeID: String = "",
                             var VchType: Int = 0,
                             var PTypeID: String = ""): BaseIN()
