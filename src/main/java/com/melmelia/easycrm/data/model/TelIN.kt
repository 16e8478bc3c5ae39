/*
 * Adds tel, codeType, isVoice and agent ID fields to BaseIN.
 */
package com.melmelia.easycrm.data.model

data class TelIN (
        val tel: String,
        val codeType: Int,
        val isVoice:Boolean,
        val agentID:Int,
        val agentIDStr:String
): BaseIN()
