/*
 * Holds the query filters, paging state and drill-down path for a product-return statistics
 * screen, and publishes the results through LiveData. Each request builds a GetProductReturnIn
 * from the current fields and fetches one page on the IO dispatcher. handleResult then writes the
 * totals, the permission flag and the item list. The sort toggles and drill-down methods change
 * one field and then reload from page 0.
 */
package com.melmelia.easycrm.ui.report.productReturn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.GetProductReturnIn
import com.melmelia.easycrm.data.model.GetProductReturnRv
import com.melmelia.easycrm.data.model.ProductReturn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductReturnStatisticsViewModel : BaseViewModel() {
    val tips = MutableLiveData<String>()

    //查询条件
    var chartType = 0
    var beginDate = getToday()
    var endDate = getToday()
    var bTypeID = ""
    var kTypeID = ""
    var pTypeID = ""
    var eTypeID = ""
    var dTypeID = ""

    //维度下钻
    val stack = ArrayDeque<String>()
    val levelStatus = MutableLiveData<Boolean>()

    //商品返单详情
    var sortType = 0

    //预览权
    val amountViewAuth = MutableLiveData<Boolean>()
    val returnAmount = MutableLiveData<String>()
    val returnQty = MutableLiveData<String>()

    val hasNext = MutableLiveData<Boolean>()
    var page = 0
    val returnGoods = mutableListOf<ProductReturn>()
    val dataChange = MutableLiveData<Int>()

    //商品返单详情排序方式
    fun toggleSortMethod() {
        // sortType packs two choices: 0 and 1 are the two directions of one field, and 2 and 3 are
        // the two directions of the other, so this flips direction and keeps the field (2 becomes
        // 3). Unknown values reset to 0.
        sortType = when (sortType) {
            0 -> 1
            1 -> 0
            2 -> 3
            3 -> 2
            else -> 0
        }
        getReturnGoodsData(true, true)
    }

    //商品返单详情排序字段
    fun toggleSortFiled() {
        // Switches field and keeps direction: 1 becomes 3, and 3 becomes 1.
        sortType = when (sortType) {
            0 -> 2
            1 -> 3
            2 -> 0
            3 -> 1
            else -> 0
        }
        getReturnGoodsData(true, true)
    }

    fun getReturnGoodsData(isRefresh: Boolean, isGlobal: Boolean) {
        viewModelScope.launch {
            globalLoading.value = isGlobal
            // A load-more advances the page before the request; a failure below steps it back so
            // the next attempt asks for the same page.
            if (isRefresh) page = 0 else page++
            val area = GetProductReturnIn(
                eTypeID, pTypeID, bTypeID, kTypeID, dTypeID, sortType,
                chartType, beginDate, endDate
            ).apply { this.page = this@ProductReturnStatisticsViewModel.page }
            val result = runCatching { fetchGetProductReturnStatistics(area) }
            result.getOrNull()?.let { handleResult(it, isRefresh) }
            result.exceptionOrNull()?.let {
                if (!isRefresh) page--
                if (it !is CancellationException) {
                    tips.value = it.message ?: ""
                }
            }
            // All loading flags are cleared after both success and failure.
            refreshing.value = false
            loading.value = false
            globalLoading.value = false
        }
    }

    private suspend fun fetchGetProductReturnStatistics(request: GetProductReturnIn): GetProductReturnRv =
        withContext(Dispatchers.IO) {
            network.getProductReturnStatistics(request)
        }

    private fun handleResult(result: GetProductReturnRv, isRefresh: Boolean = true) {
        // Only salesPower 1 allows the amount to be shown; keepAuthPrice receives this flag.
        amountViewAuth.value = result.salesPower == 1
        returnAmount.value =
            keepAuthPrice(result.moneyTotal, amountViewAuth.value ?: false) + "\n总金额(元)"
        returnQty.value = keepQtyDecimal(result.numTotal) + "\n总数量"
        hasNext.value = result.hasNext
        // Refresh replaces the list, paging appends to it, and a null listData adds nothing.
        if (isRefresh) returnGoods.clear()
        returnGoods.addAll(result.listData ?: emptyList())
        dataChange.value = dataChange.value?.plus(1)
    }

    //下钻并重新请求
    fun pushPTypeID(pTypeID: String) {
        // ArrayDeque push and peek both use the head, so the latest drill-down is on top.
        stack.push(pTypeID)
        this.pTypeID = pTypeID
        updateLevelStatus()
        getReturnGoodsData(true, true)
    }

    private fun updateLevelStatus() {
        levelStatus.value = stack.size > 0
    }

    //上钻并重新请求
    fun uponLevel() {
        // poll on an empty stack returns null rather than throwing. After pushing A then B, the
        // first call restores A and the second sets pTypeID to "".
        stack.poll()
        updateLevelStatus()
        pTypeID = stack.peek() ?: ""
        getReturnGoodsData(true, true)
    }
}
