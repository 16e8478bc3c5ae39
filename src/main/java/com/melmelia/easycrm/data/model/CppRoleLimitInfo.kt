package com.melmelia.easycrm.data.model

/**
 * Auth is var, so a permission level can change after construction.
 */
data class CppRoleLimitInfo(
    val Name: String,                               //权限名称
    var Auth: Int,                                       //权限
    val AuthNumber: Int
)
