/*
 * Fetches pages of freebie summary rows filtered by the public ID, date and type fields, much like
 * the detail view model. It also keeps a stack of pTypeID strings for moving between levels, and
 * levelStatus is recomputed after every push, pop or clear. The stack itself is not read when a
 * request is built; buildInput uses only the pTypeID field and the current page. getFirstData
 * restarts at page 0 and getMoreData steps forward, both through loadData.
 */
package com.melmelia.easycrm.ui.report.gift

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.FreebieListRv
import com.melmelia.easycrm.data.model.GetBuyOrderIN
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import java.util.ArrayDeque

class ProductGiftStatisticsVM : BaseViewModel() {

    var bTypeID: String = ""
    var kTypeID: String = ""
    var pTypeID: String = ""
    var eTypeID: String = ""
    var beginDate: String = ""
    var endDate: String = ""
    var type: Int = 1

    val levelStatus = MutableLiveData<Boolean>()
    val data = MutableLiveData<FreebieListRv>()
    val hasNext = MutableLiveData<Boolean>()

    private val stack = ArrayDeque<String>()
    private var page: Int = 0

    fun popPTypeID(): String {
        // ArrayDeque.pop throws NoSuchElementException when the stack is empty, so callers can
        // check levelStatus first.
        val result = stack.pop()
        updateLevelStatus()
        return result
    }

    fun pushPTypeID(pTypeID: String) {
        stack.push(pTypeID)
        updateLevelStatus()
    }

    fun clearStack() {
        stack.clear()
        updateLevelStatus()
    }

    fun getFirstData() {
        page = 0
        loadData()
    }

    fun getMoreData() {
        page++
        loadData()
    }

    private fun updateLevelStatus() {
        // For example, one push makes the size 1 and posts true; popping back to size 0 posts
        // false.
        levelStatus.value = stack.size > 0
    }

    private fun loadData() {
        launch({
            val resultValue = network.getFreebieList(buildInput())
            // A reply that is not OK changes nothing, but the end block still clears the flags.
            if (resultValue.isOK()) {
                hasNext.value = resultValue.hasNext
                data.value = resultValue
            }
        }, error = {
            toast(it.message)
            hasNext.value = false
        }, end = {
            refreshing.value = false
            loading.value = false
        })
    }

    private fun buildInput(): GetBuyOrderIN {
        val getBuyOrderIN =
            GetBuyOrderIN(kTypeID, pTypeID, eTypeID, beginDate, endDate, type, bTypeID)
        getBuyOrderIN.page = page
        return getBuyOrderIN
    }
}
