/*
 * Loads a paged purchase-order report from the network using the filter fields below and publishes
 * each result through LiveData. getFirstData resets paging and getMoreData advances it, and both
 * go through loadData and buildInput. A separate stack of bTypeID strings tracks drill-down levels
 * and drives levelStatus.
 */
package com.melmelia.easycrm.ui.report.purchase

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetBuyOrderIN
import com.melmelia.easycrm.data.model.GetBuyOrderRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import java.util.ArrayDeque

class UnitPurchaseVM : BaseViewModel() {

    private var page = 0

    var sortType = 0

    val hasNext = MutableLiveData<Boolean>()

    val clear = MutableLiveData<Int>()

    val data = MutableLiveData<GetBuyOrderRv>()

    val levelStatus = MutableLiveData<Boolean>()

    private val stack = ArrayDeque<String>()

    /**
     * java.util.ArrayDeque.pop throws NoSuchElementException on an empty stack, so callers should
     * check levelStatus first.
     */
    fun popBTypeID(): String {
        val bTypeID = stack.pop()
        updateLevelStatus()
        return bTypeID
    }

    fun pushBTypeID(bTypeID: String) {
        stack.push(bTypeID)
        updateLevelStatus()
    }

    fun clearStack() {
        stack.clear()
        updateLevelStatus()
    }

    private fun updateLevelStatus() {
        levelStatus.value = stack.size > 0
    }

    var bTypeID: String = ""

    var kTypeID: String = ""

    var pTypeID: String = ""

    var eTypeID: String = ""
    /** 起始日期 */
    var beginDate: String = ""

    var endDate: String = ""

    var type = 1

    fun getFirstData() {
        // Bumps a counter so observers get a new value on every refresh: null becomes 2, then 3,
        // and so on.
        clear.value = (clear.value ?: 1) + 1
        page = 0
        loadData()
    }

    fun getMoreData() {
        page++
        loadData()
    }

    private fun loadData() {
        globalLoading.value = true
        // If page moves 2→3 and the request fails while page is still 3, it returns to 2 so the
        // next getMoreData retries page 3; a reset to 0 in between is left alone.
        val requestedPage = page
        launch(
            {
                val rv = network.getBuyOrder(buildInput())
                if (rv.isOK()) {
                    data.value = rv
                    hasNext.value = rv.hasNext
                } else if (page == requestedPage && page > 0) {
                    page--
                }
            },
            { e ->
                if (page == requestedPage && page > 0) page--
                toast(e.message)
            },
            {
                globalLoading.value = false
                loading.value = false
                refreshing.value = false
            })
    }

    private fun buildInput(): GetBuyOrderIN {
        return GetBuyOrderIN(
            kTypeID,
            pTypeID,
            eTypeID,
            beginDate,
            endDate,
            type,
            bTypeID,
            sortType
        ).apply {
            // The qualifier is needed because a bare page inside apply would refer to the input
            // object's own property.
            page = this@UnitPurchaseVM.page
        }
    }

}
