/*
 * Holds the filters for this report screen: the bType selection, the eType selection, an order
 * type and a date range. Each setter stores the id and posts the display name to its LiveData
 * together, so observers and ids stay in step. checkParams must pass before the filters are used:
 * it shows a toast and returns false while no bTypeId is chosen.
 */
package com.melmelia.easycrm.ui.report.wldz

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.toast

class WldzViewModel : BaseViewModel() {
    //单据类型id
    var orderTypeId = 0
    val bTypeName = MutableLiveData<String>()
    var bTypeId = ""
    val eTypeName = MutableLiveData<String>()
    var eTypeId = ""
    val orderTypeName = MutableLiveData<String>()

    /**
     * Both dates start as today's date until setSelectDate replaces them as a pair.
     */
    var beginDate = getToday()
    var endDate = getToday()

    fun setBType(id: String, name: String) {
        bTypeId = id
        bTypeName.value = name
    }

    fun setEType(id: String, name: String) {
        eTypeId = id
        eTypeName.value = name
    }

    fun setOrderType(id: String, name: String) {
        // A non-numeric or empty id falls back to 0, so "abc" gives orderTypeId 0.
        orderTypeId = id.toIntOrNull() ?: 0
        orderTypeName.value = name
    }

    fun setSelectDate(date: Pair<String, String>) {
        beginDate = date.first
        endDate = date.second
    }

    fun checkParams() = if (bTypeId.isEmpty()) {
        toast("请选择往来单位")
        false
    } else {
        true
    }
}
