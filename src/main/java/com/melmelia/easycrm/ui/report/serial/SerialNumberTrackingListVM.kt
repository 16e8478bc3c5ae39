/*
 * Loads serial-number tracking records page by page and collects them in serialNumberList. The
 * caller first sets the filter fields, then calls fetchSerialNumberTrackingList with true for a
 * fresh first page or false for the next page. On success the rows are appended, replacing the old
 * ones on refresh, and serialNumberState and hasNext are updated. On failure a message goes to
 * tips and hasNext turns false. Either way, loading and refreshing are reset.
 */
package com.melmelia.easycrm.ui.report.serial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.SerialNumberTrackingEntity
import com.melmelia.easycrm.data.model.SerialNumberTrackingIn
import com.melmelia.easycrm.data.model.SerialNumberTrackingRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SerialNumberTrackingListVM : BaseViewModel() {

    /**
     * This is a plain list, not LiveData, so observers read it when serialNumberState fires.
     */
    val serialNumberList: MutableList<SerialNumberTrackingEntity> = mutableListOf()

    val serialNumberState: MutableLiveData<Int> = MutableLiveData()

    val hasNext = MutableLiveData<Boolean>()

    val tips = MutableLiveData<String>()

    /**
     * A refresh sets the page to 0, and each load-more adds one before the request is sent, so the
     * first load-more asks for page 1.
     */
    var page: Int = 0

    var serialNumber: String = ""

    var beginDate: String = ""

    var endDate: String = ""

    var pTypeID: String = ""

    var bTypeID: String = ""

    var kTypeID: String = ""

    var eTypeID: String = ""

    var state: Int = 0

    fun fetchSerialNumberTrackingList(isRefreshing: Boolean) {
        viewModelScope.launch {
            //重置页码
            if (isRefreshing) {
                page = 0
            } else {
                page++
            }

            val request = createSerialNumberTrackingListRequest()
            // Exceptions are caught into the result, so that success and failure are both handled
            // in the single when below.
            val result: Any = try {
                network.getSerialNumberTrackingInfo(request)
            } catch (e: Exception) {
                e
            }
            when (val response = result) {
                is SerialNumberTrackingRv -> {
                    if (isRefreshing) {
                        serialNumberList.clear()
                    }
                    serialNumberList.addAll(response.listData)
                    LiveDataUtils.update(serialNumberState)
                    hasNext.value = response.hasNext
                }
                is Exception -> {
                    // A cancellation, such as the scope being cleared, shows no message.
                    if (response !is CancellationException) {
                        tips.value = response.message ?: ""
                    }
                    hasNext.value = false
                }
            }
            loading.value = false
            refreshing.value = false
        }
    }

    private fun createSerialNumberTrackingListRequest(): SerialNumberTrackingIn {
        // page is set after construction because the constructor does not take it.
        val request = SerialNumberTrackingIn(serialNumber, beginDate, endDate, pTypeID, bTypeID, kTypeID, eTypeID, state).also {
            it.page = page
        }
        return request
    }
}
