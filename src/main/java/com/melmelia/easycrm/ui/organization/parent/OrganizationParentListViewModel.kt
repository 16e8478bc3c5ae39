/*
 * Drives a paged, drill-down list of parent records, one nesting level at a time. The ids stack
 * holds the path from the root "0" to the current level, and parID, page and queryStr together
 * form each request built by createRequest. fetchData loads on the IO dispatcher, replaces data
 * when page is 0 and appends otherwise, then signals observers through haveNext, dataChange and
 * refreshing. nextLevel and upLevel push or pop the stack, clear the search, reset paging and
 * reload.
 */
package com.melmelia.easycrm.ui.organization.parent

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetParentBtypeIn
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.data.model.deleteBTypeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

class OrganizationParentListViewModel:BaseViewModel() {
    private var page = 0
    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    private var parID = "0"
    private var queryStr = ""
    var data = ArrayList<GetParentBtypeRv>()
    /**
     * Path of parent IDs from the root "0" down to the shown level; nextLevel and upLevel keep its
     * last entry equal to parID.
     */
    var ids = LinkedList<String>().apply { add("0") }
    fun fetchData(){
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            if (page == 0){
                data.clear()
            }
            // An empty first page below the root with no search steps back up a level, which
            // starts a second fetch for the parent.
            if (rv.listData.isNullOrEmpty() && ids.size > 1 && page == 0 && queryStr.isEmpty()) {
                //当前层级没有数据时回到上一级
                upLevel()
            }
            rv.listData?.let {
                data.addAll(it)
            }
            haveNext.value = rv.hasNext
        },{
            // Undoes the increment from fetchMore so a retry asks for the same page again.
            if (page > 0) page--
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

    fun search(query: String){
        page = 0
        this.queryStr = query
        fetchData()
    }

    private fun createRequest(): GetParentBtypeIn {
        // page is assigned after construction, so each request carries the current page counter.
        return GetParentBtypeIn(0,1,parID,queryStr).apply {
            this.page = this@OrganizationParentListViewModel.page
        }
    }

    private suspend fun fetchData(request: GetParentBtypeIn) = withContext(Dispatchers.IO){
        network.fetchOrganizationParentList(request)
    }

    fun deletePType(id: String) {
        launch({
            globalLoading.value = true
            val request = deleteBTypeIn(id)
            val result = network.deleteBType(request)
            if (result.isOK()) {
                toast("删除成功！")
                // Reloads from page 0 so the deleted row drops out of the list.
                onRefresh()
            }
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }
    fun fetchMore() {
        page++
        fetchData()
    }

    fun nextLevel(bTypeID: String?) {
        if(bTypeID == null)return
        ids.add(bTypeID)
        parID = bTypeID
        page = 0
        queryStr = ""
        fetchData()
        // The up control shows only below the root, for example ids ["0", "12"] gives size 2 and
        // true.
        showUpper.value = ids.size > 1
    }
    fun upLevel() {
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }
}
