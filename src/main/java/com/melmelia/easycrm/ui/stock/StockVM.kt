/*
 * Loads a paged stock list and lets the user walk a category tree. Each fetch builds a request
 * from the filter fields plus the current page and parent ID, then runs the network call on the IO
 * dispatcher. Page 0 replaces `data`, later pages append to it. The totals and paging LiveData are
 * updated from each response. `ids` is a stack of parent IDs, and its last element is the category
 * currently shown.
 */
package com.melmelia.easycrm.ui.stock

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetStockInfoIn
import com.melmelia.easycrm.data.model.GetStockInfoRv
import com.melmelia.easycrm.data.model.PTypeStockInfoEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.toast
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockVM : BaseViewModel() {

    // 参数
    var auth = 0 // 成本权限
    var filterType = 0 // 筛选类型
    private var page = 0 // 页面
    var stockType = 0 // 库存类型
    var sortType = 4 // 排序方式
    var kTypeID = "" // 仓库

    // 控件
    val showUpper = MutableLiveData<Boolean>(false)
    val haveNext = MutableLiveData<Boolean>(false)
    val check = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()

    private var parID = "00000"
    private var queryStr = ""
    var qty = MutableLiveData<String>()
    var total = MutableLiveData<String>()
    var data: ArrayList<PTypeStockInfoEntity> = ArrayList()
    /**
     * Starts holding only the root ID, so its last element always equals `parID`.
     */
    var ids = LinkedList<String>().apply { this.add("00000") }

    init {
        check.value = HomeAuth().getCheckAuth(200)
    }

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            // Page 0 means a fresh load, so old rows are dropped. Any higher page is appended.
            if (page == 0)
                data.clear()
            rv.listData?.let { data.addAll(it) }
            qty.value = keepQtyDecimal(rv.qty)
            total.value = "¥ ${keepAuthAmount(rv.totoal, rv.costingAuth)}"
            haveNext.value = rv.hasNext
            auth = rv.costingAuth
        }, {
            // Undoes the increment from `fetchMore` so the next attempt requests the same page
            // again.
            if (page > 0) page--
            toast(it.message)
        }, {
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

    private fun createRequest(): GetStockInfoIn {
        return GetStockInfoIn(sortType, stockType, kTypeID, queryStr, parID, filterType).apply {
            // The page is not a constructor argument, so it is set on the request after it is
            // built.
            this.page = this@StockVM.page
        }
    }

    private suspend fun fetchData(request: GetStockInfoIn): GetStockInfoRv = withContext(Dispatchers.IO) {
        network.fetchStockInfo(request)
    }

    fun fetchMore() {
        page++
        fetchData()
    }

    fun nextLevel(pTypeID: String?) {
        // A null ID is ignored and leaves the level unchanged.
        pTypeID ?: return
        ids.add(pTypeID)
        parID = pTypeID
        page = 0
        queryStr = ""
        fetchData()
        // True only below the root, for example after one `nextLevel` the stack holds 2 IDs.
        showUpper.value = ids.size > 1
    }

    fun upLevel() {
        // Pops the current level so the previous ID becomes the parent that is reloaded from page
        // 0.
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }
}
