/*
 * Keeps the label-print field list (id, visibility and display name per entry) in storage under
 * one key, and seeds it from a fixed default table when nothing is stored. getSetting reads and
 * decodes the stored list; if that yields nothing, it builds the defaults with assemblyData and
 * writes them back. resetSetting deletes the key so that the next read rebuilds the defaults.
 * changeName reads the list, edits the matching entries in place and saves the whole list again.
 */
package com.melmelia.easycrm.ui.print.labelprint

import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintEntity2
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintFieldEnum
import com.melmelia.easycrm.util.decodeList
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValueForKey

class LabelPrintInit2 {

    /**
     * Default entries keyed by field caption; each gets its field id, true and the same caption
     * for both text arguments.
     */
    val map = mapOf(
        "商品名称" to LabelPrintEntity2(LabelPrintFieldEnum.PFullName.id,true, "商品名称", "商品名称"),
        "商品编号" to LabelPrintEntity2(LabelPrintFieldEnum.PUserCode.id, true, "商品编号", "商品编号"),
        "单位" to LabelPrintEntity2(LabelPrintFieldEnum.PUnit.id, true, "单位", "单位"),
        "单位关系" to LabelPrintEntity2(LabelPrintFieldEnum.PUnitRelations.id, true, "单位关系", "单位关系"),
        "零售价" to LabelPrintEntity2(LabelPrintFieldEnum.PRetailPrice.id, true, "零售价", "零售价"),
        "预设售价1" to LabelPrintEntity2(LabelPrintFieldEnum.PResetPriceOne.id, true, "预设售价1", "预设售价1"),
        "预设售价2" to LabelPrintEntity2(LabelPrintFieldEnum.PResetPriceTwo.id, true, "预设售价2", "预设售价2"),
        "预设售价3" to LabelPrintEntity2(LabelPrintFieldEnum.PResetPriceThree.id, true, "预设售价3", "预设售价3"),
        "最近折后进价" to LabelPrintEntity2(LabelPrintFieldEnum.PLastDisPrice.id, true, "最近折后进价", "最近折后进价"),
        "最低售价" to LabelPrintEntity2(LabelPrintFieldEnum.PLowestPrice.id, true, "最低售价", "最低售价"),
        "条码" to LabelPrintEntity2(LabelPrintFieldEnum.PBarCode.id, true, "条码", "条码"),
        "打印时间" to LabelPrintEntity2(LabelPrintFieldEnum.PTime.id, true, "打印时间", "打印时间"),
        "规格" to LabelPrintEntity2(LabelPrintFieldEnum.PSTANDARD.id, true, "规格", "规格"),
        "型号" to LabelPrintEntity2(LabelPrintFieldEnum.PTYPE.id, true, "型号", "型号")
    )

    private val key = "LabelPrintSettingName"

    fun getSetting(): List<LabelPrintEntity2> {
        val type = object : TypeToken<List<LabelPrintEntity2>?>() {}.type
        // A null result and an empty list are treated alike: both lead to reseeding.
        var settingList = decodeList<LabelPrintEntity2>(key, type)
        if (settingList.isNullOrEmpty()) {
            settingList = assemblyData()
            // Writing the defaults back means later reads return the stored copy, including any
            // edits made through changeName.
            saveSetting(settingList)
        }
        return settingList
    }

    fun saveSetting(list: List<LabelPrintEntity2>) {
        encode(key, list)
    }

    fun resetSetting(): List<LabelPrintEntity2> {
        // With the key gone, getSetting finds nothing and rebuilds and saves the defaults, so the
        // caller gets the fresh default list.
        removeValueForKey(key)
        return getSetting()
    }

    private fun assemblyData(): List<LabelPrintEntity2> {
        val list = arrayListOf<LabelPrintEntity2>()
        // This order fixes the default order of entries; a caption missing from map would throw
        // IllegalStateException through error.
        listOf("商品名称", "商品编号", "单位", "单位关系", "零售价", "预设售价1", "预设售价2",
            "预设售价3", "最近折后进价", "最低售价", "条码", "打印时间", "规格", "型号").forEach {
            list.add(map[it] ?: error(""))
        }
        return list
    }

    /**
     * Every entry whose id matches gets the new name and visibility; if none match, the list is
     * saved unchanged.
     */
    fun changeName(id:Int,show:Boolean,showName: String){
        val list = arrayListOf<LabelPrintEntity2>()
        val getSetting =getSetting()
        getSetting.forEach {
            if(it.id==id){
                it.showName=showName
                it.show=show
            }
            list.add(it)
        }
        saveSetting(list)
    }
}
