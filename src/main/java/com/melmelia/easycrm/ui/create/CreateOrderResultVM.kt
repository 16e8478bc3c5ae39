/*
 * Fetches one order's detail for the result screen. The caller sets vchCode and vchType, then
 * calls getOrderDetails. That posts the fetched record to orderDetail, or the error message to
 * tips, and raises the shared globalLoading flag while the call runs.
 */
package com.melmelia.easycrm.ui.create

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.PostingAccountIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LogUtil

class CreateOrderResultVM : BaseViewModel() {

    /**
     * Both default to 0 and must be set before getOrderDetails, because they are read only when
     * the request parameter is built.
     */
    var vchCode: Int = 0
    var vchType: Int = 0

    var orderDetail: MutableLiveData<OrderDetailRv?> = MutableLiveData()
    var tips : MutableLiveData<String?> = MutableLiveData()

    fun getOrderDetails() {
        launch(
            block = {
                globalLoading.value = true
                val param = PostingAccountIn("", vchCode = vchCode, vchType = vchType, removeCheckFlag = emptyList())
                val orders = network.fetchOrderDetail(param)
                orderDetail.value = orders
            }, error = {
                tips.value = it.message
                LogUtil.i(it.message.toString())
            }, end = {
                globalLoading.value = false
            })
    }

}
