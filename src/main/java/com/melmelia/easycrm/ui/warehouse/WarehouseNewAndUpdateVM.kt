/*
 * Backs a warehouse create-or-edit form: save sends the name, number, remark and ID as one request
 * on the IO dispatcher and sets success to true once it returns, while getCode fetches a generated
 * number into num. Both report failures with a toast, and loading covers only the save call.
 */
package com.melmelia.easycrm.ui.warehouse

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CreateOrUpdateKTypeIn
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WarehouseNewAndUpdateVM : BaseViewModel() {
    var num = MutableLiveData<String>()
    var success = MutableLiveData<Boolean>()

    /**
     * 保存仓库信息
     * @param kID 仓库ID
     * @param name 仓库名称
     * @param num 编号
     * @param remark 备注信息
     */
    fun save(kID: String, name: String, num: String, remark: String) {
        loading.value = true
        // Reset first so that an observer sees a new true only from this save, and a failed save
        // leaves it false.
        success.value = false
        launch({
            val param = CreateOrUpdateKTypeIn(name, num, remark, kID)
            saveData(param)
            success.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }


    private suspend fun saveData(param: CreateOrUpdateKTypeIn) = withContext(Dispatchers.IO) {
        network.createWarehouse(param)
    }

    /**
     * 生成保存数据的编号值
     * @param pID
     * @param code
     */
    fun getCode(pID: String, code: String) {
        val param = GetCodeByParCodeIn(pID, code, 2)
        launch({
            // Only the response's obj is kept, and num's observers receive it as the generated
            // number.
            num.value = fetchCode(param).obj
        }, {
            toast(it.message)
        })
    }

    private suspend fun fetchCode(param: GetCodeByParCodeIn) = withContext(Dispatchers.IO) {
        network.getCode(param)
    }

}
