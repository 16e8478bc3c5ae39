/*
 * Keeps the list of scanner broadcast configurations in storage under the key PDABroadcastConfig,
 * using encode and decodeList. Construction seeds five built-in entries when nothing, or an empty
 * list, is stored. Every method decodes the stored list afresh, and each change encodes the whole
 * list back, so no copy is held between calls. Entries count as equal when alias, action and
 * filter all match.
 */
package com.melmelia.easycrm.ui.base

import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.data.model.PDABroadcastEntity
import com.melmelia.easycrm.util.decodeList
import com.melmelia.easycrm.util.encode

class PDABroadcastManager : BasePDABroadcastManager() {

    private val sunMi = PDABroadcastEntity("商米PDA", "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED", "data")
    private val xunHua = PDABroadcastEntity("讯华PDA", "com.rscja.android.DATA_RESULT", "data")
    private val fuLiYe = PDABroadcastEntity("傅里叶PDA", "com.barcode.sendBroadcast", "BARCODE")
    private val ubx = PDABroadcastEntity("优博讯PDA", "android.intent.ACTION_DECODE_DATA", "barcode_string")
    private val HKWS = PDABroadcastEntity("海康威视PDA", "android.intent.ACTION_SCAN_OUTPUT", "barcode")

    init {
        val type = object : TypeToken<List<PDABroadcastEntity>>() {}.type
        val pdaConfig = decodeList<PDABroadcastEntity>("PDABroadcastConfig", type)
        // Seeding only on a missing or empty list keeps user edits across restarts. A list emptied
        // by removals is refilled with the defaults on the next construction.
        if (pdaConfig == null || pdaConfig.isEmpty()) {
            addDefaultPDAConfig()
        }
    }

    private fun addDefaultPDAConfig() {
        val defaultList = listOf(sunMi, xunHua, fuLiYe, ubx, HKWS)
        encode("PDABroadcastConfig", defaultList)
    }

    override fun removePDAConfig(entity: PDABroadcastEntity) {
        val type = object : TypeToken<List<PDABroadcastEntity>>() {}.type
        val list = decodeList<PDABroadcastEntity>("PDABroadcastConfig", type)
        val mList = mutableListOf<PDABroadcastEntity>()
        mList.addAll(list)
        list.forEachIndexed { i, pdaEntity ->
            if (pdaEntity.alias == entity.alias
                && pdaEntity.action == entity.action
                && pdaEntity.filter == entity.filter
            ) {
                // Only the first match is removed. Index i from list is still valid in mList
                // because nothing was removed before it, and the early return leaves later
                // duplicates alone. With no match, storage is unchanged.
                mList.removeAt(i)
                encode("PDABroadcastConfig", mList)
                return
            }
        }
    }

    /**
     * Returns a new list on each call, so changes to it are not saved.
     */
    override fun getPDAConfig(): MutableList<PDABroadcastEntity> {
        val type = object : TypeToken<List<PDABroadcastEntity>>() {}.type
        return decodeList<PDABroadcastEntity>("PDABroadcastConfig", type).toMutableList()
    }

    override fun addPDAConfig(entity: PDABroadcastEntity) {
        val type = object : TypeToken<List<PDABroadcastEntity>>() {}.type
        // There is no duplicate check here; contains can be called first.
        val list = decodeList<PDABroadcastEntity>("PDABroadcastConfig", type).toMutableList()
        list.add(entity)
        encode("PDABroadcastConfig", list)
    }

    override fun contains(entity: PDABroadcastEntity): Boolean {
        val type = object : TypeToken<List<PDABroadcastEntity>>() {}.type
        val list = decodeList<PDABroadcastEntity>("PDABroadcastConfig", type)
        list.forEach {
            if (it.alias == entity.alias
                && it.action == entity.action
                && it.filter == entity.filter
            ) {
                return true
            }
        }
        return false
    }

}
