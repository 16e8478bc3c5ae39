/*
 * Drives a hierarchical, paged commodity picker: opening a category pushes the current parent ID
 * onto a stack and reloads from page 0, and going up pops it back. Each fetch runs in
 * viewModelScope and builds a request from parID, kTypeID, type, vchType and page. Results are
 * appended to commodityList, or on failure the error message is shown as a toast. Observers watch
 * commodityListState, hasNext and hasUpLevel rather than the list itself.
 */
package com.melmelia.easycrm.ui.commodity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.GetPTypeListIn
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.CancellationException

class CommoditySelectVM : BaseViewModel() {
    /**
     * Stack of the parent IDs above the current level; whether it is empty decides hasUpLevel.
     */
    private val cacheParID = LinkedList<String>()
    var page = 0
    val hasUpLevel = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
    val commodityListState = MutableLiveData<Int>()
    val commodityList = ArrayList<PType>()
    var parID = "00000"
    var kTypeID = ""
    var type = 1
    var vchType: Int = 0

    fun fetchUpLevelCommodityList() {
        // Call this only while hasUpLevel is true, because pop on an empty LinkedList throws
        // NoSuchElementException.
        parID = cacheParID.pop()
        updateUpLevelState()
        refreshing.value = true
        fetchCommodityList("", true)
    }

    fun fetchNextLevelCommodityList(p: PType) {
        cacheParID.push(parID)
        // A null pTypeID falls back to an empty parent ID.
        parID = p.pTypeID ?: ""
        updateUpLevelState()
        refreshing.value = true
        fetchCommodityList("", true)
    }

    fun fetchCommodityList(searchStr: String, isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                // A refresh restarts at page 0, and each load-more increments first, so two
                // load-mores after a refresh request page 2.
                page = 0
            } else {
                page++
            }
            val request = createRequest(searchStr)
            (try {
                network.fetchCommodityList(request)
            } catch (e: Exception) {
                // The exception is returned as a value, so the single branch below handles both
                // outcomes.
                e
            }).run {
                if (this is GetPTypeListRv) {
                    handlePTypeList(this, isRefresh)
                } else if (this is Exception && this !is CancellationException) {
                    handleErr(this)
                }
            }
            // Both flags are reset however the request ended.
            refreshing.value = false
            loading.value = false
        }
    }

    private fun updateUpLevelState() {
        hasUpLevel.value = cacheParID.isNotEmpty()
    }

    private fun handlePTypeList(result: GetPTypeListRv, isRefresh: Boolean) {
        if (isRefresh) {
            // The list is cleared only on refresh, so paged results accumulate.
            commodityList.clear()
        }
        result.listData?.let {
            commodityList.addAll(it)
        }

        LiveDataUtils.update(commodityListState)
        hasNext.value = result.hasNext
    }

    private fun handleErr(result: Exception) {
        // Stops further paging after a failure.
        hasNext.value = false

        result.message?.let {
            ToastUtils.show(it, EasyCRMApplication.AppContext, 3)
        }
    }

    private fun createRequest(searchStr: String): GetPTypeListIn {
        return GetPTypeListIn(
            searchStr,
            0,
            0,
            parID,
            kTypeID,
            type,
            0,
            0,
            vchType
        ).apply {
            this.page = this@CommoditySelectVM.page
        }
    }
}
