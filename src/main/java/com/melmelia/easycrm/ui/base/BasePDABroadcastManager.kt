/*
 * Contract for keeping a list of PDA broadcast configurations, with add, remove, membership check
 * and reading the current list.
 */
package com.melmelia.easycrm.ui.base

import com.melmelia.easycrm.data.model.PDABroadcastEntity

abstract class BasePDABroadcastManager {

    abstract fun addPDAConfig(entity: PDABroadcastEntity)

    abstract fun removePDAConfig(entity: PDABroadcastEntity)

    abstract fun getPDAConfig(): List<PDABroadcastEntity>

    abstract fun contains(entity: PDABroadcastEntity): Boolean

}
