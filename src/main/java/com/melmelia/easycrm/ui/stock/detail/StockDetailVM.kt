/*
 * Loads stock detail rows page by page for the chosen pTypeID, kTypeID and date range. fetchData
 * builds a request from the current page and runs the network call on the IO dispatcher. It then
 * replaces data for page 0 or appends to it, and publishes hasNext. On failure it shows a toast
 * and takes back the page step. onRefresh and fetchMore set page before each load.
 */
package com.melmelia.easycrm.ui.stock.detail

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.CPPStockDetail
import com.melmelia.easycrm.data.model.CPPStockDetailIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockDetailVM: BaseViewModel() {

    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()

    var pTypeID = ""
    var kTypeID = ""

    var beginDate = getToday()
    var endDate = getToday()

    private var page = 0
    var data = ArrayList<CPPStockDetail>()

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            // The list is cleared only after a successful response, so a failed refresh leaves the
            // old rows on screen.
            if (page == 0) data.clear()
            rv.listData?.let {
                data.addAll(it)
            }
            haveNext.value = rv.hasNext
        }, {
            toast(it.message)
            // This undoes the increment from fetchMore, so a retry asks for the same page again.
            // The check keeps page 0 from going to -1.
            if (page > 0) page--
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    private fun createRequest(): CPPStockDetailIn {
        return CPPStockDetailIn(kTypeID, pTypeID, beginDate, endDate)
            .apply {
                // Inside apply, a plain page would name the request's own property, so the label
                // is needed to read the ViewModel's counter.
                page = this@StockDetailVM.page
            }
    }

    private suspend fun fetchData(request: CPPStockDetailIn): BaseListRV<CPPStockDetail> {
        return withContext(Dispatchers.IO) {
            network.fetchStockDetail(request)
        }
    }

    fun fetchMore() {
        page++
        fetchData()
    }
}
