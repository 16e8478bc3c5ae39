package com.melmelia.easycrm.data.model

/**
 * Requests role limits for the current person's position. Type 0 means employee.
 */
data class GetRoleLimitListIn(
    //当前人员绑定的职位编码
    val ERPRoleLimitID: Int,
    //人员类型0 员工null 客户
    val Type: Int
):BaseIN()
