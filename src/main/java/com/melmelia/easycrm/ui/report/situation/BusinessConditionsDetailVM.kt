/*
 * Fetches one page of memo records for aTypeID between beginDate and endDate, then publishes the
 * balance, the rows and hasNext as LiveData. Callers set those fields and call getFirstData, then
 * getMoreData for each further page, with page as the shared cursor.
 */
package com.melmelia.easycrm.ui.report.situation

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPCompanyDetailedEntity
import com.melmelia.easycrm.data.model.GetDlyMemoIn
import com.melmelia.easycrm.data.model.GetDlyMemoRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.toast

class BusinessConditionsDetailVM : BaseViewModel() {

    var aTypeName = ""
    var aTypeID = ""
    // 起始日期
    var beginDate = ""
    // 结束日期
    var endDate = ""

    // 余额
    val balance = MutableLiveData<String>()
    // 有下一页
    val hasNext = MutableLiveData<Boolean>()
    val list = MutableLiveData<List<CPPCompanyDetailedEntity>>()

    fun getFirstData() {
        page = 0
        getData()
    }

    fun getMoreData() {
        // Increments first, so the call after getFirstData requests page 1.
        page++
        getData()
    }

    private var page = 0

    private fun getData() {
        launch({
            val rv: GetDlyMemoRv = network.getDlyMemo(buildInput())

            if (rv.isOK()) {
                this.balance.value = rv.currentTotal.keepDecimalWithRound(2).formatDouble()
                // Replaces the list with this page's rows; earlier pages are not merged here.
                this.list.value = rv.listData
                this.hasNext.value = rv.hasNext
            }
        }, {
            toast(it.message)
            // Sets hasNext false on failure, while page keeps any increment already made.
            this.hasNext.value = false
        }, {
            this.refreshing.value = false
        })
    }

    private fun buildInput() = GetDlyMemoIn(aTypeID, beginDate, endDate).also {
        // page is assigned after construction, not passed to GetDlyMemoIn.
        it.page = this.page
    }
}
