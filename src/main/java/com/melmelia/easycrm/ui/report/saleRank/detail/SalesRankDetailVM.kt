/*
 * Loads a paged sales report for a detail screen and exposes the results through LiveData. Callers
 * set the filter fields, then call onRefresh for the first page or fetchMore for the next one.
 * Both go through fetchData, which builds a request from the current fields and page and fetches
 * it off the main thread.
 */
package com.melmelia.easycrm.ui.report.saleRank.detail

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPGetSalesAccountIn
import com.melmelia.easycrm.data.model.CPPGetSalesAccountRv
import com.melmelia.easycrm.data.model.SalesAccountEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.today
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesRankDetailVM: BaseViewModel() {
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    private var page = 0
    var type = 0
    var beginDate = today
    var endDate = today
    var bTypeID = ""
    var pTypeID = ""
    var auth = 0
    var eTypeID = ""
    var kTypeID = ""
    var dTypeID = ""
    var billFrom = 0
    var data = arrayListOf<SalesAccountEntity>()

    fun fetchData() {
        refreshing.value = true
        launch(block = {
            val result = fetchData(createRequest())
            if (page == 0) data.clear()
            data.addAll(result?.listData?: arrayListOf())
            auth = if (result?.priceCheckAuth == 1) 1 else 0
            haveNext.value = result?.hasNext
        }, error = {
            if (page > 0) page--
            toast(it.message)
        }, end = {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    private fun createRequest(): CPPGetSalesAccountIn {
        return CPPGetSalesAccountIn(bTypeID, beginDate, "", eTypeID, endDate, kTypeID, pTypeID, type, 0, billFrom).also {
            it.page = page
        }
    }

    suspend fun fetchData(request: CPPGetSalesAccountIn): CPPGetSalesAccountRv? {
        return withContext(Dispatchers.IO) {
            // Type 3 uses the product return detail endpoint; every other type uses the sales
            // account endpoint.
            if (type == 3) {
                network.getProductReturnDetail(request)
            } else {
                network.fetchCPPGetSalesAccount(request)
            }
        }
    }

    fun fetchMore() {
        page += 1
        fetchData()
    }

}
