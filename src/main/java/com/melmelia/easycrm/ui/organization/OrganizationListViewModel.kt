/*
 * Loads a paged, drill-down list of BTypeEntity records and exposes row actions on them. Every
 * list load builds a BTypeListIn from parID, queryStr, type, filterType and page, runs the network
 * call on Dispatchers.IO and merges the rows into data; the view learns of this through
 * dataChange, haveNext and refreshing. nextLevel and upLevel move between levels by pushing and
 * popping ids, resetting paging and search before each reload. The enable, shop-ordering and
 * add-child actions report through tips, toasts and the position LiveData.
 */
package com.melmelia.easycrm.ui.organization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.BTypeEnableIn
import com.melmelia.easycrm.data.model.BTypeEnableUseShopIn
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.BTypeListIn
import com.melmelia.easycrm.data.model.BTypeRV
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.GetCanAddNextLevelUnitIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.toast
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrganizationListViewModel : BaseViewModel() {
    private var page = 0
    var auth = false
    var useShopAuth = 0

    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData(false)
    val add = MutableLiveData(false)

    val dataChange = MutableLiveData<Int>()

    val addNextLevelUnit = MutableLiveData<Pair<Boolean, BTypeEntity>>()

    /**
     * Current parent ID; it starts at the same root value that init puts at the bottom of ids, and
     * navigation keeps it equal to the last entry of ids.
     */
    private var parID = "00000"

    private var queryStr = ""

    var type = 1

    var filterType = 0

    var data = arrayListOf<BTypeEntity>()
    /**
     * Stack of parent IDs from the root down to the level being shown; showUpper is true only
     * while it holds more than the root.
     */
    var ids = LinkedList<String>()
    var selectIndex = 1

    init {
        ids.add("00000")

        add.value = HomeAuth().getCheckAuth(300)
    }

    fun fetchData() {
        refreshing.value = true
        launch({
            val rv = fetchData(createRequest())

            // Page 0 replaces the list, so refresh, search and level changes start clean, while
            // later pages are appended.
            if (page == 0) data.clear()

            rv.listData?.let {
                data.addAll(it)
            }

            auth = rv.ysyfAuth
            useShopAuth = rv.useShop
            haveNext.value = rv.hasNext
        }, {
            toast(it.message)
            // Undoes the increment made by fetchMore, so a failed page 2 drops page back to 1 and
            // the next fetchMore asks for page 2 again.
            if (page > 0) page--
        }, {
            // stays null while no value has been set; the update still notifies observers
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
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

    private fun createRequest() = BTypeListIn(
        parID,
        queryStr,
        type,
        filterType
    ).also {
        it.page = page
    }

    var shopIsValid = decodeBool("SHOP_IS_VALID")

    suspend fun fetchData(request: BTypeListIn): BTypeRV {
        return withContext(Dispatchers.IO) {
            network.fetchOrganizationList(request)
        }
    }

    fun fetchMore() {
        // The page is advanced before the request is built, because createRequest reads page.
        page++
        fetchData()
    }

    val tips = MutableLiveData<String>()

    fun enableBType(bTypeId: String, isStop: Int, pos: Int) {
        viewModelScope.launch {
            globalLoading.value = true
            val request = BTypeEnableIn(bTypeId, isStop)

            runCatching {
                network.enableBType(request)
            }.onSuccess {
                if (it.isOK()) {
                    // An isStop of 0 means the record was enabled, and any other value means it
                    // was stopped; the view gets the row position and the new flag through
                    // stopPosUpdate.
                    tips.value = if (isStop == 0) "启用成功" else "停用成功"
                    stopPosUpdate.value = Pair(pos, isStop)
                } else {
                    // When the server rejects the call, its obj field carries the message shown to
                    // the user.
                    tips.value = it.obj.toString()
                }
            }.exceptionOrNull()?.let {
                tips.value = it.message ?: ""
            }

            globalLoading.value = false
        }
    }

    val stopPosUpdate = MutableLiveData<Pair<Int, Int>>()
    val useShopPosUpdate = MutableLiveData<Pair<Int, Int>>()

    fun enableBTypeUseShop(bTypeId: String, useShop: Int, pos: Int) {
        viewModelScope.launch {
            globalLoading.value = true
            val request = BTypeEnableUseShopIn(bTypeId, useShop)

            runCatching {
                network.enableBTypeUseShop(request)
            }.onSuccess {
                if (it.isOK()) {
                    tips.value = if (useShop == 1) "开通订货成功" else "取消订货成功"
                    useShopPosUpdate.value = Pair(pos, useShop)
                } else {
                    tips.value = it.obj.toString()
                }
            }.exceptionOrNull()?.let {
                tips.value = it.message ?: ""
            }

            globalLoading.value = false
        }
    }

    fun nextLevel(bTypeID: String?) {
        if (bTypeID == null) return
        // The child becomes the new parent, and the search text is cleared so that the previous
        // level's filter does not carry over.
        ids.add(bTypeID)
        parID = bTypeID
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun upLevel() {
        // Removes the current level and reloads under the parent that is now on top.
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun canAddNextLevelUnit(bType: BTypeEntity) {
        viewModelScope.launch {
            // Levels 5 and up are refused before any request, so a level-4 record may still
            // receive a child.
            if (bType.level >= 5) {
                toast("新增下级分类不能超过5级")
                return@launch
            }
            if (bType.allowShopOrder == 1) {
                toast("已开通商城的往来单位，不允许分类")
                return@launch
            }
            refreshing.value = true

            val request = GetCanAddNextLevelUnitIn(bType.bTypeID)
            runCatching {
                fetchCanCreateNextLevel(request)
            }.onSuccess {
                // The server signals permission with the literal "ok" in obj; any other obj text
                // is shown as the reason.
                if ("ok" == it.obj) addNextLevelUnit.value = Pair(true, bType)
                else toast(it.obj)
            }.exceptionOrNull()?.let {
                // Cancellation, for example when viewModelScope is cleared, is kept silent rather
                // than shown as an error toast.
                if (it !is CancellationException) {
                    toast(it.message ?: "")
                }
            }

            refreshing.value = false
        }
    }

    suspend fun fetchCanCreateNextLevel(request: GetCanAddNextLevelUnitIn): BaseObjRV<String> {
        return withContext(Dispatchers.IO) {
            network.canCreateBTypeChild(request)
        }
    }
}
