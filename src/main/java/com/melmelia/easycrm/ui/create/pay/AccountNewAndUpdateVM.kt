/*
 * Creates an account type and fetches a code over the network, publishing results through LiveData
 * for the screen to observe. Both requests run on the IO dispatcher inside BaseViewModel's launch,
 * and any error message is shown as a toast.
 */
package com.melmelia.easycrm.ui.create.pay

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.CreateATypeIn
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountNewAndUpdateVM : BaseViewModel() {
    var num = MutableLiveData<String>()
    var success = MutableLiveData<Boolean>()
    fun save(aID: String, name: String, num: String, remark: String, type: Int) {
        loading.value =true
        // Reset before the request so observers see true only after this save call's request
        // returns without error.
        success.value = false
        launch(block = {
            val inObj = CreateATypeIn(remark, name, num, type, aID)
            saveData(inObj)
            success.value = true
        }, error = {
            it.message.toast()
        }, end = {
            loading.value =false
        })
    }

    private suspend fun saveData(request: CreateATypeIn): BaseObjRV<String> {
        return withContext(Dispatchers.IO) {
            network.createAType(request)
        }
    }


    fun getCode(pID: String, code: String) {
        val b = GetCodeByParCodeIn(pID, code, 4)

        // num is set only when the request succeeds; on error it keeps its previous value.
        launch(block = {
            num.value = fetchCode(b).obj
        }, error = {
            it.message.toast()
        })
    }

    private suspend fun fetchCode(request: GetCodeByParCodeIn): BaseObjRV<String> {
        return withContext(Dispatchers.IO) {
            network.getCode(request)
        }
    }
}
