/*
 * Creates a parent commodity record over the network and fetches a code for it, publishing results
 * through LiveData. save builds a request with empty unit and image lists, posts it on the IO
 * dispatcher and moves loading and success through their states. getCode looks up a code for a
 * parent ID and puts the returned obj into num. Both report failures as a toast.
 */
package com.melmelia.easycrm.ui.commodity.parent

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CreatePTypeIn
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.model.PTypeUnitInsert
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityParentNewAndUpdateVM : BaseViewModel() {

    /**
     * Holds the code last returned by getCode.
     */
    var num: MutableLiveData<String> = MutableLiveData<String>()
    var success: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun save(pTypeID: String, pID: String, name: String, num: String) {
        loading.value = true
        // Reset first, so observers only see true for this save.
        success.value = false
        // success turns true only after saveData returns; a thrown error skips it and shows the
        // message.
        launch(block = {
            val pTypeImageModel = ArrayList<PTypeImageModel>()
            val pTypeUnitInsert = ArrayList<PTypeUnitInsert>()

            val createPTypeIn = CreatePTypeIn(
                pID,
                name,
                num,
                "",
                "",
                "",
                "",
                pTypeUnitInsert,
                pTypeImageModel,
                pTypeID,
                1,
                0,
                0,
                ""
            )
            saveData(createPTypeIn)
            success.value = true
        }, error = {
            toast(it.message)
        }, end = {
            loading.value = false
        })

    }

    /**
     * Moves the blocking network call off the main thread.
     */
    private suspend fun saveData(request: CreatePTypeIn) = withContext(Dispatchers.IO) {
        network.createCommodity(request)
    }

    fun getCode(pID: String, code: String) {
        val request = GetCodeByParCodeIn(pID, code, 1)
        launch(block = {
            val result = fetchCode(request)
            num.value = result.obj
        }, error = {
            toast(it.message)
        })
    }

    private suspend fun fetchCode(request: GetCodeByParCodeIn) = withContext(Dispatchers.IO) {
        network.getCode(request)
    }
    
}
