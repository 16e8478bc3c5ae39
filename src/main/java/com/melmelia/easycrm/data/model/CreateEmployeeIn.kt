package com.melmelia.easycrm.data.model

/**
 * A data class, so equality, hashCode and copy() cover all eight fields, including Disabled.
 */
data class CreateEmployeeIn(val ID:Int,
                            val Name:String,
                            val UserCode:String,
                            val TelNumber:String,
                            val Remark:String,
                            val ERPRoleLimitID:Int,
                            val ETypeID:String,
                            val Disabled:Int):BaseIN()
