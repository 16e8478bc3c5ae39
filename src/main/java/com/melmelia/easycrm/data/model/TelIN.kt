package com.melmelia.easycrm.data.model

/**
 * Data-class equals, hashCode and copy use only these five properties, not any state inherited
 * from BaseIN.
 */
data class TelIN (
        val Tel: String,
        val CodeType: Int,
        val IsVoice:Boolean,
        val AgentID:Int,
        val AgentIDStr:String
): BaseIN()
