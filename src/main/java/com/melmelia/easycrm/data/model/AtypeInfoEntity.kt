package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**
 *账户详情
 *
aTypeID:账户类型
aname:账户名称
leveal:账户级别（1表示一级账户，2表示二级账户）
parID:所属一级账户名称
 */
 data class AtypeInfoEntity(
    val aTypeID: String,
    val asonnum: String,
    val total: BigDecimal,
    val months: BigDecimal,
    val aname: String,
    val leveal: Int,
    val parID: String
) {
}
