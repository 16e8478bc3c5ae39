/*
 * Loads the order list page by page for the current filters. createRequest packs the filter fields
 * and page into a DraftListIn, and fetchData sends it on the IO dispatcher. The results replace
 * data on page 0 and are appended on later pages. onRefresh, search and sortList reset page to 0,
 * while fetchMore advances it. Each attempt ends by bumping dataChange and clearing refreshing.
 */
package com.melmelia.easycrm.ui.orderList

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.DrafListRv
import com.melmelia.easycrm.data.model.DraftListIn
import com.melmelia.easycrm.data.model.OrderListEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderListVM : BaseViewModel() {

    var Draft = 0
    var VchType = 0
    var billFrom = 0

    /**
     * Zero-based; page 0 replaces the list, higher pages append to it.
     */
    private var page = 0
    val haveNext = MutableLiveData(false)
    /**
     * Starts with no value, and null?.plus(1) stays null, so until something sets a number each
     * end block assigns null, which still notifies observers.
     */
    val dataChange = MutableLiveData<Int>()

    var queryStr = ""
    var beginDate = getToday()
    var endDate = getToday()
    var BTypeID = ""
    var PTypeID = ""
    var KTypeID = ""
    var ETypeID = ""
    var AdditionalNote = ""
    var sortType = 1

    var data = ArrayList<OrderListEntity>()

    fun fetchData() {
        refreshing.value = true
        // On error, page is stepped back so the next fetchMore asks for the same page again; for
        // example, fetchMore moves 2 to 3, a failure returns it to 2.
        launch(block = {
            val request = createRequest()
            val rv = fetchData(request)
            if (page == 0) {
                // Cleared only once a response has arrived, so a failed refresh keeps the old
                // rows.
                data.clear()
            }
            rv.listData?.let { data.addAll(it) }
            haveNext.value = rv.hasNext
        }, error = {
            if (page > 0) page -= 1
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

    fun search(query: String) {
        page = 0
        queryStr = query
        fetchData()
    }

    fun sortList(sortType: Int) {
        page = 0
        this.sortType = sortType
        fetchData()
    }

    /**
     * 创建DraftListIn请求参数
     */
    private fun createRequest(): DraftListIn {
        // Arguments are positional in DraftListIn's constructor order; page is not a constructor
        // argument and is assigned afterwards.
        val model = DraftListIn(
            beginDate, endDate,
            Draft, BTypeID, PTypeID,
            KTypeID, ETypeID, VchType, queryStr, sortType, 1, AdditionalNote, billFrom
        )
        model.page = page
        return model
    }

    /**
     * @describe 获取单据列表
     *
     * @param   request 单据列表请求参数
     * @return 单据列表返回实体
     */
    private suspend fun fetchData(request: DraftListIn): DrafListRv {
        // Only the network call runs on IO; the result returns to launch's context, where the
        // LiveData values are set.
        return withContext(Dispatchers.IO) {
            network.fetchOrderList(request)
        }
    }

    /**
     * Increments before fetching and does not check haveNext itself.
     */
    fun fetchMore() {
        page += 1
        fetchData()
    }

}
