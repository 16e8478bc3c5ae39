/*
 * Loads the stock batches of one product in one warehouse from the network, page by page, and
 * exposes them to the screen. Callers set kTypeID and pTypeID first, then call getBatchDetail with
 * true to start over or false to fetch the next page. The page counter stays in the view model
 * between calls. Each response updates the names, cost permission and hasNext, fills batchDetail
 * and signals batchDetailState so observers re-read the list. Both outcomes end by clearing the
 * refreshing and loading flags.
 */
package com.melmelia.easycrm.ui.stock.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.GoodsStocksBatchEntity
import com.melmelia.easycrm.data.model.GoodsStocksBatchIn
import com.melmelia.easycrm.data.model.GoodsStocksBatchRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ProductBatchDetailVM : BaseViewModel() {

    /**
     * 是否有下一页的数据
     */
    val hasNext = MutableLiveData<Boolean>()

    /**
     * 已加载的批次数据
     */
    val batchDetail = mutableListOf<GoodsStocksBatchEntity>()

    /**
     * 当前的页数
     */
    private var page = 0

    /**
     * 产品库存批次列表数据更新的标识
     */
    val batchDetailState = MutableLiveData<Int>()

    /**
     * 仓库ID
     */
    var kTypeID: String = ""

    /**
     * 仓库名称
     */
    val kTypeName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 产品ID
     */
    var pTypeID: String = ""

    /**
     * 产品名称
     */
    val pTypeName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 成本权限
     */
    val costingAuth: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * 分页获取产品库存批次数据
     */
    fun getBatchDetail(isFirstPage: Boolean) {
        // The counter moves before the request. The first call with true sends page 0, and each
        // later call with false sends 1, 2 and so on.
        if (isFirstPage) page = 0 else page++
        viewModelScope.launch {
            // Any exception becomes the result value, so success and failure are handled in one
            // when.
            val result = try {
                network.getGoodsStocksBatchInfo(
                    GoodsStocksBatchIn(kTypeID, pTypeID).apply {
                        // The qualified this is needed because inside apply the bare name page
                        // resolves to the request's own property.
                        page = this@ProductBatchDetailVM.page
                    }
                )
            } catch (e: Exception) {
                e
            }
            when (result) {
                is GoodsStocksBatchRv -> {
                    hasNext.value = result.hasNext ?: false
                    kTypeName.value = result.kFullName ?: ""
                    pTypeName.value = result.pFullName ?: ""
                    costingAuth.value = result.costingAuth
                    // Only a first-page load drops the old rows; later pages append to what is
                    // already loaded.
                    if (isFirstPage) {
                        batchDetail.clear()
                    }
                    batchDetail.addAll(result.listData ?: emptyList())
                    LiveDataUtils.update(batchDetailState)
                }
                is Exception -> {
                    // Coroutine cancellation, for example when viewModelScope is cancelled as the
                    // view model is cleared, shows no toast. It still empties the list below.
                    if (result !is CancellationException) {
                        ToastUtils.show(result.message.toString(), EasyCRMApplication.AppContext, 3)
                    }
                    batchDetail.clear()
                    LiveDataUtils.update(batchDetailState)
                }
            }
            refreshing.value = false
            loading.value = false
        }
    }

}
