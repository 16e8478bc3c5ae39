/*
 * ViewModel behind a sale-order form. It loads order settings and permissions, fetches order
 * numbers, stock and prices, and history prices, and submits orders and payment checks through the
 * inherited `network` client. Results go to LiveData fields that the screen observes. The
 * permission flags are plain vars that only fetchSetting writes, so they hold their defaults until
 * it completes. isUpdate has to be set before fetchSetting runs so that an edited order keeps its
 * number.
 */
package com.melmelia.easycrm.ui.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CPPOrderPayRv
import com.melmelia.easycrm.data.model.CheckPayInfoIn
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.GoodsStockListRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.toast.ToastUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateSaleOrderVM : BaseViewModel() {

    /**
     * When true, fetchSetting leaves orderNum as it is, so an order being updated keeps its
     * existing number.
     */
    var isUpdate = false
    var isCopyOrder = false
    /**
     * fetchStocks bumps this counter after it mutates the PType list, so observers know to redraw.
     */
    val dataChange = MutableLiveData<Int>()
    val historyPrice = MutableLiveData<Int>()
    var orderNum = MutableLiveData<String>()
    var gzAuth = MutableLiveData<Boolean>()
    /**
     * Holds the raw priceCheckAuth value; priceModifyAuth is the boolean form of the same field.
     */
    var auth = 1
    var giftAuth = 0
    var createResult = MutableLiveData<CreateReturnObj>()
    var setting = MutableLiveData<CPPGetOrderSettingRv>()
    var receiveMoney = MutableLiveData<CPPOrderPayRv>()
    val needPay = MutableLiveData<Boolean>()
    var priceModifyAuth = true //价格编辑权限
    var orderWriteAnnex = false
    val orderSelectAnnex = MutableLiveData<Boolean>()

    fun fetchSetting(VchType: Int, BTypeID: String) {
        launch(
            {
                loading.value = true
                val rv = fetchSetting(CPPGetOrderSettingIn(VchType, BTypeID))
                if (!isUpdate) {
                    orderNum.value = rv.orderNumber
                }
                gzAuth.value = rv.isPosting
                auth = rv.priceCheckAuth
                giftAuth = rv.freebieAuth
                // Editing prices is allowed only for exactly 1; for example 0 or 2 both give
                // false.
                priceModifyAuth = rv.priceCheckAuth == 1
                setting.value = rv
                orderWriteAnnex = rv.orderWriteAnnex == 1
                orderSelectAnnex.value = rv.orderSelectAnnex == 1
            },
            { toast(it.message) },
            {
                loading.value = false
            }
        )
    }

    fun create(request: CreateOrderIn) {
        // A received amount is recorded only when a trade number exists. With tradeNo "" the
        // amount is 0.0; with a tradeNo and an aType total of 50.0 it is 50.0. A null aType yields
        // null.
        val receive = if (request.tradeNo.isNotEmpty()) request.aType?.total else 0.0
        viewModelScope.launch {
            loading.value = true
            // a failed request is kept as its exception and handled below
            val result: Any = try {
                network.createOrder(request)
            } catch (e: Exception) {
                e
            }
            if (result is CreateReturnObj) {
                // The result is marked as posted only when the request's draft value equals
                // POST_ORDER.
                result.gz = request.draft == CreateOrderIn.POST_ORDER
                result.receive = receive
                createResult.value = result
            } else if (result is Exception && result !is CancellationException) {
                toast(result.message ?: "")
            }
            loading.value = false
        }
    }

    /**
     * Runs the settings request on the IO dispatcher. This overload is chosen by its parameter
     * type and is called by the public fetchSetting.
     */
    private suspend fun fetchSetting(request: CPPGetOrderSettingIn): CPPGetOrderSettingRv =
        withContext(Dispatchers.IO) {
            network.fetchOrderSetting(request)
        }

    fun fetchOrderNum(vChTypeID: Int, num: String, orderDate: String) {
        launch({
            // Replaces orderNum with the number the server returns for this voucher type, number
            // and date.
            orderNum.value = withContext(Dispatchers.IO) {
                network.fetchOrderNumber(
                    GetOrderNumberIn(
                        vChTypeID,
                        num,
                        orderDate
                    )
                ).obj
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
            // Builds one stock query per product, keyed by product id, selected unit and goods
            // order id; a null id is sent as "".
            val list = mutableListOf<PTypeStockInfo>()
            for (type in pTypes) {
                list.add(
                    PTypeStockInfo(
                        type.pTypeID ?: "",
                        type.selectUnitID,
                        type.goodsOrderID
                    )
                )
            }
            // a failed request is kept as its exception and handled below
            val result: Any = try {
                network.fetchGoodStocks(GetGoodsStocksIn(BTypeID, KTypeID, list, VchType))
            } catch (e: Exception) {
                e
            }
            if (result is Exception) {
                ToastUtils.show(result.message.toString(), EasyCRMApplication.AppContext, 3)
            } else if (result is GoodsStockListRv) {
                val obj = result.obj
                for (type in pTypes) {
                    // Resets stock and price first, so a product with no matching stock row shows
                    // zero instead of a stale value.
                    type.stockQty = 0.0
                    type.goodPrice = 0.0
                    for (stock in obj) {
                        // A row matches only when all three keys are equal, so the same product in
                        // two units is matched to two separate rows.
                        if (type.pTypeID == stock.pTypeID && type.selectUnitID == stock.unitID && type.goodsOrderID == stock.goodsOrderID) {
                            type.stockQty = stock.qty
                            type.goodPrice = stock.price

                            if (updatePrice) {
                                // pStatus 0 marks a regular item. Any other value is treated as a
                                // gift, with price 0.0 and the gift label.
                                if (type.pStatus == 0) {
                                    // TJDB orders take the stock row's price, while other types
                                    // take its defaultPrice. Both take the row's discount.
                                    if (VchType == OrderType.TJDB.id) {
                                        type.selectPrice = stock.price
                                        type.discount = stock.discount
                                        type.selectPriceName = "默认价格"
                                    } else {
                                        type.selectPrice = stock.defaultPrice
                                        type.discount = stock.discount
                                        type.selectPriceName = "默认价格"
                                    }
                                } else {
                                    type.selectPriceName = "赠品"
                                    type.selectPrice = 0.0
                                }
                            }
                        }
                    }
                }
                dataChange.value = dataChange.value?.plus(1)
            }
        })
    }

    fun fetchHistoryPrice(pType: PType, vChTypeID: Int, bTypeID: String) {
        launch({
            loading.value = true
            withContext(Dispatchers.IO) {
                val rv = network.fetchHistoryPrice(
                    GetCPPHistoryPriceListIn(
                        bTypeID,
                        vChTypeID,
                        pType.pTypeID ?: ""
                    )
                )
                // The list is assigned on the IO dispatcher, and the screen learns of the change
                // only through historyPrice.
                pType.historyPrice = rv.listData
            }
        },
            {
                toast(it.message)
            }, {
                loading.value = false
                // Posts dataChange plus one as a change signal, not as a price value.
                historyPrice.value = dataChange.value?.plus(1)
            })
    }

    fun orderPay(order: OrderPayIn) {
        // Loading is turned on before the request. In this method only the error path turns it off
        // again.
        loading.value = true
        launch({
            val rv = withContext(Dispatchers.IO) {
                network.fetchOrderPay(order)
            }
            receiveMoney.value = rv
        }, {
            toast(it.message)
            loading.value = false
        }, {})
    }

    fun fetchCheckPayInfo(vChCode: Int, aTypeID: String, total: Double) {
        loading.value = true
        launch({
            val input = CheckPayInfoIn(vChCode, total, aTypeID)
            val rv = withContext(Dispatchers.IO) {
                network.fetchCheckPayInfo(input)
            }
            needPay.value = rv.needPay
            // Loading is turned off here only when payment is needed. When needPay is false it
            // stays on.
            if (rv.needPay) {
                loading.value = false
            }
        }, {
            toast(it.message)
            loading.value = false
        }, {})
    }
}
