/*
 * Loads bill cost details page by page for one voucher and keeps every loaded row in
 * commoditySalesCostDetail. Callers set date, vchCode and vchType before fetching. On success,
 * observers are signalled through commoditySalesCostState and read the list themselves. A refresh
 * restarts at page 0, and a load-more asks for the next page. Both outcomes end by clearing the
 * loading and refreshing flags.
 */
package com.melmelia.easycrm.ui.report.salecost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melmelia.easycrm.data.model.BillCostDetailEntity
import com.melmelia.easycrm.data.model.BillCostDetailIn
import com.melmelia.easycrm.data.model.BillCostDetailRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LiveDataUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class CommoditySalesCostDetailVM : BaseViewModel() {

    var costAuth = false
    var page = 0
    var vchCode = 0
    var vchType = 0
    val commoditySalesCostDetail = mutableListOf<BillCostDetailEntity>()
    val commoditySalesCostState = MutableLiveData<Int>()
    val tips = MutableLiveData<String>()
    val hasNext = MutableLiveData<Boolean>()
    var date = ""

    fun fetchCommoditySalesCostDetail(isRefreshing: Boolean) {
        viewModelScope.launch {
            if (isRefreshing) {
                page = 0
            } else {
                // Page numbers run like this: after a refresh and two load-mores, page is 2. The
                // page is advanced before the request and stays advanced whatever the outcome.
                page++
            }
            val request = createRequest()
            // A failed call yields the exception itself as the result
            val result: Any? = try {
                network.getBillCostDetail(request)
            } catch (e: Exception) {
                e
            }
            with(result) {
                when (this) {
                    is BillCostDetailRv -> {
                        // On a refresh the list is cleared only once a response arrives, so old
                        // rows stay until then. A load-more appends instead. A null listData adds
                        // nothing.
                        if (isRefreshing) commoditySalesCostDetail.clear()
                        listData?.let { commoditySalesCostDetail.addAll(it) }
                        LiveDataUtils.update(commoditySalesCostState)
                        // The qualifier is needed because inside with(result), hasNext and
                        // costAuth resolve to the response's own fields.
                        this@CommoditySalesCostDetailVM.hasNext.value = this.hasNext
                        // Only 1 grants cost permission; any other value turns it off.
                        this@CommoditySalesCostDetailVM.costAuth = this.costAuth == 1
                    }
                    is Exception -> {
                        // A cancelled call shows no tip but still stops further paging.
                        if (this !is CancellationException) tips.value = message
                        this@CommoditySalesCostDetailVM.hasNext.value = false
                    }
                }
            }
            // This runs after either branch, so the spinners stop on success and on failure alike.
            loading.value = false
            refreshing.value = false
        }
    }

    private fun createRequest(): BillCostDetailIn {
        return BillCostDetailIn(date, vchCode, vchType).also {
            // page is not a constructor argument, so it is set on the request after construction.
            it.page = page
        }
    }
}
