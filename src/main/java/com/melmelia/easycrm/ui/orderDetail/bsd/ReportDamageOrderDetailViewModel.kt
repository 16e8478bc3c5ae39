/*
 * Loads one order's detail by vchCode and vchType and spreads it into LiveData fields for the
 * screen to observe. It also deletes the order, calls redOrder on it, and posts it. Each action
 * runs through BaseViewModel's launch with a body lambda and a lambda that puts the failure
 * message into tips. Loading flags are switched on in the body and cleared by a third lambda, or
 * by hand in postingOrder, which has none. After a successful post, the detail is reloaded by
 * calling getOrderDetail again.
 */
package com.melmelia.easycrm.ui.orderDetail.bsd

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CreateRedIn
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportDamageOrderDetailViewModel : BaseViewModel() {


    /**
     * Gets thrown-error messages from every action, and the server's result text when a delete,
     * red or post request fails.
     */
    var tips = MutableLiveData<String>()
    var ivStatus = MutableLiveData<Int>()
    var orderNum = MutableLiveData<String>()
    var stockName = MutableLiveData<String>()
    var pTypeList = MutableLiveData<List<PTypeDetailEntity>>()
    var totalAmount = MutableLiveData<String>()
    var createDate = MutableLiveData<String>()
    var eTypeName = MutableLiveData<String>()
    var createETypeName = MutableLiveData<String>()
    var summery = MutableLiveData<String>()
    var comment = MutableLiveData<String>()

    /**
     * Only postingOrder sets this, to true; nothing here resets it.
     */
    var isPostTag: Boolean = false
    /**
     * vchCode and vchType identify the order in every request; a successful post replaces vchCode
     * with the returned code.
     */
    var vchCode: Int = 0
    var vchType: Int = 0
    var orderDetail: OrderDetailRv? = null
    var priceCheckAuth: Int = 0
    var modifyAuth = false

    var postAuth = MutableLiveData<Boolean>()

    /**
     * isRefreshing picks which indicator turns on; the finally lambda clears both, whichever was
     * set.
     */
    fun getOrderDetail(isRefreshing: Boolean) {
        launch({
            if (isRefreshing)
                refreshing.value = true
            else globalLoading.value = true
            // Only vchCode and vchType identify the order here; the number is empty and the list
            // is empty.
            PostingAccountIn("", vchCode, vchType, "", listOf()).let { param ->
                network.fetchOrderDetail(param).let {
                    handleOrderInfo(it)
                }
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
            refreshing.value = false
        })
    }

    private fun handleOrderInfo(p: OrderDetailRv) {
        LiveDataUtils.update(ivStatus)
        orderDetail = p
        // The Boolean becomes 1 or 0 for keepAuthPrice, which formats the total below.
        priceCheckAuth = if (p.priceCheckAuth) 1 else 0
        orderNum.value = p.number
        stockName.value = p.kFullName
        // A null product list becomes empty, so observers never get null.
        pTypeList.value = p.pLs ?: listOf()
        totalAmount.value = keepAuthPrice(p.total, priceCheckAuth)
        createDate.value = p.date
        eTypeName.value = p.eFullName
        createETypeName.value = p.inputName
        // The post action is enabled only for drafts the user may post; for example, draft 0 gives
        // false even with postingAuth set.
        postAuth.value = p.draft == 1 && p.postingAuth
        summery.value = p.summary
        comment.value = p.comment
        modifyAuth = p.modifyAuth
    }

    val deleteOrderResult = MutableLiveData<Boolean>()
    fun deleteOrder() {
        launch({
            globalLoading.value = true

            DeleteOrderIn(
                vchCode,
                vchType,
                OrderType.getName(vchType),
                decodeClass("Employee_KEY", LoginEmployee::class.java)?.name,
                orderNum.value
            ).let {
                return@let network.deleteOrder(it)
            }.let {
                // Success only flags the result; on failure the server's result text is shown as a
                // tip.
                if (it.isOK()) deleteOrderResult.value = true else tips.value = it.result
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }


    val redOrderResult = MutableLiveData<Boolean>()

    fun redOrder() {
        launch({
            globalLoading.value = true

            CreateRedIn(
                vchCode,
                OrderType.getName(vchType),
                decodeClass("Employee_KEY", LoginEmployee::class.java)?.name,
                orderNum.value
            ).let {
                // This request is wrapped in the IO dispatcher, while deleteOrder calls the
                // network directly.
                return@let withContext(Dispatchers.IO) { network.redOrder(it) }
            }.let {
                if (it.isOK()) redOrderResult.value = true else tips.value = it.result
            }
        }, {
            tips.value = it.message
        }, {
            globalLoading.value = false
        })
    }

    fun postingOrder() {
        // No finally lambda is given, so each failure path clears globalLoading itself.
        launch({
            isPostTag = true
            //过账
            globalLoading.value = true
            PostingAccountIn(orderDetail?.number, vchCode, vchType, "", listOf()).let {
                network.postGZ(it)
            }.let {
                // Only the exact string "ok" counts as success.
                if (it.obj == "ok") {
                    toast(it.obj)
                    // The new code must be stored before the reload, since getOrderDetail fetches
                    // by vchCode and then clears loading.
                    vchCode = it.vchCode
                    //过账完成后数据刷掉
                    getOrderDetail(false)
                } else {
                    //过账失败
                    tips.value = it.obj
                    globalLoading.value = false
                }
            }
        }, {
            tips.value = it.message
            globalLoading.value = false
        })
    }


}
