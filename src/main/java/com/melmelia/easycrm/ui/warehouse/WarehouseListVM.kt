/*
 * Pages through the warehouse entries under one parent level and lets the screen drill down into a
 * child level or back up. The public fetchData launches a request built from the current parent
 * ID, query text, stop flag and page, and runs the network call on the IO dispatcher. A page-0
 * result replaces data; later pages are appended. When the request ends, dataChange and refreshing
 * are updated whether it succeeded or failed. nextLevel and upLevel push or pop the ids stack,
 * then reload from page 0.
 */
package com.melmelia.easycrm.ui.warehouse

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.KTypeListIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

class WarehouseListVM : BaseViewModel() {

    private var page = 0
    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData<Boolean>()
    val add = MutableLiveData(false)
    val dataChange = MutableLiveData<Int>()
    private var parID = "00000"
    private var isStop = 0
    private var queryStr = ""
    /**
     * Accumulates rows across pages and is cleared only when a page-0 response arrives, so old
     * rows stay visible while the first page loads.
     */
    var data = arrayListOf<KTypeEntity>()

    /**
     * Stack of parent IDs from the root "00000" down to the current level; its last entry always
     * matches parID.
     */
    var ids = LinkedList<String>()

    init {
        ids.add("00000")
        add.value = HomeAuth().getCheckAuth(321)
    }

    fun isStop(): Int {
        return isStop
    }

    fun setStop(isStop: Int) {
        this.isStop = isStop
    }

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())
            if (page == 0) {
                data.clear()
            }
            rv.listData?.let { data.addAll(it) }
            haveNext.value = rv.hasNext
        }, {
            // Undoes the increment from fetchMore so the next fetchMore asks for the same page
            // again; a failed page 0 stays at 0.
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

    private fun createRequest(): KTypeListIn {
        return KTypeListIn(parID, queryStr, isStop).apply {
            this.page = this@WarehouseListVM.page
        }
    }

    private suspend fun fetchData(request: KTypeListIn): BaseListRV<KTypeEntity> {
        return withContext(Dispatchers.IO) {
            network.fetchWarehouseList(request)
        }
    }

    fun fetchMore() {
        page++
        fetchData()
    }

    /**
     * 进入下一层
     */
    fun nextLevel(bTypeID: String?) {
        bTypeID ?: return
        ids.add(bTypeID)
        parID = bTypeID
        page = 0
        queryStr = ""
        fetchData()
        // The Up control is shown only below the root, for example when ids is [00000, A].
        showUpper.value = ids.size > 1
    }

    /**
     * 退回上一层
     */
    fun upLevel() {
        ids.pollLast()
        // For example, ids [00000, A, B] becomes [00000, A], so parID becomes A and showUpper
        // stays true.
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }
}
