/*
 * Request for batch expiry warnings that gives warning days and page, both defaulting to zero.
 */
package com.melmelia.easycrm.data.model

data class GetBatchPTypeWarningIn(
    // 预警天数
    var waeningDay: Int = 0,
    // 页码
    var page:Int = 0,
): BaseIN()
