/*
 * Pages through serial-number records fetched from the network and tracks which of them the user
 * has ticked. getSnManCode builds a request from the filter fields and the page counter, wraps
 * each returned record with its tick state from snManCodeSelectedMap, appends it to snManCodeList
 * and signals a redraw through snManCodeState. selectSnManCode and selectAll keep that map, keyed
 * by snNo, in step with the checkboxes and publish its size through selectTotal. Because the map
 * outlives paging and refreshes, ticks survive reloads.
 */
package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.CPPGetSnManCodeIn
import com.melmelia.easycrm.data.model.CPPGetSnManCodeRv
import com.melmelia.easycrm.data.model.SnManCodeInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.create.select.SerialNumberListAdapter.SnManCodeInfoUI
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SerialNumberListVM : BaseViewModel() {
    /**
     * Page index sent with each request; a refresh sets it back to 0 and each load-more adds one.
     */
    var page = 0
    var goodOrderID = 0
    val snManCodeState = MutableLiveData<Int>() // 用于通知列表刷新
    val hasNext = MutableLiveData<Boolean>()
    val selectTotal = MutableLiveData<Int>()

    var snCode: String = ""
    var pTypeID: String = ""
    var kTypeID: String = ""
    var goodBatchID: String = ""

    val snManCodeList: MutableList<SnManCodeInfoUI> = mutableListOf()
    /**
     * Keyed by snNo; a refresh does not clear it, so ticks on rows that are not currently loaded
     * are kept.
     */
    val snManCodeSelectedMap: MutableMap<String, SnManCodeInfo> = mutableMapOf()//所有选中的产品

    fun getSnManCode(refresh: Boolean) {
        if (refresh) {
            page = 0
        } else {
            // The page advances before the request and is rolled back if the load-more fails.
            page++
        }
        viewModelScope.launch {
            // Failures are returned as a value, so the success and failure paths are chosen below
            // by type.
            val result = try {
                network.getSnManCode(buildRequest())
            } catch (e: Exception) {
                e
            }
            if (result is CPPGetSnManCodeRv) {
                if (refresh) snManCodeList.clear()
                snManCodeList.addAll(merge(result.listData, snManCodeSelectedMap))
                LiveDataUtils.update(snManCodeState)

                hasNext.value = result.hasNext
            } else if (result is Exception) {
                // Example: the last loaded page is 2, load-more sets the counter to 3, and the
                // call fails; the counter goes back to 2, so a retry asks for page 3 again.
                if (!refresh) page--
                if (result !is CancellationException)
                    ToastUtils.show(result.message.toString(), EasyCRMApplication.AppContext, 3)
            }
            // Both spinners are cleared whether the call succeeded or failed.
            loading.value = false
            refreshing.value = false
        }
    }

    fun selectSnManCode(isChecked: Boolean, entity: SnManCodeInfo) {
        if (snManCodeSelectedMap.containsKey(entity.snNo) && !isChecked) {
            snManCodeSelectedMap.remove(entity.snNo)
        }
        // A null or empty serial number is never stored, so such a row can show as ticked without
        // being counted in selectTotal.
        if (!snManCodeSelectedMap.containsKey(entity.snNo) && isChecked && !entity.snNo.isNullOrEmpty()) {
            snManCodeSelectedMap[entity.snNo] = entity
        }
        selectTotal.value = snManCodeSelectedMap.size
    }

    fun selectAll(isChecked: Boolean) {
        for (info in snManCodeList) {
            info.isSelect = isChecked
        }
        // Unchecking clears the whole map, including ticks whose rows are not in snManCodeList,
        // while checking adds only rows that are loaded.
        if (isChecked) {
            for (info in snManCodeList) {
                if (!info.entity.snNo.isNullOrEmpty())
                    snManCodeSelectedMap[info.entity.snNo!!] = info.entity
            }
        } else {
            snManCodeSelectedMap.clear()
        }
        LiveDataUtils.update(snManCodeState)
        selectTotal.value = snManCodeSelectedMap.size
    }


    //合并 已保存的产品
    private fun merge(
        listData: List<SnManCodeInfo>?,
        snManCodeSelectedMap: MutableMap<String, SnManCodeInfo>,
    ):
            List<SnManCodeInfoUI> {
        if (listData == null) return emptyList()
        val list = listData.map {
            // Example: a row ticked earlier comes back from a refresh with isSelect already true.
            val contains = snManCodeSelectedMap.containsKey(it.snNo)
            SnManCodeInfoUI(contains, it)
        }
        return list
    }

    private fun buildRequest(): CPPGetSnManCodeIn {
        return CPPGetSnManCodeIn(
            pTypeID = pTypeID,
            kTypeID = kTypeID,
            snno = snCode,
            type = 1,//只查 库存里的产品
            goodsOrderID = goodOrderID,
            goodsBatchID = goodBatchID,
        ).apply {
            // Copies the counter that getSnManCode has already changed before launching the
            // request.
            this.page = this@SerialNumberListVM.page
        }
    }


}
