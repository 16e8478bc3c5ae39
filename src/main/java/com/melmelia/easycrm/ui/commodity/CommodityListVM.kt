/*
 * Backs a paged commodity list with category drill-down, production and expiry date picking, and
 * per-item actions such as enable/stop, shop listing and last-sale lookup. Callers first change
 * the query state (`page`, `queryStr`, `parID`, the zero-stock filter), then call `fetchData`. It
 * builds a request from that state, runs it on the IO dispatcher and merges the result into
 * `data`. `dataChange` then tells observers to redraw. The category path is kept as a stack in
 * `ids`, and results are published through LiveData fields, with `tips` carrying messages.
 */
package com.melmelia.easycrm.ui.commodity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.GetCanAddNextLevelCommodityIn
import com.melmelia.easycrm.data.model.GetLastSaleInfoIn
import com.melmelia.easycrm.data.model.GetPTypeListIn
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeIsStopIn
import com.melmelia.easycrm.data.model.PTypeSaleStatusIn
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.toast
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import razerdp.util.PopupUtils

class CommodityListVM : BaseViewModel() {
    val showUpper = MutableLiveData(false)
    val haveNext = MutableLiveData(false)
    val add = MutableLiveData<Boolean>()
    /**
     * Reassigned at the end of every fetch, whatever the outcome, so observers treat the
     * assignment as a signal to re-read `data`.
     */
    val dataChange = MutableLiveData<Int>()

    /**
     * Starts at the root id, which is also the bottom entry of `ids`; `nextLevel` and `upLevel`
     * move it.
     */
    var parID = "00000" // 选择的上级分类ID
    var picture = 0
    var type = 0
    var line = 0
    var vchType = 0
    var disassemblyType = 0//  0常规 1.拆件
    /**
     * Zero-based; page 0 makes `fetchData` replace `data` instead of appending to it.
     */
    private var page = 0
    private var queryStr = ""
    private var showZeroStockPType = 0//	0显示 1 隐藏
    var costAuth = 0
    var useShopAuth = 0
    /**
     * Accumulates every page fetched since the last page-0 request.
     */
    var data = arrayListOf<PType>()
    var ids = LinkedList<String>() // 上级分类栈
    /**
     * Switches the endpoint, drops stopped items from results and is sent as a 1/0 flag in the
     * request.
     */
    var select = false
    var kTypeID = ""// 仓库ID
    var curParID = "00000"//当前分类ID
    var curParName = "全部商品"//当前分类名称
    // 自定义名称
    var standardName = "规格"
    var typeName = "型号"

    val pTypeProductDate = MutableLiveData<String>()
    val pTypeValidaDate = MutableLiveData<String>()

    init {
        ids.add("00000")
        // The add permission is read once, at construction.
        add.value = HomeAuth().getCheckAuth(203)
    }

    fun fetchData() {
        viewModelScope.launch {
            refreshing.value = true
            // Built from the fields as they are when the coroutine starts, so callers must change
            // `page` or `queryStr` before calling.
            val request = createRequest()
            // 取消时不提示，也不改变是否有下一页
            val rv = try {
                fetchData(request)
            } catch (e: CancellationException) {
                Unit
            } catch (e: Exception) {
                e
            }
            if (rv is GetPTypeListRv) {
                curParID = rv.parID
                curParName = rv.parName
                if (page == 0) {
                    data.clear()
                }
                // Before storing, every item and each of its nested job-number entries is reset to
                // neutral selection defaults: discount and rate 1.0, the default price name and
                // the preferred unit. Nested entries also share the parent's image list.
                rv.listData?.let { dataList ->
                    dataList.forEach { pType ->
                        pType.jobNumberInfoList?.forEach { it ->
                            it.discount = 1.0
                            it.selectRate = 1.0
                            it.selectUnitName = ""
                            it.selectPriceName = "默认价格"
                            it.comment = ""
                            it.selectUnitID = getDefaultUnitId(pType.pTypeUnitList) //  单位ID
                            it.selectGiftUnitID = getDefaultUnitId(pType.pTypeUnitList) // 赠品ID

                            it.imageList = pType.imageList
                        }
                        pType.discount = 1.0
                        pType.selectRate = 1.0
                        pType.selectUnitName = ""
                        pType.selectPriceName = "默认价格"
                        pType.comment = ""
                        pType.costingAuth = rv.costingAuth
                        pType.selectUnitID = getDefaultUnitId(pType.pTypeUnitList) //  单位ID
                        pType.selectGiftUnitID = getDefaultUnitId(pType.pTypeUnitList) // 赠品ID
                    }
                    // In select mode, items with `isStop == 1` are left out of `data`.
                    if (select) {
                        dataList.forEach {
                            if (it.isStop != 1) {
                                data.add(it)
                            }
                        }
                    } else {
                        data.addAll(dataList)
                    }
                }
                costAuth = rv.costingAuth
                // Blank custom labels from the server fall back to the built-in names.
                standardName =
                    if (rv.standardName.isNullOrEmpty()) "规格" else rv.standardName
                typeName = if (rv.typeName.isNullOrEmpty()) "型号" else rv.typeName
                useShopAuth = rv.useShop
                haveNext.value = rv.hasNext
            } else if (rv is Exception) {
                if (rv !is CancellationException) {
                    toast(rv.message)
                }
                // After a failed request, paging stops until a later fetch reports `hasNext`
                // again.
                haveNext.value = false
            }
            loading.value = false
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        }
    }

    /**
     * 获取默认选中单位
     */
    fun getDefaultUnitId(pTypeUnitList: List<PTypeUnit>?): Int {
        // Uses the stored preference if it matches a unit; otherwise it takes the largest `ordID`,
        // and otherwise 0. For units with ordIDs [1,2,3], a preference of 2 gives 2 and a
        // preference of 5 gives 3; a null or empty list gives 0.
        val defaultID = decodeInt("CreateOrderDefaultUnit", 0)
        var id = (pTypeUnitList ?: listOf()).firstOrNull { it.ordID == defaultID }?.ordID
            ?: pTypeUnitList?.maxByOrNull { it.ordID }?.ordID ?: 0
        return id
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

    /**
     * `true` sends 0 (show zero stock) and `false` sends 1 (hide). With `updateData` false, only
     * the filter and page are reset, and the caller fetches later.
     */
    fun filterZeroStockPType(showZeroStock: Boolean, updateData: Boolean = true) {
        page = 0
        showZeroStockPType = if (showZeroStock) {
            0
        } else {
            1
        }
        if (updateData) {
            fetchData()
        }

    }

    /**
     * Arguments are positional and must follow the request's constructor order. A nonzero
     * `disassemblyType` is sent as 1.
     */
    private fun createRequest() = GetPTypeListIn(
        queryStr, 0, if (select) 1 else 0, parID, kTypeID, type, line, picture,
        vchType,
        showZeroStockPType, if (disassemblyType == 0) 0 else 1
    ).apply {
        // The page is set after construction because the constructor does not take it.
        this.page = this@CommodityListVM.page
    }

    private suspend fun fetchData(request: GetPTypeListIn): GetPTypeListRv {
        return withContext(Dispatchers.IO) {
            // Select mode uses the order endpoint; otherwise it uses the plain list endpoint.
            if (select) {
                network.fetchOrderCommodityList(request)
            } else {
                network.fetchCommodityList(request)
            }
        }
    }

    fun fetchMore() {
        // A nonzero page makes the following fetch append to `data`.
        page += 1
        fetchData()
    }

    fun nextLevel(pTypeID: String?) {
        if (pTypeID == null) {
            return
        }
        // Pushing the new category makes `showUpper` true, because `ids` then holds more than the
        // root.
        ids.add(pTypeID)
        parID = pTypeID
        page = 0
        // The search text is cleared so the new category is listed unfiltered.
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun upLevel() {
        // With `ids` as [root, A, B], this pops B and queries A. `showUpper` stays true because
        // two entries remain.
        ids.pollLast()
        parID = ids.peekLast()
        page = 0
        queryStr = ""
        fetchData()
        showUpper.value = ids.size > 1
    }

    fun setPTypeProductDate(date: LocalDate, usefulLifeDay: Int) {
        pTypeProductDate.value = (localDateToString(date))
        //保质期大于0时，有效日期为生产日期加保质期减1天
        val localDate = if (usefulLifeDay > 0) {
            date.plusDays(usefulLifeDay - 1)
        } else {
            date.plusDays(usefulLifeDay)
        }
        pTypeValidaDate.value = (localDateToString(localDate))
    }

    fun setPTypeValidaDate(date: LocalDate, usefulEndDate: String?, outFactoryDate: String?) {

        // A null or unparseable factory date skips the check and accepts the picked date.
        tryGetUsefulDate(outFactoryDate ?: "")?.let {
            val daysBetween: Days = Days.daysBetween(date, it);
            // A positive count means the factory date is later than the picked expiry. In that
            // case only a tip is shown and `pTypeValidaDate` is left unchanged; the same day is
            // accepted.
            if (daysBetween.days > 0) {
                tips.value = "有效日期必须在生产日期之后"
            } else {
                pTypeValidaDate.value = (localDateToString(date))
            }
        } ?: kotlin.run {
            pTypeValidaDate.value = (localDateToString(date))
        }

    }

    /**
     * A picked production date or expiry is valid unless both dates can be read and the expiry
     * falls before the production date. An empty or unreadable date is not compared.
     */
    fun isPickDateValid(productDate: String, validDate: String): Boolean {
        val prodDate = tryGetUsefulDate(productDate) ?: return true
        val endDate = tryGetUsefulDate(validDate) ?: return true
        // `isBefore` is strict, so equal dates pass.
        if (endDate.isBefore(prodDate)) {
            tips.value = "有效日期必须在生产日期之后"
            return false
        }
        return true
    }

    private fun localDateToString(date: LocalDate): String {
        // Uses the same resource pattern as `tryGetUsefulDate`, so the strings it produces can be
        // parsed back.
        return date.toString(PopupUtils.getString(R.string.date_format))
    }

    fun tryGetUsefulDate(date: String): LocalDate? {
        // Any parse failure, including an empty string, yields null, which callers treat as "no
        // date".
        return try {
            DateTimeFormat.forPattern(
                PopupUtils.getString(R.string.date_format)
            )
                .parseLocalDate(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 下级分类验证
     */
    fun canAddNextLevelCommodity(pType: PType) {
        viewModelScope.launch {
            // Local rules are checked in order before any network call: depth of 10 or more,
            // listed (1) or under review (2). The first one that matches ends the coroutine with a
            // tip.
            when {
                pType.level >= 10 -> {
                    tips.value = "新增下级分类不能超过10级";
                    return@launch;
                }
                pType.shopSaleStatus == 1 -> {
                    tips.value = "已上架的商品，不允许分类";
                    return@launch;
                }
                pType.shopSaleStatus == 2 -> {
                    tips.value = "审核中的商品，不允许分类";
                    return@launch;
                }
            }
            refreshing.value = true
            val request = GetCanAddNextLevelCommodityIn(pType.pTypeID ?: "")
            runCatching { fetchCanCreateNextLevel(request) }.onSuccess {
                // The server answers the literal "ok" to allow the action; any other text is shown
                // to the user as is.
                if (it.obj == "ok") {
                    addNextLevelCommodity.value = Pair(true, pType)
                } else {
                    toast(it.obj)
                }
            }.onFailure {
                if (it !is CancellationException) {
                    toast(it.message ?: "")
                }
            }
            refreshing.value = false
        }

    }

    private suspend fun fetchCanCreateNextLevel(request: GetCanAddNextLevelCommodityIn): BaseObjRV<String> {
        return withContext(Dispatchers.IO) {
            network.canCreateCommodityChild(request)
        }
    }

    /**商城是否有效*/
    var shopIsValid: Boolean = decodeBool("SHOP_IS_VALID")

    /**
     * Shared channel for user-facing messages from validation and from every action below.
     */
    val tips = MutableLiveData<String>()
    /**
     * The `Boolean` is always `true` when set here; the `PType` is the item that passed
     * validation.
     */
    val addNextLevelCommodity = MutableLiveData<Pair<Boolean, PType>>()
    val lastSaleInfo = MutableLiveData<String>()

    /**
     * 商品停启用
     */
    fun enablePType(pTypeId: String, isStop: Int, pos: Int) {
        // `isStop` 0 means enable. On success, `(pos, isStop)` lets the list update that row
        // without a reload.
        viewModelScope.launch {
            globalLoading.value = true
            val request = PTypeIsStopIn(pTypeId, isStop)
            runCatching { network.pTypeIsStop(request) }.onSuccess {
                if (it.isOK()) {
                    tips.value = if (isStop == 0) "启用成功" else "停用成功"
                    stopPosUpdate.value = Pair(pos, isStop)
                } else {
                    tips.value = it.obj.toString()
                }
            }.onFailure {
                // Any failure, cancellation included, posts its message or an empty string.
                tips.value = it.message ?: ""
            }
            globalLoading.value = false
        }
    }

    /**商品状态*/
    val stopPosUpdate = MutableLiveData<Pair<Int, Int>>()
    /**
     * Carries `(position, new status)` for one row after a successful listing change.
     */
    val saleStatusPosUpdate = MutableLiveData<Pair<Int, Int>>()
    /**
     * 商城上下架
     */
    fun enablePTypeSaleStatus(pTypeId: String, saleStatus: Int, pos: Int) {
        viewModelScope.launch {
            globalLoading.value = true
            val request = PTypeSaleStatusIn(pTypeId, saleStatus)
            runCatching { network.enablePTypeSaleStatus(request) }.onSuccess {
                if (it.isOK()) {
                    tips.value =
                        if (saleStatus == 1) "商品进入审核中，审核将在3个工作日内完成，如需加急可联系客服！" else "下架成功"
                    // A listing request (1) is reported as 2, the under-review status that
                    // `canAddNextLevelCommodity` checks. For example, 1 gives `Pair(pos, 2)` and 0
                    // gives `Pair(pos, 0)`.
                    val update = if (saleStatus == 1) 2 else saleStatus

                    saleStatusPosUpdate.value = Pair(pos, update)
                } else {
                    tips.value = it.obj.toString()
                }
            }.onFailure {
                tips.value = it.message ?: ""
            }
            globalLoading.value = false
        }
    }

    fun getLastSaleInfoIn(pTypeId: String, bTypeId: String) {
        viewModelScope.launch {
            globalLoading.value = true
            // `bTypeId` comes first in the request, and `vchType` is taken from this model's state
            // rather than from a parameter.
            val request = GetLastSaleInfoIn(bTypeId, vchType, pTypeId)
            runCatching { network.getLastSaleInfo(request) }.onSuccess {
                if (it.isOK()) {
                    // On success, the server text goes to `lastSaleInfo`; otherwise the same field
                    // is shown as a tip.
                    lastSaleInfo.value = it.obj
                } else {
                    tips.value = it.obj
                }
            }.onFailure {
                tips.value = it.message ?: ""
            }
            globalLoading.value = false
        }
    }
}
