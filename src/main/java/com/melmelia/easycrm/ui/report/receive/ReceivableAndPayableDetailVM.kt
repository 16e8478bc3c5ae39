/*
 * Loads a paged account-detail list for the current bTypeID, type and date range and publishes it
 * through LiveData. onRefresh and fetchMore set page, then fetchData builds the request from these
 * fields, calls the network on the IO dispatcher and fills data, storeName, money and haveNext.
 */
package com.melmelia.easycrm.ui.report.receive

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPCompanyDetailedEntity
import com.melmelia.easycrm.data.model.CPPGetAccountDetailedIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceivableAndPayableDetailVM : BaseViewModel() {
    private var page = 0

    var type: Int = 0
    val showUpper = MutableLiveData<Boolean>(false)
    val haveNext = MutableLiveData<Boolean>(false) // 是否有下一页

    val dataChange = MutableLiveData<Int>()
    val storeName = MutableLiveData<String>()
    val money = MutableLiveData<String>() // 欠款，还款的价格
    var bTypeID: String = ""
    var beginDate = getToday()
    var endDate = getToday()

    var data = arrayListOf<CPPCompanyDetailedEntity>()

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            // Page 0 replaces the list, and later pages append to it.
            if (page == 0) data.clear()
            rv.listData?.let { data.addAll(it) }
            storeName.value = rv.companyName
            money.value = keepPriceDecimalToString(rv.balance)
            haveNext.value = rv.hasNext
        }, {
            toast(it.message)
            // Undo the increment from fetchMore so the failed page is requested again next time.
            if (page > 0) page--
        }, {
            // Assigning dataChange tells its observers that data may have changed.
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    private fun createRequest(): CPPGetAccountDetailedIn {
        val req = CPPGetAccountDetailedIn(beginDate, endDate, bTypeID, type)
        req.page = page
        return req
    }

    private suspend fun fetchData(req: CPPGetAccountDetailedIn) = withContext(Dispatchers.IO) {
        network.fetchBTypeAccountDetail(req)
    }

    fun fetchMore() {
        // Page must be bumped before fetchData because createRequest reads it.
        page++
        fetchData()
    }
}
