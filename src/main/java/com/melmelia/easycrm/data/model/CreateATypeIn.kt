package com.melmelia.easycrm.data.model

/**
 * Request to create an entry, or with an aTypeID to update that entry; Type allows only 1 or 2, per its comment.
 */
data class CreateATypeIn(
    val aComment: String,         //备注
    val aFullName: String,        //全称
    val aUserCode: String,        //往来单位编号
    val type: Int,                //金额调整科目类型 1:收入 2：支出
    val aTypeID: String,          //修改时的科目ID，新增时为空
): BaseIN()
