/*
 * Holds the paged account list for one level of the account tree and fetches it on the IO
 * dispatcher. A stack of parent ids tracks the level: nextLevel pushes onto it, upLevel pops from
 * it, and each resets to page 0 and refetches with the top id as parID. Results go into the shared
 * data list, and dataChange tells the fragment to redraw.
 */
package com.melmelia.easycrm.ui.report.bank

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPGetCashBankIn
import com.melmelia.easycrm.data.model.CPPGetCashBankRv
import com.melmelia.easycrm.data.model.CashBankEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.toast
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 资金账户报表
 */
class BankVM: BaseViewModel(){

    val showUpper = MutableLiveData<Boolean>(false)
    val haveNext = MutableLiveData<Boolean>(false)
    /**
     * This starts unset, so the increment in fetchData leaves it null, but the assignment alone
     * still notifies observers.
     */
    val dataChange = MutableLiveData<Int>()
    var sum = "0"
    var data = ArrayList<CashBankEntity>()
    private var page = 0
    private var parID = ""
    private var queryStr = ""
    // stack of parent ids, root is ""
    var ids = LinkedList<String>().also { it.add("") }

    fun fetchData(){
        refreshing.value = true
        launch({
            val result = fetchData(createRequest())
            // Page 0 replaces the list and later pages append, so going from page 0 to page 1
            // keeps the existing rows and adds the new ones.
            if (page == 0){
                data.clear()
            }
            result.listData?.let { data.addAll(it) }
            sum = result.moneyTotal.keepPriceDecimalToString()
            haveNext.value = result.hasNext
        },{
            // A failed page load steps page back so the next fetchMore requests the same page
            // again.
            if (page > 0) page--
            it.message.toast()
        },{
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })

    }

    fun onRefresh(){
        page = 0
        fetchData()
    }

    private fun createRequest(): CPPGetCashBankIn {
        val request = CPPGetCashBankIn(parID)
        request.page = page
        return request
    }


    private suspend fun fetchData(request: CPPGetCashBankIn): CPPGetCashBankRv {
        return withContext(Dispatchers.IO) {
            network.fetchCashBank(request)
        }
    }

    fun fetchMore(){
        page++
        fetchData()
    }

    fun nextLevel(bTypeID: String?){
        if (bTypeID == null){ return }
        ids.add(bTypeID)
        parID = bTypeID
        page = 0
        queryStr = ""
        fetchData()
        // The upper control is shown only when the stack holds more than the root entry.
        showUpper.value = ids.size > 1
    }

    fun upLevel(){
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }
}
