/*
 * Loads paged receivable and payable account data for one level of a hierarchy of IDs and exposes
 * it through LiveData. Each load builds a request from the current filters, level ID and page,
 * runs it on the IO dispatcher, then replaces or appends the shared data list and updates the
 * formatted totals. Level navigation pushes or pops IDs on a stack, resets to page 0 and reloads,
 * while fetchMore advances the page.
 */
package com.melmelia.easycrm.ui.report.receive

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.CPPGetBTypeAccountIn
import com.melmelia.easycrm.data.model.CPPGetBTypeAccountRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.toast
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrganizationReceiveAndPayVM : BaseViewModel() {
    var typeID: Int = 0
    var filterType = 0

    /**
     * 是否显示向上层级按钮
     */
    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData(false)

    val receive = MutableLiveData("0")
    val pay = MutableLiveData("0")
    val total = MutableLiveData("0")

    private var page = 0

    /**
     * 数据改变
     *
     */
    val dataChange = MutableLiveData<Int>()

    private var bTypeID: String = "00000"
    var bTypeID1: String = "00000"

    /**
     * 数据来源,用于保存结果信息
     */
    var data = ArrayList<BTypeEntity>()

    /**
     * 向下选择需要使用层级，向上选择也需要使用层级，使用队列保存，方便在最后取最后一项，也可以直接将最后一项删除
     */
    var bTypeIdStack: LinkedList<String> = LinkedList<String>().apply { add("00000") }

    /**
     * Restarts from the first page so fetchData replaces the list instead of appending to it.
     */
    fun onRefresh() {
        page = 0
        fetchData()
    }

    fun fetchData() {

        refreshing.value = true

        launch({
            val rv = fetchData(createRequest())
            // Page 0 means a fresh load, so old rows are dropped; later pages are appended.
            if (page == 0) {
                data.clear()
            }
            rv.listData?.let { data.addAll(it) }
            receive.value = rv.arTotalSum.keepAmountDecimalToString()
            pay.value = rv.apTotalSum.keepAmountDecimalToString()
            total.value = rv.allTotalSum.keepAmountDecimalToString()
            haveNext.value = rv.hasNext
        }, {
            // Rolls the page back on failure so the next fetchMore asks for the same page again,
            // e.g. page 2 fails, page returns to 1, and the next fetchMore requests 2.
            if (page > 0) page--
            toast(it.message)
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    private fun createRequest() = CPPGetBTypeAccountIn(
        typeID, bTypeID, bTypeID1, filterType
    ).apply {
        page = this@OrganizationReceiveAndPayVM.page
    }

    private suspend fun fetchData(request: CPPGetBTypeAccountIn): CPPGetBTypeAccountRv {
        return withContext(Dispatchers.IO) {
            network.fetchBTypeAccountInfo(request)
        }
    }

    fun fetchMore() {
        page++
        fetchData()
    }

    /**
     * 清除层级
     */
    fun clearLevel() {
        // Resets the stack to the root ID alone, discarding every pushed level.
        bTypeIdStack.clear()
        bTypeIdStack.add("00000")
        bTypeID = "00000"
        page = 0
        fetchData()
        showUpper.value = bTypeIdStack.size > 1
    }

    fun nextLevel(bTypeID: String?) {
        if (bTypeID == null) return
        // Pushing A onto [00000] gives [00000, A], so showUpper becomes true.
        bTypeIdStack.add(bTypeID)
        this.bTypeID = bTypeID
        page = 0
        fetchData()
        showUpper.value = bTypeIdStack.size > 1
    }

    fun upLevel() {
        // Drops the current level and makes its parent current: [00000, A] becomes [00000],
        // bTypeID returns to 00000 and showUpper turns false.
        bTypeIdStack.pollLast()
        bTypeID = bTypeIdStack.peekLast()
        page = 0
        fetchData()
        showUpper.value = bTypeIdStack.size > 1
    }
}
