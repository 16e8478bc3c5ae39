package com.melmelia.easycrm.data.model

/**
 * PDA 广播配置实体。
 */
data class PDABroadcastEntity(
    val alias: String,
    val action: String,
    val filter: String
)
