package com.melmelia.easycrm.ui.organization.parent

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.BtypeIn
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * desc   : new Organization View Model
 */
class OrganizationParentNewAndUpdateVM : BaseViewModel() {

    var num = MutableLiveData<String>()
    var bType = MutableLiveData<BTypeEntity>()

    /**
     * save new organization
     * @param PSonnum the son number
     * @param bTypeID the organization type ID
     * @param pID item parent's id
     * @param name item name
     * @param num item number
     * @param address the item address
     * @param phone the phone contact number
     * @param person the main principal
     * @param mobile the principal tel num
     * @param remark the remark
     * @param defaultETypeId the default employee type id
     */
    fun save(PSonnum: Int, bTypeID: String, pID: String, name: String, num: String, address: String,
             phone: String, person: String, mobile: String, remark: String, defaultETypeId: String) {
        // Loading is set before the request starts and cleared in the last block passed to launch.
        loading.value = true
        launch({
            val request = BtypeIn(PSonnum, bTypeID, pID, name, num, address, phone, person, mobile,
                remark, defaultETypeId)
            // LiveData.value may only be set on the main thread, so the result is assigned here,
            // after saveData has left the IO dispatcher.
            bType.value = saveData(request).obj
        },{
            toast(it.message)
        },{
            loading.value = false
        })
    }

    private suspend fun saveData(request: BtypeIn): BaseObjRV<BTypeEntity> {
        // The request runs on the IO dispatcher so the main thread is not blocked while waiting.
        return withContext(Dispatchers.IO) {
            network.createOrganizationParent(request)
        }
    }

    /**
     * get the item code
     * @param pID item parent's id
     * @param code the code
     */
    fun getCode(pID: String, code: String) {
        val request = GetCodeByParCodeIn(pID, code, 0)
        launch({
            // Unlike save, this request sets no loading flag.
            num.value = fetchCode(request).obj
        },{
            toast(it.message)
        })
    }

    private suspend fun fetchCode(request: GetCodeByParCodeIn): BaseObjRV<String> {
        return withContext(Dispatchers.IO) {
            network.getCode(request)
        }
    }
}
