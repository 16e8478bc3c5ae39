/*
 * Backs a product detail selection screen. It fetches stock and price rows for a list of PType
 * objects on the IO dispatcher and writes the results straight into those objects. It then bumps
 * LiveData counters so observers redraw. It also loads history prices and keeps production and
 * expiry dates as strings in the configured date format. Each request turns globalLoading on at
 * the start and off in its final block.
 */
package com.melmelia.easycrm.ui.create.detail

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeStockInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import razerdp.util.PopupUtils

class PTypeSelectDetailVM : BaseViewModel() {
    var VchCode = 0
    var VchType = 0
    var disassemblyType = 0
    var tips = MutableLiveData<String>()
    val dataChange = MutableLiveData<Int>()
    /**
     * Set by fetchHistoryPrice to one more than the current dataChange value, not to one more than
     * its own value.
     */
    val historyPrice = MutableLiveData<Int>()
    val pTypeValidaDate = MutableLiveData<String>()
    val pTypeProductDate = MutableLiveData<String>()
    var enableInputPrice = MutableLiveData<Boolean>()//是否启用单价输入框
    /**
     * Decimal places for price and quantity, read once when the view model is created.
     */
    val ditPrice = DecimalConfigManager.getDitPrice()
    val ditQty = DecimalConfigManager.getDitQty()

    fun fetchStocks(
        pTypes: MutableList<PType>,
        KTypeID: String,
        BTypeID: String,
        VchType: Int,
        updatePrice: Boolean
    ) {

        launch(
            {
                globalLoading.value = true
                val response = withContext(Dispatchers.IO) {
                    val stocks = mutableListOf<PTypeStockInfo>()
                    // The request is built on the IO thread, one entry per product, and a missing
                    // pTypeID is sent as an empty string.
                    pTypes.forEach { pType ->
                        stocks.add(
                            PTypeStockInfo(
                                pTypeID = pType.pTypeID ?: "",
                                unitID = pType.selectUnitID,
                                goodsOrderID = pType.goodsOrderID
                            )
                        )
                    }
                    val param = GetGoodsStocksIn(
                        bTypeID = BTypeID,
                        kTypeID = KTypeID,
                        pTypeIDs = stocks,
                        vchType = VchType
                    )
                    network.fetchGoodStocks(param).obj
                }
                //赋值
                pTypes.forEach { pType ->
                    for (item in response) {
                        // A row matches only on both product ID and selected unit, so the same
                        // product in another unit takes a different row; if several rows match,
                        // the last one's values stay.
                        if (pType.pTypeID == item.pTypeID && pType.selectUnitID == item.unitID) {
                            // A pStatus of 0 marks a normal item; any other value is a gift, which
                            // always gets price 0 whatever updatePrice says.
                            if (pType.pStatus == 0) {
                                // The price input is enabled only when the default price is 0.0;
                                // with several products the last matched normal item decides.
                                enableInputPrice.value = item.defaultPrice == 0.0
                                // These three order types take the row's price, while all others
                                // take its default price; when updatePrice is false the existing
                                // price is kept but the price name still changes.
                                if (VchType == OrderType.QTRKD.id || VchType == OrderType.QTCKD.id || VchType == OrderType.TJDB.id) {
                                    if (updatePrice) {
                                        pType.setPTypePrice(item.price)
                                    }
                                } else {
                                    if (updatePrice) {
                                        pType.setPTypePrice(item.defaultPrice)
                                    }
                                }
                                pType.selectPriceName = "默认价格"
                            } else {
                                //如果是赠品
                                pType.selectPriceName = "赠品"
                                pType.setPTypePrice(0.0)
                            }
                            // Stock, discount and goods price are copied for gifts and normal
                            // items alike.
                            pType.stockQty = item.qty
                            pType.setPTypeDiscount(item.discount)
                            pType.goodPrice = item.price
                        }
                    }
                }
                dataChange.value = dataChange.value?.plus(1)
            },
            {
                // Failures surface through tips instead of a toast.
                tips.value = it.message
            },
            {
                globalLoading.value = false
            }
        )
    }

    /**获取历史售价*/
    fun fetchHistoryPrice(
        pType: PType,
        vChTypeID: Int,
        bTypeID: String
    ) {
        launch(
            {
                globalLoading.value = true
                withContext(Dispatchers.IO) {
                    val goodsPriceHistoryParam =
                        GetCPPHistoryPriceListIn(
                            bTypeID = bTypeID,
                            vchType = vChTypeID,
                            pTypeID = pType.pTypeID ?: ""
                        )
                    val historyPriceResponse = network.fetchHistoryPrice(goodsPriceHistoryParam)
                    // The history list is stored on the passed PType itself; the screen reads it
                    // after the counter changes.
                    pType.historyPrice = historyPriceResponse.listData
                }
            },
            {
                toast(it.message)
            },
            {
                globalLoading.value = false
                // Done in the final block, so observers are notified even when the request fails.
                historyPrice.value = dataChange.value?.plus(1)
            }
        )
    }

    fun setPTypeProductDate(date: LocalDate, usefulLifeDay: Int) {
        pTypeProductDate.value = localDateToString(date)
        val validaDate = when {
            // The start day counts as day one: a 30-day life adds 29 days, while zero or negative
            // values are added unchanged.
            usefulLifeDay > 0 -> date.plusDays(usefulLifeDay - 1)
            else -> date.plusDays(usefulLifeDay)
        }
        pTypeValidaDate.value = localDateToString(validaDate)
    }

    fun setPTypeValidaDate(date: LocalDate, usefulEndDate: String?, outFactoryDate: String?) {
        // Rejected only when both strings are non-empty and the date is earlier; outFactoryDate is
        // parsed in ISO form, not with the resource pattern.
        if (!usefulEndDate.isNullOrEmpty() && !outFactoryDate.isNullOrEmpty() && date.isBefore(
                    LocalDate.parse(
                        outFactoryDate ?: ""
                    )
                )
        ) {
            tips.value = "有效日期必须在生产日期之后"
        } else {
            pTypeValidaDate.value = localDateToString(date)
        }
    }

    private fun localDateToString(date: LocalDate): String {
        return date.toString(PopupUtils.getString(R.string.date_format))
    }

    fun tryGetUsefulDate(date: String): LocalDate? {
        return try {
            // Any parse failure gives null instead of an exception.
            DateTimeFormat.forPattern(PopupUtils.getString(R.string.date_format)).parseLocalDate(date)
        } catch (e: Exception) {
            null
        }
    }

}
