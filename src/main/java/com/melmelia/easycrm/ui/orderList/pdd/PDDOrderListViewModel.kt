/*
 * Loads PDD orders page by page for a number and date-range filter, exposing the merged rows, a
 * has-next flag and error tips as LiveData. getOrderList sets page and fetches, then preList
 * merges the result into orderList.
 */
package com.melmelia.easycrm.ui.orderList.pdd

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetPDDOrderListIn
import com.melmelia.easycrm.data.model.GetPDDOrderListRv
import com.melmelia.easycrm.data.model.PDDOrderList
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday

class PDDOrderListViewModel : BaseViewModel() {

    var page = 0
    val tips = MutableLiveData<String>()
    var hasNext = MutableLiveData<Boolean>()
    var orderList = MutableLiveData<List<PDDOrderList>>()
    var number: String = ""
    var beginDate: String = getToday()
    var endDate: String = getToday()

    fun getOrderList(isRefreshing: Boolean) {
        launch({
            globalLoading.value = true
            if (isRefreshing) {
                page = 0
                refreshing.value = true
            } else {
                page += 1
                loading.value = true
            }
            val result: GetPDDOrderListRv = network.getPDDOrderList(getOrderListIn())
            preList(result, isRefreshing)
        }, { it ->
            if (!isRefreshing) page -= 1
            tips.value = it.message
        }, {
            globalLoading.value = false
            refreshing.value = false
            loading.value = false
        })
    }

    private fun getOrderListIn(): GetPDDOrderListIn {
        return GetPDDOrderListIn(number, beginDate, endDate, page)
    }

    /**
     * 预处理订单列表
     */
    private fun preList(result: GetPDDOrderListRv, isRefreshing: Boolean) {
        val currentList = orderList.value
        val lists = ArrayList<PDDOrderList>()
        // Refreshing drops the existing rows, while loading more keeps them, so 20 shown plus 10
        // returned gives 30.
        if (!isRefreshing && !currentList.isNullOrEmpty()) {
            lists.addAll(currentList)
        }

        // A null listData adds nothing, which leaves the old rows on load-more and an empty list
        // on refresh.
        result.listData?.let { lists.addAll(it) }

        hasNext.value = result.hasNext
        orderList.value = lists

    }
}
