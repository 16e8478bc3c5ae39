/*
 * Backs the report field settings screen by splitting the field catalogue into an added list and a
 * not-added list, then moving fields between them. Edits stay in memory until save persists the
 * added list. tips carries messages for the user, and fieldState is updated after every change so
 * the screen can redraw both lists.
 */
package com.melmelia.easycrm.ui.home.reportfield

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.reportfield.HomeReportFieldAuth.HomeReportField
import com.melmelia.modulebase.utils.LiveDataUtils

class HomeReportFieldSettingVM : BaseViewModel() {
    /**
     * Starts from the stored selection in its stored order, or from an empty list when nothing is
     * stored.
     */
    val addedReportFiled: MutableList<HomeReportField> by lazy {
        HomeReportFieldAuth.getHomeReportFieldList()?.toMutableList() ?: mutableListOf()
    }

    /**
     * Reading this loads addedReportFiled first; with the four defaults stored, it holds the other
     * six of the ten fields.
     */
    val notAddedReportField: MutableList<HomeReportField> by lazy {
        val allHomeReportFieldList = HomeReportFieldAuth.allHomeReportFieldList
        val addedList = addedReportFiled
        allHomeReportFieldList.filterNot { addedList.contains(it) }
            .toMutableList()
    }

    val tips = MutableLiveData<String?>()
    val fieldState = MutableLiveData<Int>()

    /**
     * 添加字段
     */
    fun addField(field: HomeReportField) {
        // Caps the selection at four: with four already added, the field is not moved and only the
        // tip is posted.
        if (addedReportFiled.size >= 4) {
            tips.value = "最多添加4个"
            return
        }
        notAddedReportField.remove(field)
        addedReportFiled.add(field)
        LiveDataUtils.update(fieldState)
    }

    /**
     * 删除字段
     */
    fun delField(field: HomeReportField) {
        notAddedReportField.add(field)
        addedReportFiled.remove(field)
        LiveDataUtils.update(fieldState)
    }

    /**
     * 保存
     */
    fun save() {
        // Only the added list is persisted; the not-added list is derived from the catalogue again
        // on the next load.
        HomeReportFieldAuth.saveHomeReportFieldList(addedReportFiled)
        tips.value = "保存成功"
    }

    /**
     * 恢复默认
     */
    fun reset() {
        // Restores the defaults in memory only, and nothing is stored until save runs; rebuilding
        // the other list from the catalogue leaves four fields added and six not added.
        addedReportFiled.clear()
        addedReportFiled.addAll(HomeReportFieldAuth.defaultHomeReportFieldList)
        notAddedReportField.clear()
        notAddedReportField.addAll(
            HomeReportFieldAuth.allHomeReportFieldList
                .filterNot { it in addedReportFiled }
                .toMutableList()
        )
        LiveDataUtils.update(fieldState)
    }

}
