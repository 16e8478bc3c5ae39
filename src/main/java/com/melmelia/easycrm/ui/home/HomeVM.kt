/*
 * Holds the home screen's totals and the paged list of warned product batches, both loaded from
 * the network in viewModelScope coroutines. fetchHomeInfo builds its request from the configured
 * report fields, replaces the totals on success, then signals homeInfoState and clears loading.
 * onRefresh sets loading first, so the two pair up. fetchWarningPTypeList pages through batches,
 * starting over when isLoadMore is false. Failures other than cancellation are shown as a toast.
 */
package com.melmelia.easycrm.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CPPHomeInfoIn
import com.melmelia.easycrm.data.model.GetBatchPTypeWarning
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningIn
import com.melmelia.easycrm.data.model.HomeInfoModel
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.reportfield.HomeReportFieldAuth
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class HomeVM : BaseViewModel() {
    val homeAuth by lazy { HomeAuth() }

    // 总额信息
    val homeInfoState = MutableLiveData<Int>()
    /**
     * A getter, so the setting is read again on every access rather than cached.
     */
    val homeInfoVisible: Boolean
        get() = decodeBool("Home_Num")    // 数额显示
    val homeInfoList = arrayListOf<HomeInfoModel>()
    val homeReportFieldList: List<HomeReportFieldAuth.HomeReportField>
        get() = HomeReportFieldAuth.getHomeReportFieldList() ?: emptyList()

    // 商品预警信息
    val warningPTypeState = MutableLiveData<Int>()
    val warningPTypeDialogShow = MutableLiveData<Int>()
    val warningPTypeList = mutableListOf<GetBatchPTypeWarning>()
    var warningPTypeHasNext: MutableLiveData<Boolean> = MutableLiveData(false)
    private var page = 0
    /**
     * Read once when the ViewModel is built, defaulting to 10 days.
     */
    private val warningDays = decodeInt("BatchInfoDays", 10)

    // 配置
    var costingAuth = false
    var stockAuth = false

    init {
        // Seeds two zeroed entries, differing only in their last argument, so observers have rows
        // before the first response arrives.
        homeInfoList.add(
            HomeInfoModel("", 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0))
        homeInfoList.add(HomeInfoModel("", 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1))
    }

    /**
     * 获取首页的总值列表
     */
    fun fetchHomeInfo() {
        viewModelScope.launch {
            val req = CPPHomeInfoIn()
            // Report field ids select which totals the server returns
            homeReportFieldList.forEach {
                // Ids without a branch, such as 2004, leave every flag at its default.
                when(it.id) {
                    2000 -> req.salesTotalFlag = 1
                    2001 -> req.saleNumFlag = 1
                    2002 -> req.huiKuaneFlag = 1
                    2003 -> req.arTotalSumFlag = 1
                    2005 -> req.buyQtyFlag = 1
                    2006 -> req.buyTotalFlag = 1
                    2007 -> req.maoriFlag = 1
                    2008 -> req.maoriRateFlag = 1
                    2009 -> req.stockQtyFlag = 1
                    2010 -> req.stockTotalFlag = 1
                }
            }
            // runCatching also catches coroutine cancellation, which is why onFailure skips the
            // toast for CancellationException.
            val res = runCatching { network.fetchHomeInfo(req) }
            res.onSuccess {
                costingAuth = it.costingAuth == 1
                stockAuth = it.stockAuth == 1
                // A null listData keeps the previous entries, including the seeded ones.
                it.listData?.let { data ->
                    homeInfoList.clear()
                    homeInfoList.addAll(data)
                }
            }.onFailure { e ->
                if(e is CancellationException) return@onFailure
                e.message?.toast()
            }
            // Runs after success and failure alike, so observers and the loading flag always
            // settle.
            LiveDataUtils.update(homeInfoState)
            loading.value = false
        }
    }

    /**
     * 获取预警的商品批次列表
     */
    fun fetchWarningPTypeList(isLoadMore: Boolean) {
        viewModelScope.launch {
            // A fresh load requests page 0; two load-more calls after it request pages 1 and 2.
            if (isLoadMore) page++ else page = 0
            val req = GetBatchPTypeWarningIn()
            req.waeningDay = warningDays
            req.page = page
            val res = runCatching { network.getBatchPTypeWarningList(req) }
            res.onSuccess {
                // Clearing waits until a response succeeds, so a failed reload keeps the old rows.
                if (!isLoadMore){
                    warningPTypeList.clear()
                    LiveDataUtils.update(warningPTypeDialogShow)
                }
                it.listData?.let { list ->
                    warningPTypeList.addAll(list)
                }
                warningPTypeHasNext.value = it.hasNext
                LiveDataUtils.update(warningPTypeState)
            }.onFailure { e ->
                if (e !is CancellationException) e.message?.toast()
                // Reporting no next page after a failure stops further load-more requests.
                warningPTypeHasNext.value = false
            }
        }
    }

    fun onRefresh() {
        loading.value = true
        fetchHomeInfo()
    }

}
