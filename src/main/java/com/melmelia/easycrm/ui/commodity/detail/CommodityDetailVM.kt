/*
 * Loads one commodity's detail for pTypeID and publishes it through LiveData, and can also delete
 * that commodity. fetchData runs the request on the IO dispatcher and copies price-type display
 * names onto each price. It then sets the edit/delete flag, the detail and the status label, in
 * that order. The loading flag is raised at the start of each call and cleared in the last block
 * given to launch. pTypeID must be set before fetchData or deletePType is called.
 */
package com.melmelia.easycrm.ui.commodity.detail

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv
import com.melmelia.easycrm.data.model.GetPTypeDetailIn
import com.melmelia.easycrm.data.model.deletePTypeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityDetailVM : BaseViewModel() {

    var costAuth = 0

    var useShopAuth = 0

    var pTypeID = ""

    val pType = MutableLiveData<GetCPPPTypeDetailRv>()

    val dataChange = MutableLiveData<Int>()

    val deleteResult = MutableLiveData<BaseReturnValue>()

    var modifyAndDeleteAuth = MutableLiveData<Boolean>()

    val shopStatus = MutableLiveData<String>()

    /**门店是否在有效期内*/
    var shopIsValid: Boolean = decodeBool("SHOP_IS_VALID")

    fun fetchData() {
        launch({
            globalLoading.value = true
            val rv = fetchData(GetPTypeDetailIn(pTypeID))
            // Names are copied only when both lists are non-empty. Each price takes the prDisName
            // of every price type with the same prTypeID, so the last match wins; an unmatched
            // price keeps its own name.
            if (!rv.pTypePriceList.isNullOrEmpty() && !rv.priceTypeList.isNullOrEmpty()) {
                rv.pTypePriceList.forEach {  price ->
                    rv.priceTypeList.forEach { type ->
                        if (type.prTypeID == price.prTypeID) {
                            price.prDisName = type.prDisName
                        }
                    }
                }
            }
            // This is true only when modifyAndDeleteAuth is 1 and shopSaleStatus is 0 (not listed)
            // or 3 (rejected). For example, modifyAndDeleteAuth 1 with status 1 gives false.
            modifyAndDeleteAuth.value = rv.modifyAndDeleteAuth==1&&( (rv.shopSaleStatus==0)||(rv.shopSaleStatus==3))
            pType.value = rv
            // shopSaleStatus: 0未上架  1上架  2审核中  3已拒绝
            shopStatus.value = when (rv.shopSaleStatus) {
                // Any status outside 0–3 falls back to the same label as 0.
                0 -> "未上架"
                1 -> "上架"
                2 -> "审核中"
                3 -> "已拒绝"
                else -> "未上架"
            }
        }, {
            toast(it.message)
        }, {
            dataChange.value = dataChange.value?.plus(1)
            globalLoading.value = false
        })
    }

    /**
     * The network call runs on the IO dispatcher, and the caller resumes with its result on its
     * own context.
     */
    private suspend fun fetchData(request: GetPTypeDetailIn): GetCPPPTypeDetailRv {
        return withContext(Dispatchers.IO) {
            network.fetchCommodityDetail(request)
        }
    }

    fun deletePType() {
        launch({
            globalLoading.value = true
            // Only the server's reply is published; the detail is not fetched again here.
            deleteResult.value = network.deletePType(createDeleteIn())
        },{
            toast(it.message)
        },{
            globalLoading.value = false
        })
    }

    private fun createDeleteIn() : deletePTypeIn {
        return deletePTypeIn(pTypeID)
    }

}
