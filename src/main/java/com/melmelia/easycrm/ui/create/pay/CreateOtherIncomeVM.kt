/*
 * ViewModel behind an order-creation screen: it loads order settings into LiveData, submits orders
 * and refreshes the order number. fetchSetting and fetchOrderNum call `network` on Dispatchers.IO,
 * then write LiveData after withContext returns. Set update before fetchSetting so an existing
 * number is kept.
 */
package com.melmelia.easycrm.ui.create.pay

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOtherIncomeVM : BaseViewModel() {
    val dataChange = MutableLiveData<Int>()
    var orderNum = MutableLiveData<String>()
    var gzAuth = MutableLiveData<Boolean>()
    var update = false
    var createResult = MutableLiveData<CreateReturnObj>()
    var isCopyOrder = false
    var orderWriteAnnex = false
    val orderSelectAnnex = MutableLiveData<Boolean>()

    fun fetchSetting(vchType: Int, bTypeID: String) = launch({
        loading.value = true
        val rv = fetchSetting(CPPGetOrderSettingIn(vchType, bTypeID))
        // When update is true, the server's order number is ignored so the current number stays.
        if (update.not()) orderNum.value = rv.orderNumber
        gzAuth.value = rv.isPosting
        // The server sends these flags as ints; only 1 counts as true, so 0 and 2 both give false.
        orderWriteAnnex = rv.orderWriteAnnex == 1
        orderSelectAnnex.value = rv.orderSelectAnnex == 1
    }, {
        toast(it.message)
    }, {
        loading.value = false
    })

    fun create(input: CreateOrderIn) {
        loading.value = true
        launch({
            val obj = network.createOrder(input)
            obj.gz = input.draft == CreateOrderIn.POST_ORDER
            // A posted order whose obj is not "ok" only shows a toast and emits nothing; a draft
            // always reaches createResult.
            if (obj.gz && obj.obj != "ok") {
                toast(obj.obj)
            } else createResult.value = obj
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun fetchSetting(input: CPPGetOrderSettingIn): CPPGetOrderSettingRv = withContext(Dispatchers.IO) {
        network.fetchOrderSetting(input)
    }

    fun fetchOrderNum(vChTypeID: Int, num: String, orderDate: String) = launch({
        val next = withContext(Dispatchers.IO) {
            network.fetchOrderNumber(GetOrderNumberIn(vChTypeID, num, orderDate)).obj
        }
        // This writes the same orderNum that fetchSetting fills, so whichever call finishes last
        // sets the value.
        orderNum.value = next
    })
}
