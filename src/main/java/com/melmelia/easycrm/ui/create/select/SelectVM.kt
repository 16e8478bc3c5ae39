/*
 * Loads and pages the option list for a selection screen, choosing the source by type: an employee
 * request, a hierarchical account request walked by parent id, or a fixed local list. Public
 * actions (refresh, search, next or up level, more) reset or advance page, query and parent state,
 * then all call fetchData. fetchData runs fetchNetWorkData on the IO dispatcher, merges the rows
 * into data, and signals observers through the LiveData fields.
 */
package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.ATypeListIn
import com.melmelia.easycrm.data.model.GetEmployeeListIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectVM : BaseViewModel() {
    /**
     * VchType is forwarded unchanged into the account request, while stop only affects the
     * employee request, where 1 means isStop true.
     */
    var VchType = 0
    /**
     * Zero-based page index. At 0 the next result replaces data, and at any higher value it is
     * appended.
     */
    private var page = 0
    var stop = 0

    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()

    /**
     * Selects the data source in fetchNetWorkData; null or an unmatched value yields an empty
     * list.
     */
    var type: Int? = 0
    /**
     * Only the employee request sends this filter; the account request ignores it.
     */
    private var queryStr = ""

    var data = ArrayList<SelectData>()


    var ids = LinkedList<String>().apply { add("") }// path of parent ids, root first
    /**
     * Id of the level being listed, sent as aTypeID so the account request returns that node's
     * children. The empty start value matches the root entry in ids.
     */
    private var parID = ""

    fun fetchData() {
        refreshing.value = true
        launch({
            val result = fetchNetWorkData()
            // A first page replaces the list, so a refresh or search never mixes old rows with new
            // ones.
            if (page == 0) {
                data.clear()
            }
            data.addAll(result.first)
            haveNext.value = result.second
        }, {
            // Rolls back the increment made by fetchMore so the failed page is requested again.
            // For example, if page 2 fails it drops to 1, and the next fetchMore asks for 2.
            if (page > 0) page--
            toast(it.message)
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun onRefresh() {
        // Keeps queryStr, so a refresh repeats the current search.
        page = 0
        fetchData()
    }

    fun search(query: String) {
        page = 0
        queryStr = query
        fetchData()
    }

    fun nextLevel(id: String?) {
        id ?: return
        // ids grows before showUpper is computed, so after one step down from the root its size is
        // 2 and the up control is shown.
        ids.add(id)
        parID = id
        page = 0
        // Clears the filter so the child level is listed unfiltered.
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun upLevel() {
        // Drops the current level and makes the new last id the parent. For example, ids ["", "A",
        // "B"] becomes ["", "A"] with parID "A".
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    private fun createETypeRequest(): GetEmployeeListIn {
        return GetEmployeeListIn(
            filterName = queryStr,
            isStop = stop == 1,
        ).also { it.page = page }
    }

    private fun createATypeRequest(): ATypeListIn {
        // Maps the selection kind to the request's type code; the cost and income subject kinds
        // fall through to 1.
        val account = when (type) {
            SelectFragment.Select_Account -> 0
            SelectFragment.Select_PayAccount -> 3
            else -> 1
        }

        return ATypeListIn(
            type = account,
            vchType = VchType,
            aTypeID = parID
        ).also { it.page = page }
    }

    private suspend fun fetchNetWorkData() = withContext(Dispatchers.IO) {
        // Only the account branch sets this, so employee and document-type lists always report no
        // next page.
        var haveMoreData = false
        val data = ArrayList<SelectData>()
        when (type) {
            SelectFragment.Select_EType -> {
                val cmd = network.fetchETypeList(createETypeRequest())
                val mData = cmd.obj
                mData.forEach {
                    data.add(SelectData(it.eTypeID, it.name, "", false))
                }
            }
            SelectFragment.Select_Account,
            SelectFragment.Select_Cost_Subject, SelectFragment.Select_Income_Subject,
            SelectFragment.Select_PayAccount -> {
                val cmd = network.fetchATypeList(createATypeRequest())
                haveMoreData = cmd.hasNext
                cmd.listData?.forEach {
                    data.add(SelectData(it.aTypeID, it.aFullName, it.businessCode, false, it.sonnum))
                }
            }

            // Built locally without a request. The first entry uses id "0", and the rest take each
            // OrderType's id and its n field.
            SelectFragment.Select_VchType -> {
                data.add(SelectData("0", "全部单据", "", false, 0))
                data.add(SelectData(OrderType.XSD.id.toString(), OrderType.XSD.n, "", false, 0))
                data.add(SelectData(OrderType.JHD.id.toString(), OrderType.JHD.n, "", false, 0))
                data.add(SelectData(OrderType.XSTH.id.toString(), OrderType.XSTH.n, "", false, 0))
                data.add(SelectData(OrderType.JHTD.id.toString(), OrderType.JHTD.n, "", false, 0))
                data.add(SelectData(OrderType.SKD.id.toString(), OrderType.SKD.n, "", false, 0))
                data.add(SelectData(OrderType.FKD.id.toString(), OrderType.FKD.n, "", false, 0))
                data.add(SelectData(OrderType.YBFY.id.toString(), OrderType.YBFY.n, "", false, 0))
                data.add(SelectData(OrderType.TJDB.id.toString(), OrderType.TJDB.n, "", false, 0))
                data.add(SelectData(OrderType.XJFY.id.toString(), OrderType.XJFY.n, "", false, 0))
                data.add(SelectData(OrderType.QTRKD.id.toString(), OrderType.QTRKD.n, "", false, 0))
                data.add(SelectData(OrderType.QTCKD.id.toString(), OrderType.QTCKD.n, "", false, 0))
                data.add(SelectData(OrderType.QTSR.id.toString(), OrderType.QTSR.n, "", false, 0))
                data.add(SelectData(OrderType.BSD.id.toString(), OrderType.BSD.n, "", false, 0))
                data.add(SelectData(OrderType.BYD.id.toString(), OrderType.BYD.n, "", false, 0))
            }
            else -> Unit
        }
        // Pairs the rows with the next-page flag, which fetchData reads as first and second.
        return@withContext data.to(haveMoreData)
    }

    fun fetchMore() {
        // Advances the page before loading; fetchData's error path undoes this on failure.
        page++
        fetchData()
    }
}
