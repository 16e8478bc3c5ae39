/*
 * Pages through the serial numbers of one product in one warehouse and keeps the loaded rows in
 * snManCodeList. Callers set pTypeID and kTypeID, then call fetchSerialNumberList with true to
 * reload from page 0 or false for the next page. A successful response appends rows, signals
 * serialNumberState, and publishes the names, the total count and hasNext. A failure keeps the
 * loaded rows, posts the message to tips and sets hasNext to false. Loading and refreshing are
 * cleared after either outcome.
 */
package com.melmelia.easycrm.ui.stock.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CPPGetSnManCodeIn
import com.melmelia.easycrm.data.model.CPPGetSnManCodeRv
import com.melmelia.easycrm.data.model.SnManCodeInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ProductSerialNumberDetailVM : BaseViewModel() {

    /**
     * 是否有下一页的数据
     */
    val hasNext = MutableLiveData<Boolean>()

    /**
     * 已加载的序列号数据
     */
    val snManCodeList = mutableListOf<SnManCodeInfo>()

    /**
     * 当前的页数
     */
    var page = 0

    /**
     * 序列号列表的数据更新的标识
     */
    val serialNumberState = MutableLiveData<Int>()

    /**
     * 产品ID
     */
    var pTypeID: String = ""

    /**
     * 仓库ID
     */
    var kTypeID: String = ""

    /**
     * 产品名称
     */
    val pTypeName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 仓库名称
     */
    val kTypeName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 当前库存的总数量
     */
    val snCount = MutableLiveData<Int>()

    /**
     * 提示
     */
    val tips = MutableLiveData<String>()

    fun fetchSerialNumberList(isFirstPage: Boolean) {
        // page is public and advances before the request. After one call with true and two with
        // false, it holds 2.
        if (isFirstPage) page = 0 else page++
        viewModelScope.launch {
            val result = try {
                network.getSnManCode(
                    CPPGetSnManCodeIn(pTypeID, kTypeID, "", 2, 0, "")
                        .apply {
                            // The qualifier picks the view model's counter; inside apply the bare
                            // name page refers to the request's own property.
                            page = this@ProductSerialNumberDetailVM.page
                        }
                )
            } catch (e: Exception) {
                e
            }
            when (result) {
                is CPPGetSnManCodeRv -> {
                    if (isFirstPage) {
                        snManCodeList.clear()
                    }
                    snManCodeList.addAll(result.listData ?: emptyList())
                    // The list signal fires before the names, count and hasNext are set. An
                    // observer reacting to serialNumberState may therefore still read their
                    // previous values.
                    LiveDataUtils.update(serialNumberState)
                    pTypeName.value = result.pfullName
                    kTypeName.value = result.kfullName
                    snCount.value = result.count
                    hasNext.value = result.hasNext
                }
                is Exception -> {
                    // A cancelled request sets no tip, but hasNext is still set to false below. A
                    // null message becomes an empty string.
                    if (result !is CancellationException) {
                        tips.value = result.message ?: ""
                    }
                    hasNext.value = false
                }
            }
            loading.value = false
            refreshing.value = false
        }
    }
}
