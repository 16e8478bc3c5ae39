/*
 * View model behind an order detail screen: it loads one order identified by vchCode and vchType,
 * copies its fields into LiveData for the screen to observe, and offers delete, red-reversal and
 * posting actions. Most calls go through the base class launch with a body, an error block that
 * writes the message to tips, and a final block that clears the loading flags. Posting instead
 * runs on viewModelScope directly and handles its own errors. A successful post replaces vchCode
 * and reloads the detail through getOrderDetail.
 */
package com.melmelia.easycrm.ui.orderDetail.byd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CreateRedIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.DeleteOrderIn
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PostingAccountIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverFlowOrderDetailViewModel : BaseViewModel() {
    var tips = MutableLiveData<String>()
    var orderDetail: OrderDetailRv? = null
    //价格控制权限
    var priceCheckAuth = 0
    //修改权限
    var modifyAuth = false
    var ivStatus = MutableLiveData<Int>()

    var orderNum = MutableLiveData<String>()
    var stockName = MutableLiveData<String>()
    //列表集合
    var pTypeList = MutableLiveData<List<PTypeDetailEntity>>()
    var totalAmount = MutableLiveData<String>()
    var createDate = MutableLiveData<String>()
    var eTypeName = MutableLiveData<String>()
    var createETypeName = MutableLiveData<String>()
    var summery = MutableLiveData<String>()
    var comment = MutableLiveData<String>()

    /**
     * Every request reads these two values, so they must be set before any load or action is
     * called.
     */
    var vchCode = 0
    var vchType = 0
    var postAuth = MutableLiveData<Boolean>()
    /** 是否过账操作 */
    var isPostTag = false
    val deleteOrderResult = MutableLiveData<Boolean>()
    val redOrderResult = MutableLiveData<Boolean>()

    /**
     * 查看详情
     */
    fun getOrderDetail(isRefreshing: Boolean) {
        // The flag chooses which indicator to show, and the final block clears both, whichever was
        // set.
        if (isRefreshing) refreshing.value = true
        else globalLoading.value = true
        launch({
            // Number is empty here, so the lookup relies on vchCode and vchType alone.
            val p = fetchData(PostingAccountIn(number = "", vchCode = vchCode, vchType = vchType, removeCheckFlag = emptyList()))
            handleOrderInfo(p)
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
            refreshing.value = false
        })
    }

    private suspend fun fetchData(request: PostingAccountIn): OrderDetailRv = withContext(Dispatchers.IO) {
        network.fetchOrderDetail(request)
    }

    private fun handleOrderInfo(p: OrderDetailRv) {
        LiveDataUtils.update(ivStatus)
        orderDetail = p
        // The boolean becomes 1 or 0 because keepAuthPrice below takes the integer form.
        priceCheckAuth = if (p.priceCheckAuth) 1 else 0
        modifyAuth = p.modifyAuth
        orderNum.value = p.number
        stockName.value = p.kFullName
        // A null item list is published as an empty list, so observers always receive a list.
        pTypeList.value = p.pLs ?: emptyList<PTypeDetailEntity>()
        totalAmount.value = p.total.keepAuthPrice(priceCheckAuth)
        createDate.value = p.date
        eTypeName.value = p.eFullName
        createETypeName.value = p.inputName
        // Posting is offered only for drafts that the server also allows: draft 0 gives false
        // whatever postingAuth says.
        postAuth.value = p.draft == 1 && p.postingAuth
        summery.value = p.summary
        comment.value = p.comment
    }

    fun deleteOrder() {
        launch({
            globalLoading.value = true
            val deleteOrderIn = DeleteOrderIn(vchCode = vchCode, vchType = vchType, fullName = OrderType.getName(vchType),
                    actoper = decodeClass("Employee_KEY", LoginEmployee::class.java)?.name, number = orderNum.value)
            // Only success is published; a non-OK result ends silently, with no tip.
            if (network.deleteOrder(deleteOrderIn).isOK()) deleteOrderResult.value = true
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    fun redOrder() {
        launch({
            globalLoading.value = true
            val redOrderIn = CreateRedIn(vchCode = vchCode, fullName = OrderType.getName(vchType),
                    actoper = decodeClass("Employee_KEY", LoginEmployee::class.java)?.name, number = orderNum.value)
            val result = withContext(Dispatchers.IO) {
                network.redOrder(redOrderIn)
            }
            // On a non-OK result, the server's result text is shown as the tip.
            if (result.isOK()) redOrderResult.value = true else tips.value = result.result
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    fun postingOrder() {
        viewModelScope.launch {
            // Set before the request and never cleared in this class.
            isPostTag = true
            globalLoading.value = true
            val any: Any?
            val orderType = PostingAccountIn(number = orderDetail?.number, vchCode = vchCode, vchType = vchType, tradeNo = "", removeCheckFlag = listOf())
            // Exceptions are kept as a value rather than thrown, so the type checks below decide
            // which message to show.
            any = try {
                network.postGZ(orderType)
            } catch (e: Exception) {
                e
            }
            if (any is CreateReturnObj) {
                // Only the exact text "ok" counts as success. The returned vchCode then replaces
                // the current one before reloading. Returning skips the loading reset below,
                // because the reload's own final block clears it.
                if (any.obj == "ok") {
                    toast(any.obj)
                    //记录单号
                    vchCode = any.vchCode
                    getOrderDetail(false)
                    return@launch
                } else {
                    tips.value = any.obj
                }
            } else if (any is Exception) {
                if (any !is CancellationException) {
                    //协程正常取消不用捕获
                    tips.value = any.message
                }
            }
            // Reached only on the failure paths, because success returns early.
            globalLoading.value = false
        }
    }
}
