/*
 * Immutable BaseIN value carrying code, company name, phone and user name, plus the agent ID as
 * both a String and an Int.
 */
package com.melmelia.easycrm.data.model

data class CPPCompleteRegisterIN(
    val code : String,
    val companyName : String,
    val tel : String,
    val userName : String,
    val agentIDStr : String,
    val agentID : Int
) : BaseIN()
