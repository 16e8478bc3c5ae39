/*
 * Loads purchase order details one page at a time for the filters set on this model. Callers set
 * the date and type ID fields first, then call getFirstData, which resets page to 0. getMoreData
 * moves to the next page only when the last successful response set hasNext. On success the
 * response's hasNext, priceCheckAuth and list are copied in, and the list is published through
 * data.
 */
package com.melmelia.easycrm.ui.report.purchase

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.GetBuyOrderIN
import com.melmelia.easycrm.data.model.GetDlyMemoEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.toast

class UnitPurchaseDetailVM : BaseViewModel() {
    var beginDate:String = ""
    var endDate:String = ""
    var bTypeID = ""
    var kTypeID=""
    var pTypeID=""
    var eTypeID=""

    private var page = 0
    private var hasNext = false
    var priceCheckAuth = 1
    val data: MutableLiveData<ArrayList<GetDlyMemoEntity>> = MutableLiveData()
    val ditQty = DecimalConfigManager.getDitQty()

    fun getFirstData() {
        page = 0
        loadData()
    }

    fun getMoreData() {
        // hasNext starts false, so this does nothing until a response has set it.
        if (hasNext) {
            page++
            loadData()
        }
    }

    private fun loadData() {
        refreshing.value=true
        launch({
            network.getBuyOrderDetail(
                buildInput()
            ).run {
                if (this.isOK()) {
                    this@UnitPurchaseDetailVM.hasNext = this.hasNext
                    this@UnitPurchaseDetailVM.priceCheckAuth = this.priceCheckAuth
                    // Publishes only this page's list, not a running total.
                    this@UnitPurchaseDetailVM.data.value = listData
                }
            }
        }, {
            // Steps page back so a retry asks for the same page again.
            if (page > 0) page--
            toast(it.message)
        }, {
            refreshing.value=false
        })

    }

    private fun buildInput(): GetBuyOrderIN {
        return GetBuyOrderIN(
            kTypeID,
            pTypeID,
            eTypeID,
            beginDate,
            endDate,
            0,
            bTypeID
        ).apply {
            // Set after the object is built, from the page value current when the request is made.
            this.page = this@UnitPurchaseDetailVM.page
        }
    }

}
