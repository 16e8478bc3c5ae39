/*
 * Request body for ERP role limits, where Gson sends erpRoleLimitID under the key
 * "ERPRoleLimitID".
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class SetERPRoleLimtIn(
    @SerializedName("ERPRoleLimitID") val erpRoleLimitID: Int,
    val type: Int,
    val roleLimitList: ArrayList<CppRoleLimitInfo>
): BaseIN()
