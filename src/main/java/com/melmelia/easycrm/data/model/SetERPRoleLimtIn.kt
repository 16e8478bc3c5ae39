package com.melmelia.easycrm.data.model

/**
 * Request carrying the role-limit list for one ERPRoleLimitID.
 */
data class SetERPRoleLimtIn(
    val ERPRoleLimitID: Int,
    val Type: Int,
    val RoleLimitList: ArrayList<CppRoleLimitInfo>
): BaseIN()
