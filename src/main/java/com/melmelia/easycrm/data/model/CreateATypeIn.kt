package com.melmelia.easycrm.data.model

/**
 * Request to create an entry; Type allows only 1 or 2, per its comment.
 */
data class CreateATypeIn(
    val AComment: String,         //备注
    val AFullName: String,        //全称
    val AUserCode: String,        //往来单位编号
    val Type: Int,                //金额调整科目类型 1:收入 2：支出
): BaseIN()
