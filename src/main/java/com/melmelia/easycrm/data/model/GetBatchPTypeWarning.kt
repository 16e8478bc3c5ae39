/*
 * One batch expiry warning row, a product name and its expiry date, both nullable.
 */
package com.melmelia.easycrm.data.model

data class GetBatchPTypeWarning(
    // 名称
    var pFullName: String? = null,

    // 过期日期
    var usefulEndDate: String? = null,
)
