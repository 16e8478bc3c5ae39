/*
 * Drives a paged, searchable list of commodity parent classes that the user can browse level by
 * level. The ids list acts as a stack of parent IDs starting at root "0"; nextLevel and upLevel
 * push or pop it, set parID, clear page and query, and reload. fetchData sends page, query and
 * parID to the network on the IO dispatcher, replaces data on page 0 and appends to it otherwise,
 * then signals observers through LiveData.
 */
package com.melmelia.easycrm.ui.commodity.parent

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.BaseObjIdIN
import com.melmelia.easycrm.data.model.GetPTypeListIn
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityParentListViewModel : BaseViewModel() {

    private var page = 0

    val showUpper = MutableLiveData<Boolean>(false)
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    val selectParentState = MutableLiveData<Int>()

    private var parID = "0"
    private var queryStr = ""

    var data = ArrayList<PTypeClassInfo>()
    var ids = LinkedList<String>().apply { this.add("0") }

    fun delete(pTypeID: String) {
        refreshing.value = true
        // Lets end skip hiding the spinner when onRefresh has already started a new load that will
        // hide it itself.
        var reloading = false
        launch(
            block = {
                val result = network.deletePTypeClass(BaseObjIdIN(pTypeID))
                if (result.isOK()) {
                    toast("删除成功！")
                    reloading = true
                    onRefresh()
                }
            },
            end = { if (!reloading) refreshing.value = false },
            error = { toast(it.message) }
        )
    }

    fun fetchData() {
        refreshing.value = true
        launch(
            block = {
                val rv = fetchData(createRequest())
                if (page == 0) {
                    data.clear()
                }
                if (rv.listData.isNullOrEmpty() && ids.size > 1) {
                    // Advances the counter when a sub-level returns no rows; it only advances once
                    // it already holds a value.
                    selectParentState.value = selectParentState.value?.plus(1)
                }
                rv.listData?.let { data.addAll(it) }
                haveNext.value = rv.hasNext
            },
            end = {
                dataChange.value = dataChange.value?.plus(1)
                refreshing.value = false
            },
            error = {
                if (page > 0) page--
                toast(it.message)
            }
        )
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    fun fetchMore() {
        page++
        fetchData()
    }

    fun search(query: String) {
        page = 0
        queryStr = query
        fetchData()
    }

    fun nextLevel(bTypeID: String?) {
        bTypeID ?: return
        ids.add(bTypeID)
        parID = bTypeID
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun upLevel() {
        // Popping the current level leaves its parent at the tail, e.g. [0, A, B] becomes [0, A]
        // and parID becomes A.
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    private fun createRequest(): GetPTypeListIn {
        return GetPTypeListIn(queryStr, 0, 0, parID, "", 0, 0, 0).apply {
            // The outer class is named because inside apply, this refers to the request.
            page = this@CommodityParentListViewModel.page
        }
    }

    private suspend fun fetchData(request: GetPTypeListIn): BaseListRV<PTypeClassInfo> {
        return withContext(Dispatchers.IO) {
            network.fetchCommodityParentList(request)
        }
    }
}
