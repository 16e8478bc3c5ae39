/*
 * Describes one permission by name, with a changeable auth value and a fixed authNumber.
 */
package com.melmelia.easycrm.data.model

data class CppRoleLimitInfo(
    val name: String,                               //权限名称
    var auth: Int,                                       //权限
    val authNumber: Int
)
