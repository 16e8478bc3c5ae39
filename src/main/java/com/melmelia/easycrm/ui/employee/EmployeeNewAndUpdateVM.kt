/*
 * Backs an employee create-or-edit screen. save builds a CreateEmployeeIn, sends it through
 * network.createEmp on the IO dispatcher, and sets success to true once the call returns.
 * fetchRoleList loads roles into data and marks the one whose id equals roleID as selected, so
 * roleID must be set before it runs. Both share the loading flag and toast the error message.
 */
package com.melmelia.easycrm.ui.employee

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.data.model.CreateEmployeeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployeeNewAndUpdateVM : BaseViewModel() {
    var success = MutableLiveData<Boolean>()
    var roleID = 0
    val dataChange = MutableLiveData<Int>()
    var data = ArrayList<CPPRoleInfo>()

    fun save(
        id: Int,
        name: String,
        num: String,
        remark: String,
        phone: String,
        roleID: Int,
        eTypeID: String,
        disabled: Int
    ) {
        loading.value = true
        // Reset first, so observers see true only after this call's request returns without
        // throwing.
        success.value = false
        launch(
            {
                // The roleID parameter shadows the field, so the caller's choice is sent, not the
                // field's value.
                val `in` = CreateEmployeeIn(
                    id = id,
                    name = name,
                    userCode = num,
                    telNumber = phone,
                    remark = remark,
                    erpRoleLimitID = roleID,
                    eTypeID = eTypeID,
                    disabled = disabled,
                )
                saveData(`in`)

                success.value = true
            },
            {
                toast(it.message)
            },
            {
                loading.value = false
            }
        )
    }

    private suspend fun saveData(`in`: CreateEmployeeIn) =
        withContext(Dispatchers.IO) {
            network.createEmp(`in`)
        }

    fun fetchRoleList() {
        launch(
            {
                loading.value = true
                val rv = fetchRole()
                val list = rv.listData
                if (list != null) {
                    data.addAll(list)
                }

                // Only sets selected flags, never clears them, so an entry selected earlier stays
                // selected.
                data.forEach {
                    if (it.id == roleID)
                        it.selected = true
                }
            },
            {
                toast(it.message)
            },
            {
                dataChange.value = dataChange.value?.plus(1)
                loading.value = false
            })
    }

    private suspend fun fetchRole(): BaseListRV<CPPRoleInfo> = withContext(Dispatchers.IO) {
        network.fetchRoleList(BaseIN())
    }
}
