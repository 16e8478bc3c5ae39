/*
 * Pages through serial-number inventory filtered by serial number, warehouse type ID and product
 * type ID. fetchSerialNUmberList moves the page counter, builds the request with
 * createSerialNumberListRequest and calls the network on viewModelScope. Results are appended to
 * serialNumberStockList, and serialNUmberStockState is then passed to LiveDataUtils.update.
 * Failures other than cancellation are posted to tips. Both outcomes turn off the refreshing and
 * loading flags.
 */
package com.melmelia.easycrm.ui.report.serial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.SerialNumberInventoryEntity
import com.melmelia.easycrm.data.model.SerialNumberInventoryIn
import com.melmelia.easycrm.data.model.SerialNumberInventoryRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SerialNumberStockListVM : BaseViewModel() {
    /**
     * A refresh resets this to 0, and each load-more adds 1 before the request is built.
     */
    var page = 0

    var serialNumber = ""
    var kTypeID = ""
    var pTypeID = ""

    val serialNumberStockList = mutableListOf<SerialNumberInventoryEntity>()
    val serialNUmberStockState = MutableLiveData<Int>()
    val tips = MutableLiveData<String>()
    val hasNext = MutableLiveData<Boolean>()

    fun fetchSerialNUmberList(isRefreshing: Boolean){
        viewModelScope.launch {
            if (isRefreshing){
                this@SerialNumberStockListVM.page = 0
            }else{
                this@SerialNumberStockListVM.page += 1
            }
            val request = createSerialNumberListRequest()

            // a failed request yields the exception itself as the result
            when(val rv = try { network.getSerialNumberInventoryInfo(request) } catch (e: Exception) { e }){
                is SerialNumberInventoryRv -> {
                    // The list is cleared only once a refresh succeeds, so the old rows stay if it
                    // fails.
                    if (isRefreshing) serialNumberStockList.clear()
                    serialNumberStockList.addAll(rv.listData)
                    LiveDataUtils.update(serialNUmberStockState)
                    hasNext.value = rv.hasNext
                }
                is Exception -> {
                    // A null message becomes an empty tip. Any failure, including cancellation,
                    // sets hasNext to false.
                    if (rv !is CancellationException) tips.value = rv.message ?: ""
                    hasNext.value = false
                }
            }

            refreshing.value = false
            loading.value = false
        }
    }

    private fun createSerialNumberListRequest(): SerialNumberInventoryIn{
        // The constructor takes the product type, then the warehouse, then the serial number,
        // which is a different order from the fields above.
        val request = SerialNumberInventoryIn(pTypeID, kTypeID, serialNumber)
        request.page = this.page
        return request
    }

}
