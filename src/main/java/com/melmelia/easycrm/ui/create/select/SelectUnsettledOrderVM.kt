/*
 * Loads pages of unsettled orders, keeps them as wrappers for the adapter, and totals the amounts
 * of the selected orders. getSFBalanceList moves the page counter, sends a request built from
 * vchType, bTypeID, number and page, and on success merges the reply with selectedOrderMap before
 * appending it to orderList. Results go out through listState, balanceTotal and hasNext, and the
 * base refreshing and loading flags are cleared when a request ends.
 */
package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.data.model.SFBalanceEntityListRv
import com.melmelia.easycrm.data.model.SFBalanceListIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.create.select.SelectUnsettledOrderAdapter.SFBalanceEntityWrapper
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SelectUnsettledOrderVM : BaseViewModel() {
    // 是否有变化
    val listState = MutableLiveData<Int>()
    // 合计
    val balanceTotal = MutableLiveData<String>()
    val accountTotal = MutableLiveData<String>()
    // 是否有下一页
    val hasNext = MutableLiveData<Boolean>()
    // 页码
    var page = 0
    var bTypeID = ""
    var number = ""
    var vchType = 0
    // 展示的订单列表
    val orderList = mutableListOf<SFBalanceEntityWrapper>()
    // 已选中的订单列表
    val selectedOrderMap = mutableMapOf<String, SFBalanceEntity>()

    /**
     * Sums over the map, not orderList, so selected orders missing from the loaded pages still
     * count; amounts 10.5 and -2 sum to 8.5 before rounding and formatting, and an empty map gives
     * 0.0.
     */
    private fun calculateTotal() {
        var total = 0.0
        selectedOrderMap.values.forEach {
            total = add(total, it.jieTotal)
        }
        balanceTotal.value = "￥${formatDouble(keepDecimalWithRound(total, 2))}"
    }

    /**
     * Refresh restarts at page 0 and load-more moves one page ahead; from page 2 a load-more asks
     * for 3, and on failure page returns to 2 so a retry asks for 3 again.
     */
    fun getSFBalanceList(isRefreshing: Boolean) {
        if (isRefreshing) {
            page = 0
        } else {
            page += 1
        }
        viewModelScope.launch {
            // 发起请求
            when (val response = try {
                // Any exception is caught and used as the when subject, so a reply and a failure
                // each pick their own branch.
                network.getSFBalanceList(buildRequest())
            } catch (e: Exception) {
                e
            }) {
                is SFBalanceEntityListRv -> {
                    if (isRefreshing) {
                        // Cleared only after a successful reply, so a failed refresh keeps the old
                        // rows.
                        orderList.clear()
                    }
                    orderList.addAll(merge(response.listData, selectedOrderMap))
                    LiveDataUtils.update(listState)
                    calculateTotal()
                    hasNext.value = response.hasNext
                }
                is Exception -> {
                    if (!isRefreshing) {
                        page -= 1
                    }
                    // A coroutine cancellation, such as when viewModelScope is cancelled, shows no
                    // toast.
                    if (response !is CancellationException) {
                        ToastUtils.show(response.toString(), EasyCRMApplication.AppContext)
                    }
                }
            }
            // Reached after success and failure alike, so the busy flags clear either way.
            refreshing.value = false
            loading.value = false
        }
    }

    private fun merge(list: List<SFBalanceEntity>, map: Map<String, SFBalanceEntity>): List<SFBalanceEntityWrapper> {
        val newList = mutableListOf<SFBalanceEntityWrapper>()
        if (list.isEmpty()) return newList
        list.forEach {
            if (map.containsKey(it.number)) {
                // For an order already selected, the map's entity is wrapped instead of the fresh
                // one, so the row keeps editing that object and its amount and checked state
                // survive the reload.
                val selected = map[it.number]
                if (selected != null) {
                    newList.add(SFBalanceEntityWrapper(selected, true))
                }
            } else {
                // Unselected orders start with the full balance as their amount, replacing
                // whatever jieTotal the fresh entity carried.
                it.jieTotal = it.balanceTotal
                newList.add(SFBalanceEntityWrapper(it, false))
            }
        }
        return newList
    }

    /**
     * Built when the request is sent, so it carries the page value getSFBalanceList has already
     * moved.
     */
    private fun buildRequest(): SFBalanceListIn = SFBalanceListIn(vchType, bTypeID, number).apply {
        this.page = this@SelectUnsettledOrderVM.page
    }
}
