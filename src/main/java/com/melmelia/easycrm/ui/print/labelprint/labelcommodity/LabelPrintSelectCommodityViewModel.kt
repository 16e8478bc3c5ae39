/*
 * Loads a paged commodity list for one category level and exposes it to the screen through
 * LiveData. Every public entry point (onRefresh, search, fetchMore, nextLevel, upLevel) first
 * adjusts page, query or parent ID and then calls fetchData. fetchData builds a request from those
 * fields and runs it on the IO dispatcher, using the order list endpoint when select is true. A
 * page 0 response replaces data, and later pages append to it. The ids stack records the category
 * path so that upLevel can go back to the previous parent.
 */
package com.melmelia.easycrm.ui.print.labelprint.labelcommodity

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetPTypeListIn
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

class LabelPrintSelectCommodityViewModel:BaseViewModel() {

    var data = arrayListOf<PType>()

    /**
     * Stack of the parent IDs visited, starting with the same value as parID. showUpper is true
     * only while more than one entry remains.
     */
    var ids = LinkedList<String>().apply {
        add("00000")
    }
    var kTypeID: String = ""
    var curParID:String = "00000"
    var curParName:String = "全部商品"
    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData(false)
    val add = MutableLiveData<Boolean>()

    val dataChange = MutableLiveData<Int>()
    private var page = 0
    /**
     * Incremented by each fetch. A response whose captured number no longer matches belongs to a
     * superseded request and is not merged.
     */
    private var requestSeq = 0
    var parID: String = "00000"
    private var queryStr: String = ""
    var vchType: Int = 0
    var select: Boolean = false
    var type :Int = 0
    var line :Int= 0
    var picture :Int= 0
    var costAuth:Int = 0

    init {
        add.value = HomeAuth().getCheckAuth(203)
    }
    fun fetchData() {
        refreshing.value = true
        // The sequence number and page are captured before launching, so later calls cannot change
        // how this response is merged. For example, if fetchMore moves page from 0 to 1 and that
        // fetch fails, page returns to 0 and the next fetchMore asks for page 1 again.
        val seq = ++requestSeq
        val requestPage = page
        launch({
            val rv = fetchData(createRequest())
            if (seq != requestSeq) return@launch
            curParID = rv.parID
            curParName = rv.parName
            if (requestPage == 0) {
                data.clear()
            }
            // Each returned item gets default selection values (discount and rate of 1.0, an empty
            // unit and comment) before it is stored. In select mode, items with isStop equal to 1
            // are left out.
            rv.listData?.apply {
                for (pType in this) {
                    pType.discount = 1.0
                    pType.selectRate = 1.0
                    pType.selectUnitName =""
                    pType.selectPriceName = "默认价格"
                    pType.comment = ""
                }
                if (select) {
                    data.addAll(this.filter { it.isStop != 1 })
                } else {
                    data.addAll(this)
                }

            }
            costAuth = rv.costingAuth
            haveNext.value =rv.hasNext
        }, {
            if (seq == requestSeq && requestPage > 0) page = requestPage - 1
            toast(it.message)
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
            loading.value = false
        })
    }

    fun onRefresh() {
        page = 0
        this.fetchData()
    }

    fun search(query: String) {
        page = 0
        queryStr = query
        this.fetchData()
    }

    private fun createRequest(): GetPTypeListIn {
        val request = GetPTypeListIn(
            queryStr, 0, 0,
            parID = parID,
            kTypeID = kTypeID,
            type = type, isLine = line, isPicture = picture,
            vchType = vchType
        ).apply {
            // The page is set after construction and is copied from the current page field.
            this.page = this@LabelPrintSelectCommodityViewModel.page
        }
        return request
    }

    private suspend fun fetchData(request: GetPTypeListIn): GetPTypeListRv {
        return withContext(Dispatchers.IO){
            if (select){
                network.fetchOrderCommodityList(request)
            }else{
                network.fetchCommodityList(request)
            }
        }
    }

    /**
     * Advances the page before fetching. The failure branch of fetchData rolls it back if no newer
     * request has started.
     */
    fun fetchMore() {
        page++
        this.fetchData()
    }

    /**
     * A null ID is ignored. Otherwise the ID is pushed, and the page and query are reset, so the
     * child level loads from its first page.
     */
    fun nextLevel(pTypeID: String?){
        pTypeID ?: return
        ids.add(pTypeID)
        parID = pTypeID
        page = 0
        queryStr = ""
        this.fetchData()
        showUpper.value = ids.size > 1
    }

    /**
     * Pops the current level and reloads the parent that is now on top, starting from its first
     * page.
     */
    fun upLevel() {
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        this.fetchData()
        showUpper.value = ids.size > 1
    }

}
