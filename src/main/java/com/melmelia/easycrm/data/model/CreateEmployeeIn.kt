/*
 * Carries employee fields as an immutable payload that extends BaseIN.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class CreateEmployeeIn(@SerializedName("ID") val id:Int,
                            val name:String,
                            val userCode:String,
                            val telNumber:String,
                            val remark:String,
                            @SerializedName("ERPRoleLimitID") val erpRoleLimitID:Int,
                            val eTypeID:String,
                            val disabled:Int):BaseIN()
