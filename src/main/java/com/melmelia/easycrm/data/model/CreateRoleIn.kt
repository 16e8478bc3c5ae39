package com.melmelia.easycrm.data.model

/**
 * Role creation input, built on top of BaseIN.
 */
data class CreateRoleIn(
    val ID:Int,
    val RoleName:String,
    val RoleCode: String,
    val ERPLimit: String
) : BaseIN()
