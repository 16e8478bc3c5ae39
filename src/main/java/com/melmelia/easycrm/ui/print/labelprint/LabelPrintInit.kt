/*
 * Loads and saves the label-print field settings as one list under a single key. On a read, an
 * empty stored list counts as no setting, so the defaults are built from the fixed map in a fixed
 * order, saved and returned. Resetting deletes the key and goes through the same read, so it
 * always returns and stores fresh defaults.
 */
package com.melmelia.easycrm.ui.print.labelprint

import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintEntity
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintFieldEnum
import com.melmelia.easycrm.util.decodeList
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValueForKey

class LabelPrintInit {
    /**
     * Storage key used by the get, save and reset calls alike.
     */
    private val key ="LabelPrintSetting"

    /**
     * Fourteen default entries keyed by their label; five are built with true as the third
     * argument. The order of this map does not matter, because assemblyData uses its own key
     * array.
     */
    val map: @kotlin.jvm.JvmSuppressWildcards Map<String, LabelPrintEntity> = mapOf(
        "商品名称" to LabelPrintEntity(LabelPrintFieldEnum.PFullName.id, "商品名称",true),
        "商品编号" to LabelPrintEntity(LabelPrintFieldEnum.PUserCode.id, "商品编号",true),
        "单位" to LabelPrintEntity(LabelPrintFieldEnum.PUnit.id, "单位",true),
        "单位关系" to LabelPrintEntity(LabelPrintFieldEnum.PUnitRelations.id, "单位关系",false),
        "零售价" to LabelPrintEntity(LabelPrintFieldEnum.PRetailPrice.id, "零售价",true),
        "预设售价1" to LabelPrintEntity(LabelPrintFieldEnum.PResetPriceOne.id, "预设售价1",false),
        "预设售价2" to LabelPrintEntity(LabelPrintFieldEnum.PResetPriceTwo.id, "预设售价2",false),
        "预设售价3" to LabelPrintEntity(LabelPrintFieldEnum.PResetPriceThree.id, "预设售价3",false),
        "最近折后进价" to LabelPrintEntity(LabelPrintFieldEnum.PLastDisPrice.id, "最近折后进价",false),
        "最低售价" to LabelPrintEntity(LabelPrintFieldEnum.PLowestPrice.id, "最低售价",false),
        "条码" to LabelPrintEntity(LabelPrintFieldEnum.PBarCode.id, "条码",true),
        "打印时间" to LabelPrintEntity(LabelPrintFieldEnum.PTime.id, "打印时间",false),
        "规格" to LabelPrintEntity(LabelPrintFieldEnum.PSTANDARD.id, "规格",false),
        "型号" to LabelPrintEntity(LabelPrintFieldEnum.PTYPE.id, "型号",false),
        )


    fun getSetting(): List<LabelPrintEntity> {
        val type = object : TypeToken<List<LabelPrintEntity>>() {}.type
        // An empty list, whether nothing was stored or an empty list was saved, falls through to
        // the defaults.
        var list: List<LabelPrintEntity> = decodeList(key, type)
        if (list.isEmpty()) {
            list = assemblyData()
            saveSetting(list)
        }
        return list
    }

    fun saveSetting(list: List<LabelPrintEntity>) {
        encode(key, list)
    }

    fun resetSetting(): List<LabelPrintEntity> {
        removeValueForKey(key)
        // Once the key is removed, getSetting rebuilds the defaults and saves them again.
        return getSetting()
    }

    /**
     * The key array sets the output order and must match the map; any key the map lacks throws
     * IllegalStateException with an empty message instead of giving a shorter list.
     */
    private fun assemblyData(): List<LabelPrintEntity> {
        val list: MutableList<LabelPrintEntity> = ArrayList()
        val keys = arrayOf("商品名称", "商品编号", "单位", "单位关系", "零售价", "预设售价1","预设售价2","预设售价3","最近折后进价","最低售价", "条码", "打印时间", "规格", "型号")
        for (value in keys) {
            if (map[value] != null) {
                list.add(map[value]!!)
            } else {
                throw IllegalStateException("")
            }
        }
        return list
    }
}
