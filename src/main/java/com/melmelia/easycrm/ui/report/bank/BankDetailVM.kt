/*
 * Loads cash and bank bill details for one account and date range from the network, page by page,
 * for the detail screen. fetchData sets refreshing, builds a request from the current page, and
 * runs the network call on the IO dispatcher. It then replaces or extends the shared data list and
 * publishes the totals and the hasNext flag. onRefresh resets the page to zero and fetchMore
 * advances it, and both go through the same fetch.
 */
package com.melmelia.easycrm.ui.report.bank

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPCashBankBillEntity
import com.melmelia.easycrm.data.model.CPPGetCashBankBillRv
import com.melmelia.easycrm.data.model.CPPGetCashBankDetailIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankDetailVM : BaseViewModel() {
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    val inTotal = MutableLiveData<String>()
    val payTotal = MutableLiveData<String>()
    val total = MutableLiveData<String>()
    /**
     * Zero-based page index. Page 0 is the first page, and a successful load of it clears the
     * existing rows.
     */
    private var page = 0
    var aTypeID = ""
    var beginDate = getToday()
    var endDate = getToday()
    var data = ArrayList<CPPCashBankBillEntity>()
    fun fetchData() {
        refreshing.value = true
         launch ({
            val request = createRequest()
            val rv = fetchData(request)
            // The list is cleared only after the response arrives, so the old rows stay visible
            // while a refresh is loading.
            if (page == 0){
                data.clear()
            }
            rv.listData?.run {
                data.addAll(this)
            }
            inTotal.value = rv.inComeTotal.keepPriceDecimalToString()
            payTotal.value = rv.payTotal.keepPriceDecimalToString()
            total.value = rv.total.keepPriceDecimalToString()
            haveNext.value = rv.hasNext

        },{
            // On failure this undoes fetchMore's increment, so the next fetchMore asks for the
            // same page again. At page 0 the index stays at 0.
            if (page > 0) --page
            toast(it.message)
        },{
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })

    }

    fun onRefresh(){
        page = 0
        fetchData()
    }

    private fun createRequest(): CPPGetCashBankDetailIn {
        // Later pages send the balance of the last loaded row so the running balance carries on
        // across pages. The first page starts from 0.0.
        val balance = if(page == 0) 0.0 else  data.last().balance
        val request = CPPGetCashBankDetailIn(aTypeID,
            beginDate, this.endDate,balance)
        request.page = page
        return request
    }

    private suspend fun fetchData(request : CPPGetCashBankDetailIn): CPPGetCashBankBillRv {
        return withContext(Dispatchers.IO) {
            network.fetchCashBankDetail(request)
        }
    }

    fun fetchMore(){
        // The page is advanced before the request is built, because createRequest reads it.
        ++page
        fetchData()
    }

}
