/*
 * ViewModel behind the create stock-in/stock-out order screen. It loads order settings and an
 * order number, fills stock quantities and prices into the selected goods, loads history prices
 * for single goods, submits the order and fetches payment data. Results go to the screen through
 * LiveData fields, and the auth values are plain fields. fetchSetting reads isUpdate and
 * isSuspend, so those flags must be set before it is called. fetchStocks mutates the PType objects
 * it is given in place, and observers learn of the change through the dataChange counter.
 */
package com.melmelia.easycrm.ui.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CPPOrderPayRv
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.GoodsStockListRv
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.toast.ToastUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateOutAndInStockOrderVM : BaseViewModel() {

    // 是否有过账权限
    var gzAuth = MutableLiveData<Boolean>()

    //订单号
    var orderNum = MutableLiveData<String>()
    //是否允许修改价格
    var auth = 1
    //是否允许选择赠品
    var giftAuth = 0
    //是否选择商品变化导致刷新
    val dataChange = MutableLiveData<Int>()
    //是否刷新历史价格
    val historyPrice = MutableLiveData<Int>()
    //是否修改
    var isUpdate = false
    //是否复制
    var isCopyOrder = false
    //订单创建结果
    var createResult = MutableLiveData<CreateReturnObj>()
    //是否挂单货单，对应挂单开关
    var isSuspend = false
    // 挂单订单数据
    val suspendedOrder = MutableLiveData<OrderDetailRv>()

    /**
     * Holds the latest settings response from fetchSetting. The order number, auth and annex
     * fields are also copied out of it.
     */
    var setting = MutableLiveData<CPPGetOrderSettingRv>()

    /**
     * Filled by orderPay with the server's payment response.
     */
    var receiveMoney = MutableLiveData<CPPOrderPayRv>()
    // 货单完成后是否需要收款或者付款
    val needPay = MutableLiveData<Boolean>()
    // 是否开启附件管理
    var orderWriteAnnex =  false
    // 选择单据是否需要上传附件
    val orderSelectAnnex = MutableLiveData<Boolean>()

    //是否允许挂单货单，True，允许 False，不允许
    val enableSuspendOrder = MutableLiveData<Boolean>()

    fun fetchSetting(VchType: Int, BTypeID: String) {
        launch({
            loading.value = true
            val data = fetchSetting(CPPGetOrderSettingIn(VchType, BTypeID))
            // Editing or resuming a suspended order keeps its existing number, so a new number
            // from the server is applied only to a fresh order.
            if (!isUpdate && !isSuspend) {
                orderNum.value = data.orderNumber
            }
            gzAuth.value = data.isPosting
            auth = data.priceCheckAuth
            giftAuth = data.freebieAuth
            setting.value = data
            // The server sends an integer flag, and only 1 counts as enabled; any other value
            // gives false.
            orderWriteAnnex = data.orderWriteAnnex == 1
            orderSelectAnnex.value = data.orderSelectAnnex == 1

        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    fun create(request: CreateOrderIn) {
        val aType = request.aType
        // A receipt amount is recorded only when a trade number is present. It is null if aType is
        // null, and 0.0 when tradeNo is empty.
        val receive = if (request.tradeNo.isNotEmpty()) {
            aType?.total
        } else {
            0.0
        }
        viewModelScope.launch {
            loading.value = true
            // The exception is returned as a value, so both success and failure reach the loading
            // reset below.
            val obj = try {
                network.createOrder(request)
            } catch (e: java.lang.Exception) {
                e
            }
            if (obj is CreateReturnObj) {
                // Marks the result as posted only when the request's draft value equals
                // POST_ORDER.
                obj.gz = request.draft == CreateOrderIn.POST_ORDER
                obj.receive = receive
                // 清除该单据类型的挂单数据
                SuspendOrderUtils.cleanSuspendedOrder(request.vchType)
                createResult.value = obj
            } else if (obj is Exception && obj !is CancellationException) {
                toast(obj.message)
            }
            loading.value = false
        }
    }

    private suspend fun fetchSetting(it: CPPGetOrderSettingIn): CPPGetOrderSettingRv {
        return withContext(Dispatchers.IO) {
            network.fetchOrderSetting(it)
        }
    }

    /**
     * Sets no loading indicator, and the new number simply replaces orderNum.
     */
    fun fetchOrderNum(vChTypeID: Int, num: String, orderDate: String) {
        launch({
            orderNum.value = withContext(Dispatchers.IO) {
                network.fetchOrderNumber(GetOrderNumberIn(vChTypeID, num, orderDate)).obj
            }
        })
    }

    fun fetchStocks(
        updatePrice: Boolean,
        pTypes: List<PType>,
        KTypeID: String,
        BTypeID: String,
        VchType: Int
    ) {
        launch({
            // One stock query per goods line, keyed by goods ID, selected unit and goods order ID.
            // A null goods ID is sent as an empty string.
            val stockInfoInList = ArrayList<PTypeStockInfo>().also { list ->
                pTypes.forEach {
                    list.add(
                        PTypeStockInfo(
                            it.pTypeID ?: "",
                            it.selectUnitID,
                            it.goodsOrderID
                        ),
                    )
                }
            }
            val data = try {
                network.fetchGoodStocks(
                    GetGoodsStocksIn(
                        BTypeID,
                        KTypeID,
                        stockInfoInList, VchType
                    )
                )
            } catch (e: Exception) {
                e
            }
            if (data is java.lang.Exception) {
                ToastUtils.show(data.message.toString(), EasyCRMApplication.AppContext, 3)
            } else if (data is GoodsStockListRv) {
                val stocks = data.obj
                // Every line is reset first, so a line with no matching stock row shows zero
                // stock, zero price and the default price name.
                for (p in pTypes) {
                    p.stockQty = 0.0
                    p.goodPrice = 0.0
                    p.selectPriceName = "默认价格"
                    for (pStock in stocks) {
                        // All three keys must match. If several rows match, the last one wins
                        // because the loop does not break.
                        if (p.pTypeID == pStock.pTypeID && p.selectUnitID == pStock.unitID
                            && p.goodsOrderID == pStock.goodsOrderID
                        ) {
                            p.stockQty = pStock.qty
                            p.goodPrice = pStock.price
                            if (updatePrice) {
                                // pStatus 0 means a normal line: a price of 0.0 with defaultPrice
                                // 12.5 sets selectPrice to 12.5. Any other pStatus is treated as a
                                // gift priced at 0.0.
                                if (p.pStatus == 0) {
                                    // 查询价格为0时使用默认价格
                                    p.selectPrice = if (pStock.price == 0.0) {
                                        pStock.defaultPrice
                                    } else {
                                        pStock.price
                                    }
                                    p.selectPriceName = "默认价格"
                                } else {
                                    //赠品
                                    p.selectPriceName = "赠品"
                                    p.selectPrice = 0.0
                                }
                            }
                        }
                    }
                }
                // Bumps the counter so observers redraw, for example from 3 to 4. If dataChange
                // was never set, it stays null.
                dataChange.value = dataChange.value?.plus(1)
            }
        })
    }


    fun fetchHistoryPrice(
        pType: PType,
        vChTypeID: Int,
        bTypeID: String

    ) {
        launch({
            loading.value = true
            // The history list is written onto the passed PType itself, so the caller's object
            // carries the result.
            withContext(Dispatchers.IO) {
                val data = network.fetchHistoryPrice(
                    GetCPPHistoryPriceListIn(
                        bTypeID,
                        vChTypeID,
                        pType.pTypeID ?: ""
                    )
                )
                pType.historyPrice = data.listData
            }
        }, {
            toast(it.message)
        }, {
            loading.value = false
            // Runs after success or failure. The value is derived from dataChange plus one, for
            // example 4 gives 5, rather than from historyPrice's own previous value.
            historyPrice.value = dataChange.value?.plus(1)
        })
    }

    fun orderPay(order: OrderPayIn) {
        // Loading is switched on before the coroutine starts, and it is cleared here only in the
        // error handler.
        loading.value = true
        launch({
            val data = withContext(Dispatchers.IO) {
                network.fetchOrderPay(order)
            }
            receiveMoney.value = data
        }, {
            toast(it.message)
            loading.value = false
        }, {
        })
    }

}
