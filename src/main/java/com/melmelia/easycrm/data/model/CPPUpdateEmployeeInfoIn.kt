package com.melmelia.easycrm.data.model

/**
 * Key is the only nullable field; every other value must be supplied.
 */
data class CPPUpdateEmployeeInfoIn(
    val Email: String,
    val GroupID: Int,
    val Introduction: String,
    val Key: String?,
    val Name: String,
    val PhoneExtension: String,
    val PhoneNum: String,
    val QQ: String,
    val SpaceUsage: Double,
    val TelNumber: String
) :BaseIN()
