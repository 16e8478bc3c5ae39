/*
 * Holds an employee's editable profile fields, such as contacts, group and introduction, as a
 * BaseIN subclass.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class CPPUpdateEmployeeInfoIn(
    val email: String,
    val groupID: Int,
    val introduction: String,
    val key: String?,
    val name: String,
    val phoneExtension: String,
    val phoneNum: String,
    @SerializedName("QQ") val qq: String,
    val spaceUsage: Double,
    val telNumber: String
) :BaseIN()
