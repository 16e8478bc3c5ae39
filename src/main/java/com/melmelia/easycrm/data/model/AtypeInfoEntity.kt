package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**
 *账户详情
 *
ATypeID:账户类型
Aname:账户名称
Leveal:账户级别（1表示一级账户，2表示二级账户）
ParID:所属一级账户名称
 */
 data class AtypeInfoEntity(
    val ATypeID: String,
    val Asonnum: String,
    val Total: BigDecimal,
    val Months: BigDecimal,
    val Aname: String,
    val Leveal: Int,
    val ParID: String
) {
}
