/*
 * Backs a screen that picks commodities from sales history, loading them page by page over the
 * network and exposing the results and status through LiveData. The filter fields (bTypeId,
 * kTypeId, date range, vchType) must be set before getPTypeList or getHistoryData is called, since
 * both build their requests from them. Loaded items go through handleResult, which fills selection
 * defaults and appends them to the shared data list, then signals observers via dataChange.
 * Separate helpers parse and format production and expiry dates with the app's date_format string,
 * and getHistoryData fetches one commodity's past sale lines.
 */
package com.melmelia.easycrm.ui.commodity.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetCommodityByHistorySalesIn
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdIn
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdRv
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.getThisMonthFirst
import com.melmelia.easycrm.util.getThisMonthLast
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import razerdp.util.PopupUtils

/**
 * 历史销售
 */
class SelectCommodityByHistorySalesViewModel : BaseViewModel() {
    val tips = MutableLiveData<String>()
    var kTypeId = ""
    var disassemblyType = 0
    var bTypeId = ""
    var beginDate = getThisMonthFirst()
    var endDate = getThisMonthLast()
    var costingAuth = 0
    var priceCheckAuth = 0
    /**
     * Accumulates every loaded page; cleared only when a refresh result arrives.
     */
    val data = ArrayList<PType>()
    var vchType = 0
    /**
     * Zero-based page index of the last requested page.
     */
    var page = 0
    var ids = LinkedList<String>()
    var select = false //选择商品
    val dataChange = MutableLiveData<Int>()
    val haveNext = MutableLiveData<Boolean>()

    fun getPTypeList(isRefresh: Boolean, isGlobal: Boolean) {
        viewModelScope.launch {
            refreshing.value = isGlobal

            // A refresh restarts at page 0; otherwise the next page is requested.
            page = if (isRefresh) 0 else page + 1
            val editIn =
                GetCommodityByHistorySalesIn(bTypeId, kTypeId, beginDate, endDate, vchType)
            editIn.page = page
            kotlin.runCatching { fetchGetCommodityByHistorySales(editIn) }.onSuccess {
                priceCheckAuth = it.priceCheckAuth
                costingAuth = it.costingAuth
                haveNext.value = it.hasNext
                handleResult(isRefresh, it.listData)


            }.onFailure {
                // Rolls the counter back so a retried load-more asks for the same page, e.g. page
                // 2 becomes 3, the request fails, and it returns to 2.
                if (!isRefresh) page--
                if (it !is CancellationException) tips.value = it.message ?: ""
            }
            // Reached after both success and failure, so all loading indicators are cleared either
            // way.
            refreshing.value = false
            loading.value = false
            globalLoading.value = false
        }
    }

    private suspend fun fetchGetCommodityByHistorySales(getPTypeListIn: GetCommodityByHistorySalesIn): GetPTypeListRv =
        withContext(Dispatchers.IO) {
            network.getCommodityByHistorySales(getPTypeListIn)
        }

    /**
     * On refresh, the list is cleared even when listData is null, so a null response leaves it
     * empty.
     */
    private fun handleResult(refresh: Boolean, listData: ArrayList<PType>?) {
        if (refresh) data.clear()
        listData?.forEach { ptype ->
            ptype.jobNumberInfoList?.let {
                if (it.isNotEmpty()) {
                    // Nested entries get the same defaults, with units and images taken from their
                    // parent commodity.
                    it.forEach { item ->
                        item.let { pType ->
                            pType.discount = 1.00
                            pType.selectRate = 1.0
                            pType.selectUnitName = ""
                            pType.selectPriceName = "默认价格"
                            pType.comment = ""
                            pType.selectUnitID = getDefaultUnitId(ptype.pTypeUnitList)
                            pType.selectGiftUnitID = getDefaultUnitId(ptype.pTypeUnitList)
                            pType.imageList = ptype.imageList
                        }
                    }
                }
            }
            ptype.discount = 1.00
            ptype.selectRate = 1.0
            ptype.selectUnitName = ""
            ptype.selectPriceName = "默认价格"
            ptype.comment = ""
            ptype.selectUnitID = getDefaultUnitId(ptype.pTypeUnitList)
            ptype.selectGiftUnitID = getDefaultUnitId(ptype.pTypeUnitList)
        }

        // In selection mode, commodities whose isStop is 1 are left out.
        if (select) {
            data.addAll(listData?.filter { it.isStop != 1 } ?: emptyList())
        } else {
            data.addAll(listData ?: emptyList())
        }
        this.dataChange.value = this.dataChange.value?.plus(1)
    }

    // 优先使用保存的默认单位，找不到时取 ordID 最大的单位
    fun getDefaultUnitId(pTypeUnitList: List<PTypeUnit>?): Int {
        // The saved default reads as 0 when nothing is stored under this key.
        val defaultUnitId = decodeInt("CreateOrderDefaultUnit", 0)
        // Example: units with ordID 1, 2 and 3 and a saved value of 2 give 2; a saved value of 5
        // gives 3; a null or empty list gives 0.
        return pTypeUnitList?.find { it.ordID == defaultUnitId }?.ordID
            ?: pTypeUnitList?.maxByOrNull { it.ordID }?.ordID ?: 0
    }

    val pTypeProductDate = MutableLiveData<String>()
    val pTypeValidaDate = MutableLiveData<String>()

    /**
     * Returns null for any string that fails to parse with the date_format pattern, including an
     * empty one.
     */
    fun tryGetUsefulDate(date: String): LocalDate? {
        var localDate: LocalDate? = null
        try {
            localDate = DateTimeFormat.forPattern(PopupUtils.getString(R.string.date_format))
                .parseLocalDate(date)
        } catch (_: Exception) {
        }
        return localDate
    }

    /**
     * Also derives the expiry date from the shelf life.
     */
    fun setPTypeProductDate(date: LocalDate, usefulLifeDay: Int) {
        pTypeProductDate.value = localDateToString(date)
        // The production day counts as day one, so a 30-day life ends 29 days later. Zero or
        // negative values are added unchanged, so 0 gives the production day itself.
        val end = if (usefulLifeDay > 0) {
            date.plusDays(usefulLifeDay - 1)
        } else {
            date.plusDays(usefulLifeDay)
        }
        pTypeValidaDate.value = localDateToString(end)
    }

    fun setPTypeValidaDate(
        date: LocalDate,
        usefulEndDate: String?,
        outFactoryDate: String?,
    ) {
        // A missing or unparseable production date skips the order check.
        val prodDat = tryGetUsefulDate(outFactoryDate ?: "")
        if (prodDat != null) {
            val days = Days.daysBetween(prodDat, date)
            // The same day as production is accepted, because it gives 0 days. An earlier date
            // shows a tip and keeps the previous value.
            if (days.days < 0) {
                tips.value = "有效日期必须在生产日期之后"
                return
            }
            pTypeValidaDate.value = localDateToString(date)
        } else {
            pTypeValidaDate.value = localDateToString(date)
        }
    }

    private fun localDateToString(date: LocalDate): String =
        date.toString(PopupUtils.getString(R.string.date_format))

    /**
     * Pairs the response with the commodity name passed in, so observers can label it.
     */
    var products = MutableLiveData<Pair<GetHistoryProductsByPTypeIdRv, String>>()
    /**
     * Uses the same filters as the list query, narrowed to one pTypeId.
     */
    fun getHistoryData(pTypeId: String, pFullName: String) {
        viewModelScope.launch {
            globalLoading.value = true
            val getPTypeListIn =
                GetHistoryProductsByPTypeIdIn(bTypeId, kTypeId, beginDate, endDate, vchType, pTypeId)

            kotlin.runCatching { fetchGetHistoryOrderProductByPTypeId(getPTypeListIn) }.onSuccess {
                products.value = Pair(it, pFullName)

            }.onFailure {
                if (it !is CancellationException) tips.value = it.message ?: ""
            }
            globalLoading.value = false
        }
    }

    private suspend fun fetchGetHistoryOrderProductByPTypeId(getPTypeListIn: GetHistoryProductsByPTypeIdIn): GetHistoryProductsByPTypeIdRv =
        withContext(Dispatchers.IO) {
            network.getHistoryOrderProductByPTypeId(getPTypeListIn)
        }
}
