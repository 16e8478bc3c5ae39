package com.melmelia.easycrm.data.model

/**
 * The generated toString prints every field, including Tel and UserName, so logging this object
 * shows them.
 */
data class CPPCompleteRegisterIN(
    val Code : String,
    val CompanyName : String,
    val Tel : String,
    val UserName : String,
    val AgentIDStr : String,
    val AgentID : Int
) : BaseIN()
