/*
 * Loads roles page by page over the network and keeps them in one list that the fragment's adapter
 * shares. fetchData clears that list for page 0 and appends to it for later pages. It then signals
 * redraws through dataChange and reports through haveNext whether more pages exist.
 */
package com.melmelia.easycrm.ui.role

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseListIN
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleListVM : BaseViewModel() {

    val haveNext = MutableLiveData<Boolean>()

    val dataChange = MutableLiveData<Int>()

    var data = ArrayList<CPPRoleInfo>()

    private var page = 0

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchRole()
            if (page == 0) {
                data.clear()
            }
            rv.listData?.let { data.addAll(it) }
            haveNext.value = rv.hasNext
        }, {
            // Undoes the increment from fetchMore, so if page 2 fails, page returns to 1 and the
            // next load-more asks for page 2 again.
            if (page > 0) page--
            it.message.toast()
        }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        }
        )
    }

    fun onRefresh() {
        page = 0
        fetchData()
    }

    private suspend fun fetchRole(): BaseListRV<CPPRoleInfo> {
        return withContext(Dispatchers.IO) {
            network.fetchRoleList(BaseListIN().also { it.page = page })
        }
    }

    fun fetchMore() {
        page++
        fetchData()
    }
}
