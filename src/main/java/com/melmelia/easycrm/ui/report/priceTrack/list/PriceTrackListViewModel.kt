/*
 * Fetches price track pages for pTypeId and bTypeId, keeping the rows in dataList and announcing
 * changes through state and hasNext. getPriceTrack resets or advances page, builds the request
 * from the current fields, and restores the previous page on failure, so a failed load-more can be
 * retried with the same page number.
 */
package com.melmelia.easycrm.ui.report.priceTrack.list

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.GetPriceTrackIn
import com.melmelia.easycrm.data.model.GetPriceTrackRv
import com.melmelia.easycrm.data.model.PriceTrackDataEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils

class PriceTrackListViewModel : BaseViewModel() {

    /// 核算权限
    var costingAuth: Int = 0

    /// 页码
    private var page: Int = 0

    /// 商品 id
    var pTypeId: String = ""

    /// 往来单位 id
    var bTypeId: String = ""

    /// 显示上拉加载更多
    var hasNext: MutableLiveData<Boolean> = MutableLiveData()

    /// 价格轨迹数据
    val dataList: MutableList<PriceTrackDataEntity> = mutableListOf()

    /// 当前状态，用来通知 adapter 更新
    val state: MutableLiveData<Int> = MutableLiveData()

    /**
     * 拉取数据，isRefresh 决定是否是刷新，刷新时 page 归零，否则 page + 1
     */
    fun getPriceTrack(isRefresh: Boolean = true) {
        refreshing.value = isRefresh
        // Snapshot for rollback: with page 2, a load-more requests page 3, and a non-OK reply or
        // an error puts page back to 2.
        val lastPage = page
        launch(
            block = {
                page = if (isRefresh) 0 else page + 1
                val rv = network.getPriceTrackList(buildInput())
                if (rv.isOK()) handlerResult(rv, isRefresh) else page = lastPage
            },
            error = {
                page = lastPage
                toast(it.message)
            },
            end = {
                refreshing.value = false
                loading.value = false
            }
        )
    }

    /**
     * 处理服务器返回结果
     */
    private fun handlerResult(result: GetPriceTrackRv, isRefresh: Boolean) {
        // A refresh replaces the list; a load-more appends to it.
        if (isRefresh) dataList.clear()
        costingAuth = result.costingAuth
        dataList.addAll(result.listData)
        hasNext.value = result.hasNext
        LiveDataUtils.update(state)
    }

    /**
     * 请求参数
     */
    private fun buildInput(): GetPriceTrackIn {
        // page is read here inside launch, after it was reset to 0 or incremented.
        return GetPriceTrackIn(
            bTypeID = bTypeId,
            pTypeID = pTypeId,
            page = page
        )
    }
}
