/*
 * Loads stock distribution rows one page at a time into the shared data list, and the view is told
 * to redraw through dataChange. onRefresh and search set the page back to zero, while fetchMore
 * moves it forward. All three call fetchData, which builds its request from pTypeID, queryStr,
 * displayZero and page.
 */
package com.melmelia.easycrm.ui.stock.distribution

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.CPPStock
import com.melmelia.easycrm.data.model.CPPStockDistributionIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockDistributionVM : BaseViewModel() {

    val haveNext = MutableLiveData<Boolean>()

    var pTypeID = ""
    var kTypeID = ""
    var data = arrayListOf<CPPStock>()
    val dataChange = MutableLiveData<Int>()
    private var queryStr = ""
    private var page = 0
    var displayZero = 0

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            // Page zero replaces the list and later pages append, so a refresh or new search never
            // mixes with old rows.
            if (page == 0) data.clear()
            rv.listData?.let { data.addAll(it) }
            haveNext.value = rv.hasNext
        }, {
            toast(it.message)
            // Undoes the increment made by fetchMore, so the same page is requested again on the
            // next attempt.
            if (page > 0) page--
        }, {
            // Runs whether the call succeeded or failed, so the view updates and the spinner stops
            // either way.
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    fun search(query: String) {
        page = 0
        queryStr = query
        fetchData()
    }

    private fun createRequest(): CPPStockDistributionIn {
        val request = CPPStockDistributionIn(pTypeID, queryStr, displayZero)
        request.page = page
        return request
    }

    private suspend fun fetchData(request: CPPStockDistributionIn): BaseListRV<CPPStock> = withContext(Dispatchers.IO) {
        return@withContext network.fetchStockDistributionInfo(request)
    }

    fun fetchMore() {
        page++
        fetchData()
    }

}
