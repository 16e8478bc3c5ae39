/*
 * Input model selecting one order detail by vchCode, default 0.
 */
package com.melmelia.easycrm.data.model

data class GetPDDOrderDetailIn(
        var vchCode: Int = 0
) : BaseIN()
