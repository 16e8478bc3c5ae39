/*
 * Loads a paged commodity sales-cost report for the chosen date range and type IDs and exposes it
 * to the UI. Set the filter fields first. Each call to fetchCommoditySaleCostList moves the page
 * counter, builds a request through createRequest and calls the network on viewModelScope. A
 * success merges the rows into commoditySalesCostList and publishes four labelled totals. An
 * exception becomes a tips message instead. Both paths end by clearing the loading and refreshing
 * flags.
 */
package com.melmelia.easycrm.ui.report.salecost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CommoditySaleCostEntity
import com.melmelia.easycrm.data.model.CommoditySaleCostIn
import com.melmelia.easycrm.data.model.CommoditySaleCostListRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.today
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class CommoditySalesCostListVM : BaseViewModel() {

    /**
     * A refresh resets this to 0, and each load-more adds 1 before the request is built. So a
     * refresh followed by three calls with false asks for pages 0, 1, 2 and 3.
     */
    var page = 0
    var costAuth: Boolean = false // 用于判断是否有查看成本的权限

    /**
     * Rows are kept across pages and cleared only on a successful refresh, so a failed refresh
     * leaves the old rows in place.
     */
    val commoditySalesCostList = mutableListOf<CommoditySaleCostEntity>()
    val commoditySaleCostState = MutableLiveData<Int>()
    val tips = MutableLiveData<String>()
    val hasNext = MutableLiveData<Boolean>()

    var beginDate = today
    var endDate = today
    var bTypeID = ""
    var pTypeID = ""
    var eTypeID = ""
    var kTypeID = ""

    val costTotal = MutableLiveData<String>()
    val discountTotal = MutableLiveData<String>()
    val yHHProfit = MutableLiveData<String>()
    val xSProfit = MutableLiveData<String>()

    fun fetchCommoditySaleCostList(isRefreshing: Boolean){
        viewModelScope.launch {
            if (isRefreshing)
                this@CommoditySalesCostListVM.page = 0
            else
                this@CommoditySalesCostListVM.page += 1

            val request = createRequest()

            // a failed request yields the exception itself as the result
            when(val rv = try { network.getCommoditySaleCostList(request) } catch (e: Exception) { e }){
                is CommoditySaleCostListRv -> {
                    // The list is cleared only after the response arrives, so the old rows stay
                    // visible while a refresh is in flight.
                    if (isRefreshing) {
                        commoditySalesCostList.clear()
                    }
                    rv.listData?.let { commoditySalesCostList.addAll(it) }
                    // Each total gets a newline and a label, so one string fills a two-line cell.
                    // Cost and the two profits pass through keepAuthAmount with the response's
                    // costAuth, but the sales total does not.
                    costTotal.value =keepAuthAmount(rv.costTotal ,rv.costAuth ) + "\n总成本"
                    discountTotal.value = rv.discountTotal.keepAmountDecimalToString() + "\n总销售"
                    yHHProfit.value = keepAuthAmount(rv.yhhProfit ,rv.costAuth ) + "\n优惠后毛利"
                    xSProfit.value = keepAuthAmount(rv.xsProfit ,rv.costAuth ) + "\n总毛利"
                    LiveDataUtils.update(commoditySaleCostState)
                    hasNext.value = rv.hasNext
                    // This is true only when the server sends exactly 1.
                    costAuth = rv.costAuth == 1
                }
                is Exception -> {
                    // The kotlinx coroutine CancellationException is this same JVM class, so a
                    // cancelled request shows no tip.
                    if (rv !is CancellationException) {
                        tips.value = rv.message
                    }
                    hasNext.value = false
                }
            }

            loading.value= false
            refreshing.value = false
        }
    }

    private fun createRequest(): CommoditySaleCostIn{
        val request = CommoditySaleCostIn(beginDate, endDate, bTypeID, pTypeID, eTypeID, kTypeID)
        request.page = this.page
        return request
    }
}
