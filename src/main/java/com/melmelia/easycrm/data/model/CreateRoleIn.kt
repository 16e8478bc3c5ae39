/*
 * Role creation input that Gson sends with id and erpLimit named ID and ERPLimit.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class CreateRoleIn(
    @SerializedName("ID") val id:Int,
    val roleName:String,
    val roleCode: String,
    @SerializedName("ERPLimit") val erpLimit: String
) : BaseIN()
