/*
 * Loads a paged account statement and prepares share data for it, exposing results through
 * LiveData. getWldzInfo builds a request from the public filter fields plus the current page and
 * lastBalanceYS, and handlerResult stores the reply. Each page's returned balance is kept and sent
 * with the next page request and with the share request, so the filter fields should be set before
 * the first refresh.
 */
package com.melmelia.easycrm.ui.report.wldz.list

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetWldzRv
import com.melmelia.easycrm.data.model.GetWldzkIn
import com.melmelia.easycrm.data.model.ShareReportContrastIn
import com.melmelia.easycrm.data.model.WldzDataEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils

class WldzListViewModel : BaseViewModel() {
    companion object {
        const val QQ_SHARE = 1
        const val WX_SHARE = 2
    }

    var costingAuth = 0
    /**
     * Carried over from the latest reply and reset to 0.0 on refresh.
     */
    var lastBalanceYS = 0.0

    var eTypeID = ""
    var bTypeID = ""
    var orderId = 0
    var beginDate = ""
    var endDate = ""

    var hasNext = MutableLiveData<Boolean>()
    private var page = 0

    /**
     * Rows from all loaded pages; a plain list, so observers learn of changes through state.
     */
    val dataList = mutableListOf<WldzDataEntity>()
    val state = MutableLiveData<Int>()
    val beforeYSTotal = MutableLiveData<String>()//期初金额
    val balanceYS = MutableLiveData<String>()//期末金额


    var shareData = MutableLiveData<Pair<Int, String>>()

    fun getWldzInfo(isRefresh: Boolean = true) {
        refreshing.value = isRefresh
        launch({
            // Refresh restarts at page 0; load-more asks for the next page.
            if (isRefresh) {
                page = 0
                lastBalanceYS = 0.0
            } else {
                page++
            }
            network.getWldzInfo(buildInput()).apply {
                if (isOK()) {
                    handlerResult(this, isRefresh)
                }
            }
        }, {
            // Undoes the increment so a retry asks for the same page: with page 1 loaded, a failed
            // load-more moves page to 2 and back to 1.
            if (!isRefresh && page > 0) page--
            toast(it.message)
        }, {
            globalLoading.value = false
            refreshing.value = false
            loading.value = false
        })
    }

    fun shareReportContrast(type: Int) {
        globalLoading.value = true
        launch({
            network.shareReportContrast(buildShareInput()).apply {
                if (isOK()) {
                    // Pairs the caller's type, such as QQ_SHARE or WX_SHARE, with the returned
                    // obj.
                    shareData.value = type to obj
                }
            }
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    private fun buildShareInput() = ShareReportContrastIn(bTypeID, eTypeID, orderId, beginDate, endDate, lastBalanceYS)

    private fun handlerResult(result: GetWldzRv, isRefresh: Boolean) {
        lastBalanceYS = result.lastBalanceYS
        costingAuth = result.costingAuth
        // Opening and closing totals change only on refresh; later pages only append rows.
        if (isRefresh) {
            dataList.clear()
            beforeYSTotal.value = keepPriceDecimalToString(result.beforeYSTota)
            balanceYS.value = keepPriceDecimalToString(result.balanceYS)
        }
        dataList.addAll(result.listData)
        hasNext.value = result.hasNext
        // Runs after the list is changed.
        LiveDataUtils.update(state)
    }

    private fun buildInput(): GetWldzkIn {
        return GetWldzkIn(bTypeID, eTypeID, orderId, beginDate, endDate, lastBalanceYS, page)
    }

}
