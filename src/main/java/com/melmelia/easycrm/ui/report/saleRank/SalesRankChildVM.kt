/*
 * Loads a paged sales ranking from the network and keeps its rows and summary figures for the
 * screen. onRefresh resets the page to zero and fetchMore advances it. Both then go through
 * fetchData, which builds the request from the filter fields set from outside, runs the call on
 * the IO dispatcher and stores the result. A first-page result replaces the rows and the top-ten
 * list, while later pages only append rows. The counter LiveData fields are bumped when a call
 * ends so observers can redraw.
 */
package com.melmelia.easycrm.ui.report.saleRank

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.SalesRankingIn
import com.melmelia.easycrm.data.model.SalesRankingInfoEntity
import com.melmelia.easycrm.data.model.SalesRankingListRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.mul
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesRankChildVM : BaseViewModel() {

    var auth = 0
    var billFrom = 0
    var costAuth = 0

    val showUpper = MutableLiveData(false)
    private var page = 0
    val haveNext = MutableLiveData(false)

    val dataChange = MutableLiveData<Int>()

    val fillWebView = MutableLiveData<Int>()
    var total = "0"//销售额
    var qty = "0"//销售数量
    var gross_profit = "0"// 毛利额
    var gross_margin = "0"// 毛利率

    var data = ArrayList<SalesRankingInfoEntity>()
    var top10 = ArrayList<SalesRankingInfoEntity>()


    //在外面赋值
    var rankingType = 0
    var type = "p"
    var beginDate = getToday()
    var endDate = getToday()
    var bTypeID = ""
    var pTypeID = ""
    var eTypeID = ""
    var kTypeID = ""


    fun hasCostAuth(): Boolean {
        return costAuth == 1
    }

    /**
     * 下拉刷新上拉加载公用函数
     */
    fun fetchData() {
        refreshing.value = true
        launch({
            val request = createRequest()
            val rv = fetchData(request)

            auth = rv.priceCheckAuth
            costAuth = rv.costAuth
            total = keepAmountDecimalToString(rv.salesTotal)
            qty = keepQtyDecimal(rv.salesNum)
            gross_profit = keepAuthAmount(rv.grossMarginSum, rv.costAuth)
            // The rate is scaled by 100 before formatting, so a rate of 0.25 is passed on as 25.0
            // and then gets the "%" appended.
            gross_margin = keepAuthAmount(mul(rv.grossProfitRateSum, 100.0), rv.costAuth) + "%"

            // Only the first page clears both lists, and top10 holds at most the first ten rows of
            // that page.
            if (page == 0) {
                data.clear()
                top10.clear()
                rv.listData?.let {
                    top10.addAll(it.take(10))
                }
            }
            rv.listData?.let {
                data.addAll(it)
            }

            haveNext.value = rv.hasNext

        }, {
            toast(it.message)
            // Undoes the increment made by fetchMore, so the same page is requested again next
            // time; page zero stays at zero.
            if (page > 0) {
                page--
            }
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
            // Only first-page loads signal fillWebView.
            if (page == 0) {
                fillWebView.value = fillWebView.value?.plus(1)
            }
        })
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    private fun createRequest(): SalesRankingIn {
        val request = SalesRankingIn(
            type,
            beginDate,
            endDate,
            rankingType,
            bTypeID,
            pTypeID,
            eTypeID,
            kTypeID,
            billFrom
        ).apply {
            // The qualified this is needed because inside apply the receiver is the request, whose
            // own page field is being set.
            page = this@SalesRankChildVM.page
        }
        return request
    }

    suspend fun fetchData(request: SalesRankingIn): SalesRankingListRv {
        return withContext(Dispatchers.IO) {
            network.fetchSaleRankList(request)
        }
    }

    fun fetchMore() {
        page++
        fetchData()
    }

}
