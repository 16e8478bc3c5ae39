/*
 * Loads a role's permission entries page by page into the shared data list and saves an edited
 * permission list back, exposing progress and results through LiveData. onRefresh resets the page
 * to zero and fetchMore advances it, and both then call fetchData, whose request carries roleID,
 * type and the current page. Both network calls run on the IO dispatcher through private suspend
 * helpers.
 */
package com.melmelia.easycrm.ui.role.menu

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.CppRoleLimitInfo
import com.melmelia.easycrm.data.model.GetRoleLimitListIn
import com.melmelia.easycrm.data.model.SetERPRoleLimtIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuPermissionsVM : BaseViewModel() {

    var roleID = 0
    var type = 0
    /**
     * Zero-based page index; page 0 replaces the list, while later pages are appended to it.
     */
    private var page = 0
    val success = MutableLiveData<Boolean>()
    val haveNext = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    var data = arrayListOf<CppRoleLimitInfo>()

    fun fetchData() {
        refreshing.value = true
        launch(
            {
                val rv = fetchRole(GetRoleLimitListIn(roleID, type).also { it.page = page })
                if (page == 0)
                    data.clear()
                rv.listData?.let {
                    data.addAll(it)
                }
                haveNext.value = rv.hasNext
            },
            error = {
                if (page > 0) page--
                toast(it.message)
            },
            end = {
                // Bumps the counter so observers redraw; stays null while unset
                dataChange.value = dataChange.value?.plus(1)
                refreshing.value = false
            }
        )
    }

    private suspend fun fetchRole(request: GetRoleLimitListIn): BaseListRV<CppRoleLimitInfo> = withContext(Dispatchers.IO) {
        network.fetchRolePermissions(request)
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    fun fetchMore() {
        // Incremented before the request; if that request fails, the error handler steps it back,
        // so a retry asks for the same page.
        page++
        fetchData()
    }

    fun saveRolePermission(permissionList: ArrayList<CppRoleLimitInfo>) {
        loading.value = true
        // Reset first so observers see a change from false to true each time a save succeeds.
        success.value = false
        launch(
            {
                // Resolves to the private suspend overload below, because the argument is a
                // SetERPRoleLimtIn.
                saveRolePermission(SetERPRoleLimtIn(roleID, type, permissionList))
                success.value = true
            },
            error = {
                toast(it.message)
            },
            end = {
                loading.value = false
            })
    }

    private suspend fun saveRolePermission(request: SetERPRoleLimtIn): BaseObjRV<String> = withContext(Dispatchers.IO) {
        network.updateRolePermissions(request)
    }
}
