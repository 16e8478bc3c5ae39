/*
 * Saves a role for the form. save turns loading on and resets success, then launch runs saveData,
 * which makes the network call on the IO dispatcher. success becomes true only if that call
 * returns without throwing; the second block toasts the error message and the third sets loading
 * back to false.
 */
package com.melmelia.easycrm.ui.role

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.CreateRoleIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleNewAndUpdateVM : BaseViewModel() {

    var num = MutableLiveData<String>()

    var success = MutableLiveData<Boolean>()

    fun save(id: Int, name: String, num: String) {
        loading.value = true

        success.value = false

        launch({
            val inValue = CreateRoleIn(id, name, num, "")
            saveData(inValue)

            success.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun saveData(request: CreateRoleIn): BaseReturnValue =
        withContext(Dispatchers.IO) {
            network.createRole(request)
        }
}
