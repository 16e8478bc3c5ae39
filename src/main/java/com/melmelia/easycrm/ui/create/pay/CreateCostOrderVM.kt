/*
 * Backs the cost-order creation screen: it loads order settings for a voucher type, fetches order
 * numbers and submits orders, publishing results through LiveData. Each request goes through
 * launch with a success block, an error block that toasts the message, and a third block that
 * resets loading.
 */
package com.melmelia.easycrm.ui.create.pay

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCostOrderVM : BaseViewModel() {

    val dataChange = MutableLiveData<Int>()
    var orderNum = MutableLiveData<String>()
    var gzAuth = MutableLiveData<Boolean>()
    var orderWriteAnnex = false
    var isCopyOrder = false
    var update = false
    var createResult = MutableLiveData<CreateReturnObj>()
    val orderSelectAnnex = MutableLiveData<Boolean>()


    fun fetchSetting(vchType: Int, bTypeID: String) {
        launch({
            loading.value = true
            fetchSetting(CPPGetOrderSettingIn(vchType, bTypeID)).apply {
                // When update is true the fetched number is ignored, so an edited order keeps the
                // number it already has.
                if (!update) orderNum.value = orderNumber
                gzAuth.value = isPosting
                this@CreateCostOrderVM.orderWriteAnnex = orderWriteAnnex == 1
                this@CreateCostOrderVM.orderSelectAnnex.value = this.orderSelectAnnex == 1
            }
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    fun create(input: CreateOrderIn) {
        loading.value = true
        launch({
            network.createOrder(input).apply {
                // gz marks the returned object as posted when the request was a POST_ORDER
                // submission.
                gz = input.draft == CreateOrderIn.POST_ORDER
                // A posted order whose obj isn't "ok" is toasted and never reaches createResult;
                // drafts always reach it.
                if (gz && obj != "ok") toast(obj) else createResult.value = this
            }
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    /**
     * Moves the network call onto the IO dispatcher.
     */
    private suspend fun fetchSetting(request: CPPGetOrderSettingIn) = withContext(Dispatchers.IO) {
        network.fetchOrderSetting(request)
    }

    fun fetchOrderNum(vChTypeID: Int, num: String, orderDate: String) {
        launch({
            orderNum.value = withContext(Dispatchers.IO) {
                network.fetchOrderNumber(GetOrderNumberIn(vChTypeID, num, orderDate)).obj
            }
        })
    }


}
