/*
 * Fetches one page at a time of freebie detail rows for the filter IDs and date range held in the
 * public fields, publishing each reply and its more-pages flag through LiveData. Callers set the
 * fields, then call getFirstData to restart at page 0 or getMoreData to step forward; both go
 * through loadData and buildInput.
 */
package com.melmelia.easycrm.ui.report.gift

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.FreebieDetailListRv
import com.melmelia.easycrm.data.model.GetBuyOrderIN
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

class ProductGiftStatisticsDetailVM : BaseViewModel() {

    var bTypeID: String = ""

    var kTypeID: String = ""
    var pTypeID: String = ""
    var eTypeID: String = ""

    var beginDate: String = ""
    var endDate: String = ""

    val data = MutableLiveData<FreebieDetailListRv>()
    val hasNext = MutableLiveData<Boolean>()

    private var page: Int = 0

    fun getFirstData() {
        page = 0
        loadData()
    }

    fun getMoreData() {
        // The page advances before the request, so the next call continues from here whether or
        // not this one succeeds.
        page++
        loadData()
    }

    private fun loadData() {
        launch({
            val resultValue = network.getFreebieDetailList(buildInput())
            // A reply that is not OK leaves data and hasNext unchanged; only a thrown error sets
            // hasNext to false.
            if (resultValue.isOK()) {
                hasNext.value = resultValue.hasNext
                data.value = resultValue
            }
        }, error = {
            toast(it.message)
            hasNext.value = false
        }, end = {
            refreshing.value = false
        })
    }

    private fun buildInput(): GetBuyOrderIN {
        // The type argument is fixed at 0 here, where the summary view model passes its type
        // field.
        val getBuyOrderIN =
            GetBuyOrderIN(kTypeID, pTypeID, eTypeID, beginDate, endDate, 0, bTypeID)
        getBuyOrderIN.page = page
        return getBuyOrderIN
    }
}
