/*
 * Backs an employee list screen: it loads pages of employees from the network, keeps them in one
 * list and reports progress and changes through LiveData. Refresh and search reset to page 0,
 * fetchMore advances the page, and all three go through fetchData, which runs the request on the
 * IO dispatcher and clears the list only for page 0. Unbinding and enabling or disabling an
 * employee each call the network, then reload from the first page.
 */
package com.melmelia.easycrm.ui.employee

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.CPPEmployee
import com.melmelia.easycrm.data.model.GetEmployeeListIn
import com.melmelia.easycrm.data.model.ResetBangdingIn
import com.melmelia.easycrm.data.model.SetDisabled
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.admin
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployeeListVM : BaseViewModel() {

    // current page index for paging
    private var page = 0
    val haveNext = MutableLiveData<Boolean>()


    val add = MutableLiveData<Boolean>()
    val dataChange = MutableLiveData<Int>()
    val isAdmin = MutableLiveData<Boolean>()
    private var queryStr = ""
    var data = arrayListOf<CPPEmployee>()

    init {
        isAdmin.value = admin()
        add.value = HomeAuth().getCheckAuth(322)
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    fun search(query: String) {
        page = 0
        queryStr = query
        fetchData()
    }

    private fun createRequest(): GetEmployeeListIn {
        val req = GetEmployeeListIn(queryStr, false)
        req.page = page
        return req
    }

    private suspend fun fetchData(request: GetEmployeeListIn): BaseListRV<CPPEmployee> {
        return withContext(Dispatchers.IO) {
            network.fetchEmpList(request)
        }
    }

    fun fetchData() {
        refreshing.value = true
        // The page is captured before launching, since search or refresh may reset page while the
        // request is in flight.
        val reqPage = page
        val request = createRequest()
        launch({

            val rv = fetchData(request)
            // Page 0 replaces the list; later pages append to it.
            if (reqPage == 0) data.clear()
            rv.listData?.let { data.addAll(it) }
            haveNext.value = rv.hasNext

        }, {
            // Undoes a failed fetchMore: if page 2 fails, page goes back to 1, so the next
            // fetchMore asks for 2 again; this is skipped if a refresh already changed page.
            if (reqPage > 0 && page == reqPage) page = reqPage - 1
            toast(it.message)
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    fun fetchMore() {
        page += 1
        fetchData()
    }

    fun unbind(empID: Int) {
        loading.value = true
        launch({

            withContext(Dispatchers.IO) {
                network.unbind(ResetBangdingIn(empID))
            }
            toast("解绑成功")
            // Reloads from the first page so the list shows the change.
            onRefresh()

        }, {
            toast(it.message)
        }, { loading.value = false })
    }

    fun forbidOrUse(emp: CPPEmployee) {
        loading.value = true
        launch({
            withContext(Dispatchers.IO) {
                network.forbidOrUse(
                    SetDisabled(
                        emp.id,
                        emp.name,
                        if (emp.disabled == 1) 0 else 1,
                        emp.eTypeID
                    )
                )
            }
            onRefresh()

        }, {
            toast(it.message)
        }, {

            loading.value = false
        })

    }

}
