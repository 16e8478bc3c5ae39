/*
 * Holds the business-conditions report data for its screen: getData fetches every account-type row
 * once, caches it in data, and then splits it into the income and expense LiveData lists by ID
 * prefix and sets the profit text. The cached rows are reused without another fetch whenever type
 * changes, because its setter re-posts all three outputs so observers redraw for the new table
 * type. getRootTotal and getListByATypeIDAndLevel are read-only helpers for the view. Each amount
 * is taken from total or months according to type.
 */
package com.melmelia.easycrm.ui.report.situation

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.AtypeInfoEntity
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.toast

import kotlin.text.Regex

class BusinessConditionsListVM : BaseViewModel() {

    companion object {
        const val EXPENSE_ROOT_ATYPE_ID = "00004"
        const val INCOME_ROOT_ATYPE_ID = "00003"
        const val DEFAULT_YEAR_PROFIT = "0000500002" // 年初至今盈利
    }

    /**
     * Setting this before getData has run posts empty income and expense lists and leaves profile
     * unchanged, since the cache is still empty.
     */
    var type: BusinessConditionsListFragment.TableType =
        BusinessConditionsListFragment.TableType.TOTAL //设置统计类型
        set(value) {
            field = value
            income.value = getListByATypeID(INCOME_ROOT_ATYPE_ID) //所有的收入
            expense.value = getListByATypeID(EXPENSE_ROOT_ATYPE_ID) //所有的支出
            getProfileInfo() //利润
        }

    val income: MutableLiveData<List<AtypeInfoEntity>> = MutableLiveData() //收入
    val expense: MutableLiveData<List<AtypeInfoEntity>> = MutableLiveData() //支出
    val profile: MutableLiveData<String> = MutableLiveData() //利润
    val profitTitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled only by a successful getData, and cleared right before refilling so rows never
     * duplicate across refreshes.
     */
    private val data = arrayListOf<AtypeInfoEntity>() //根据不同类型获取到的所有数据

    private var beginDate = ""

    private var endDate = ""

    fun getData() {
        refreshing.value = true
        launch(
            {
                val base = BaseIN()
                // This local val shadows the cache field, so the cache is reached through
                // this.data below.
                val data = network.getAtypeInfo(base)
                if (data.isOK()) {
                    this.data.clear()
                    this.data.addAll(data.atypeInfo)
                    income.value = getListByATypeID(INCOME_ROOT_ATYPE_ID) //所有的收入
                    expense.value = getListByATypeID(EXPENSE_ROOT_ATYPE_ID) //所有的支出
                    // The dates must be stored before getProfileInfo, because the MONTH profit
                    // title reads beginDate.
                    beginDate = data.startDate
                    endDate = data.endDate
                    getProfileInfo() //利润
                }
            },
            {
                toast(it.message)
            },
            {
                // The third block runs after either success or failure, so the refresh indicator
                // is always turned off.
                refreshing.value = false
            }
        )
    }

    //获取一级ATypeID的合计 给View设置的时候用
    fun getRootTotal(list: List<AtypeInfoEntity>, aTypeID: String): String {
        for (element in list) {
            if (element.aTypeID == aTypeID) {
                return when (type) {
                    BusinessConditionsListFragment.TableType.TOTAL -> formatDouble(
                        keepDecimalWithRound(element.total.toDouble(), 2)
                    )
                    BusinessConditionsListFragment.TableType.MONTH -> formatDouble(
                        keepDecimalWithRound(element.months.toDouble(), 2)
                    )
                }
            }
        }
        return "0"
    }

    //通过ATypeID和Level过滤数据
    fun getListByATypeIDAndLevel(
        level: Int,
        aTypeID: String,
        data: List<AtypeInfoEntity>
    ): List<AtypeInfoEntity> {
        // For example, level 2 and aTypeID "00003" keep only rows with leveal 2 whose ID starts
        // with "00003", such as "0000300001".
        return arrayListOf<AtypeInfoEntity>().also { lis ->
            data.forEach {
                if (level == it.leveal && Regex("^$aTypeID").containsMatchIn(it.aTypeID)) {
                    lis.add(it)
                }
            }
        }
    }

    //获取一级ATypeID下的所有子ATypeID 给View的Data用
    private fun getListByATypeID(aTypeID: String): List<AtypeInfoEntity> {
        return arrayListOf<AtypeInfoEntity>().also { lis ->
            data.forEach {
                // The pattern anchors at the start, so this is a prefix test: every descendant ID
                // is kept, at any level.
                if (Regex("^$aTypeID").containsMatchIn(it.aTypeID)) {
                    lis.add(it)
                }
            }
        }
    }

    //年初至今利润
    private fun getProfileInfo() {
        // Every matching row overwrites profile in turn, so the last match in data wins; if none
        // matches, profile and profitTitle keep their previous values.
        data.forEach {
            if (Regex("^$DEFAULT_YEAR_PROFIT").containsMatchIn(it.aTypeID)) {
                val info = it
                when (type) {
                    BusinessConditionsListFragment.TableType.TOTAL -> {
                        this.profile.value = formatDouble(keepDecimalWithRound(info.total.toDouble(), 2))
                        profitTitle.value = ""
                    }
                    BusinessConditionsListFragment.TableType.MONTH -> {
                        this.profile.value = formatDouble(keepDecimalWithRound(info.months.toDouble(), 2))
                        profitTitle.value = "本月区间：$beginDate - 至今"
                    }
                }
            }
        }
    }
}
