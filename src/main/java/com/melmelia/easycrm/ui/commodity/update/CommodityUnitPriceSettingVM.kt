/*
 * Builds the editable price rows for one unit by loading every price type from the network and
 * pairing each with the price passed in for it. Rows land in data, dataChange is bumped so the
 * screen redraws, and refreshing tracks the load.
 */
package com.melmelia.easycrm.ui.commodity.update

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityUnitPriceSettingVM : BaseViewModel() {
    /**
     * Set by the fragment before fetchData; unitId is copied into every row.
     */
    var unitId = 0
    var priceList = ArrayList<PTypePrice>()

    val dataChange = MutableLiveData<Int>()
    var data = ArrayList<PTypePrice>()
    fun fetchData() {
        refreshing.value = true
        launch(block = {
            val data = withContext(Dispatchers.IO) {
                network.fetchPriceTypeList(BaseIN()).obj
            }
            this.data.clear()
            data.forEach {
                // Use the first matching price passed in, otherwise 0
                var price = 0.0
                // Example: priceList holding type 3 at 12.5 and fetched types 3 and 5 give rows
                // priced 12.5 and 0.0, both carrying unitId.
                for (tmp in priceList) {
                    if (tmp.prTypeID == it.prTypeID) {
                        price = tmp.price
                        break
                    }
                }
                val tmp = PTypePrice(
                    unitId,
                    it.prTypeID,
                    it.prDisName,
                    price
                )
                this.data.add(tmp)
            }
        }, error = {
            toast(it.message)
        }, end = {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    /**
     * Re-runs the whole fetch with the same inputs, rebuilding every row.
     */
    fun onRefresh() {
        fetchData()
    }
}
