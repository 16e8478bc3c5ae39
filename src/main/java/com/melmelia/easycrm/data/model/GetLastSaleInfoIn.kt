/*
 * Request input whose fields all default, to empty strings and 0.
 */
package com.melmelia.easycrm.data.model

data class GetLastSaleInfoIn(var bTypeID: String = "",
                             var vchType: Int = 0,
                             var pTypeID: String = ""): BaseIN()
