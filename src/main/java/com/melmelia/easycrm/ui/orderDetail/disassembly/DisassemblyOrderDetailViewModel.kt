/*
 * Loads one disassembly order's detail by voucher code and type, then spreads the result into
 * LiveData fields that the screen observes. It also offers delete, red order and posting actions
 * on the same voucher. vchCode and vchType must be set before any call, because every request is
 * built from vchCode. getOrderDetail fills orderNum and orderDetail, which the three actions then
 * read. Posting replaces vchCode with the returned code and reloads the detail, while errors go to
 * tips and globalLoading tracks progress.
 */
package com.melmelia.easycrm.ui.orderDetail.disassembly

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
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisassemblyOrderDetailViewModel : BaseViewModel() {
    var tips: MutableLiveData<String> = MutableLiveData()
    var ivStatus: MutableLiveData<Int> = MutableLiveData()
    var orderNum: MutableLiveData<String> = MutableLiveData()
    var kTypeOutName: MutableLiveData<String> = MutableLiveData()
    var kTypeInName: MutableLiveData<String> = MutableLiveData()
    var pTypeOutList: MutableLiveData<List<PTypeDetailEntity>> = MutableLiveData()
    var pTypeInList: MutableLiveData<List<PTypeDetailEntity>> = MutableLiveData()
    val inPTypeQty: MutableLiveData<String> = MutableLiveData()
    val inPTypeAmount: MutableLiveData<String> = MutableLiveData()
    val outPTypeQty: MutableLiveData<String> = MutableLiveData()
    val outPTypeAmount: MutableLiveData<String> = MutableLiveData()
    var createDate: MutableLiveData<String> = MutableLiveData()
    var eTypeName: MutableLiveData<String> = MutableLiveData()
    var createETypeName: MutableLiveData<String> = MutableLiveData()
    var summery: MutableLiveData<String> = MutableLiveData()
    var comment: MutableLiveData<String> = MutableLiveData()
    var postAuth: MutableLiveData<Boolean> = MutableLiveData()

    val deleteOrderResult = MutableLiveData<Boolean>()
    val redOrderResult = MutableLiveData<Boolean>()

    // 单据信息
    var priceCheckAuth: Int = 0
    var orderDetail: OrderDetailRv? = null

    // 角色是否具有编辑权限
    var modifyAuth: Boolean = false

    var vchCode: Int = 0
    var vchType: Int = 0
    var isPostTag: Boolean = false

    /**
     * Shows the pull-to-refresh indicator when isRefreshing is true and the full-screen loader
     * otherwise; the final block clears both, so either path ends hidden.
     */
    fun getOrderDetail(isRefreshing: Boolean) {
        if (isRefreshing) refreshing.value = true else globalLoading.value = true

        launch({
            // 初始化订单详情请求参数
            val request = PostingAccountIn("", vchCode, vchType, "", emptyList())

            // 网络请求
            val detail = fetchData(request)

            // 处理订单结果
            handleOrderInfo(detail)
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
            refreshing.value = false
        })
    }

    /**
     * Runs the request on the IO dispatcher, so the network call stays off the calling dispatcher
     * while the caller suspends for the result.
     */
    private suspend fun fetchData(request: PostingAccountIn): OrderDetailRv {
        return withContext(Dispatchers.IO) {
            network.fetchOrderDetail(request)
        }
    }

    private fun handleOrderInfo(detail: OrderDetailRv) {
        LiveDataUtils.update(ivStatus)

        orderDetail = detail

        // Stored as 1 or 0 because keepAuthAmount takes an Int, and the same value governs both
        // amount lines below.
        priceCheckAuth = if (detail.priceCheckAuth) 1 else 0
        orderNum.value = detail.number
        kTypeInName.value = detail.kFullName
        kTypeOutName.value = detail.kFullName2
        // Null product lists become empty lists, so observers always receive a list.
        pTypeInList.value = detail.pLs ?: emptyList()
        pTypeOutList.value = detail.pLs2 ?: emptyList()
        inPTypeQty.value = "入库数量：${keepQtyDecimal(detail.inNum)}"
        outPTypeQty.value = "出库数量：${keepQtyDecimal(detail.outNum)}"
        inPTypeAmount.value = "入库金额：${keepAuthAmount(detail.inMoney, priceCheckAuth)}"
        outPTypeAmount.value = "出库金额：${keepAuthAmount(detail.outMoney, priceCheckAuth)}"
        createDate.value = detail.date
        eTypeName.value = detail.eFullName
        createETypeName.value = detail.inputName
        // Posting is offered only for a draft whose user also has posting rights; for example,
        // draft 0 with postingAuth true gives false.
        postAuth.value = detail.draft == 1 && detail.postingAuth
        summery.value = detail.summary
        comment.value = detail.comment
        modifyAuth = detail.modifyAuth
    }

    fun deleteOrder() {
        launch({
            globalLoading.value = true
            // orderNum holds the last loaded number, so it is null if no detail has loaded yet.
            val number = orderNum.value
            val billName = OrderType.getName(vchType)
            val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
            val request = DeleteOrderIn(this.vchCode, this.vchType, billName, employee?.name, number)

            val result = network.deleteOrder(request)
            // A non-OK result sets nothing and shows no tip, unlike redOrder, which puts
            // result.result into tips.
            if (result.isOK()) {
                deleteOrderResult.value = true
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    fun redOrder() {
        launch({
            globalLoading.value = true
            val number = orderNum.value
            val billName = OrderType.getName(vchType)
            val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
            val request = CreateRedIn(this.vchCode, billName, employee?.name, number)
            val result = withContext(Dispatchers.IO) {
                network.redOrder(request)
            }
            if (result.isOK()) {
                redOrderResult.value = true
            } else {
                tips.value = result.result
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    fun postingOrder() {
        // Uses viewModelScope directly rather than launch, so failures are caught inline below
        // instead of by an error block.
        viewModelScope.launch {
            isPostTag = true
            globalLoading.value = true
            val postingIn = PostingAccountIn(orderDetail?.number, vchCode, vchType, "", emptyList())
            // 请求失败时以异常作为结果继续处理
            val detail: Any = try {
                network.postGZ(postingIn)
            } catch (e: Exception) {
                e
            }
            // There are three outcomes: obj "ok" toasts, adopts the new vchCode and reloads; any
            // other obj is shown in tips; a non-cancellation exception shows its message.
            if (detail is CreateReturnObj) {
                if (detail.obj == "ok") {
                    toast(detail.obj)

                    vchCode = detail.vchCode
                    getOrderDetail(false)
                    // Returns before clearing globalLoading, because getOrderDetail(false) has
                    // just set it true and its final block clears it once the reload ends.
                    return@launch
                } else {
                    tips.value = detail.obj
                }
            } else if (detail is Exception && detail !is CancellationException) {
                tips.value = detail.message
            }
            globalLoading.value = false
        }
    }
}
