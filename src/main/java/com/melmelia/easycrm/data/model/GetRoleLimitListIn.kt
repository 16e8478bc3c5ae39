/*
 * List request input; Gson writes erpRoleLimitID under the JSON key ERPRoleLimitID.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class GetRoleLimitListIn(
    //当前人员绑定的职位编码
    @SerializedName("ERPRoleLimitID") val erpRoleLimitID: Int,
    //人员类型0 员工null 客户
    val type: Int
):BaseListIN()
