/*
 * Builds pie-chart JSON for the income and expense account breakdowns from one fetched list of
 * account entries, and lets the user drill down into and back up through their level hierarchy.
 * getData replaces the cached `data`, resets both sides to ROOT_LEVEL and publishes titles, chart
 * JSON and profit through LiveData. The drill methods pick entries with getNodes by level and ID
 * prefix, and getJson and getTotal read either `total` or `months` depending on `type`. Each side
 * keeps its own level and path of drilled IDs, and the level setters push the enabled state of
 * that side's up and first buttons.
 */
package com.melmelia.easycrm.ui.report.situation

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.melmelia.easycrm.data.model.AtypeInfoEntity
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.GraphicsPieData
import com.melmelia.easycrm.data.model.ReportGraphicsPieData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.equal
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.getGraphicsRGB
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.util.toast
import java.util.ArrayList
import kotlin.text.Regex

class BusinessConditionsGraphVM : BaseViewModel() {

    companion object {
        const val DEFAULT_PROFIT_TITLE = "本年利润"

        //【0000500002】 【本年利润】  是
        const val DEFAULT_YEAR_PROFIT = "0000500002"

        //总收入的id
        const val INCOME_ROOT_ATYPE_ID = "00003"
        //总支出的id
        const val EXPENSE_ROOT_ATYPE_ID = "00004"
        //最顶层收入、支出的leveal
        const val ROOT_LEVEL = 2
    }

    enum class Type {
        INCOME, EXPENSE
    }

    /**
     * Both buttons are enabled only above ROOT_LEVEL; every assignment, including a reset to root,
     * pushes new values to the LiveData.
     */
    private var incomeLevel = ROOT_LEVEL
        set(value) {
            field = value
            incomeUpBtnEnable.value = (value != ROOT_LEVEL)
            incomeFirstBtnEnable.value = (value != ROOT_LEVEL)
        }

    private var expenseLevel = ROOT_LEVEL
        set(value) {
            field = value
            expanseUpBtnEnable.value = (value != ROOT_LEVEL)
            expanseFirstBtnEnable.value = (value != ROOT_LEVEL)
        }
    //表格类型 本月 本年
    var type = BusinessConditionsGraphFragment.TableType.TOTAL
        set(value) {
            // Only the profit value and title are recomputed here; the income and expense JSON
            // stay as built with the previous type until a drill or reload rebuilds them.
            field = value
            getProfit(value)
            getProfitTitle(value)
        }

    /**
     * Filled in getData as start date, " - ", end date, and used as the profit title for MONTH.
     */
    private var monthDate = ""

    //下钻经过的科目id
    private val incomePath = ArrayList<String>()
    /**
     * One ID is added per drill-down step and removed per step up, so each path's size stays equal
     * to its side's level minus ROOT_LEVEL; for example, it holds two IDs at level 4.
     */
    private val expensePath = ArrayList<String>()

    //收入
    val income = MutableLiveData<String>()
    //支出
    val expense = MutableLiveData<String>()
    //利润
    val yearProfit = MutableLiveData<String>()
    //收入 title
    val incomeTitle = MutableLiveData<String>()
    //支出 title
    val expenseTitle = MutableLiveData<String>()

    //收入 往上一级按钮是否可以点击
    val incomeUpBtnEnable = MutableLiveData<Boolean>()
    //支出 往上一级按钮是否可以点击
    val expanseUpBtnEnable = MutableLiveData<Boolean>()
    //收入 回到顶部按钮是否可以点击
    val incomeFirstBtnEnable = MutableLiveData<Boolean>()
    //支出 回到顶部按钮是否可以点击
    val expanseFirstBtnEnable = MutableLiveData<Boolean>()

    val profitTitle = MutableLiveData<String>()

    //原始数据
    private val data = ArrayList<AtypeInfoEntity>()

    /**
     * On failure only a toast is shown, and the cached data and LiveData keep their previous
     * values; `refreshing` is cleared in `end` either way.
     */
    fun getData() {
        refreshing.value = true

        launch({
            val rv = network.getAtypeInfo(BaseIN())

            if (rv.isOK()) {
                data.clear()
                data.addAll(rv.atypeInfo)

                // These reset each side's level and path before the new data is charted, so drill
                // state from the old data is not reused.
                getFirstLevelJson(Type.INCOME)
                getFirstLevelJson(Type.EXPENSE)

                incomeUpBtnEnable.value = false
                expanseUpBtnEnable.value = false

                incomeFirstBtnEnable.value = false
                expanseFirstBtnEnable.value = false

                monthDate = "${rv.startDate} - ${rv.endDate}"

                //更新利润
                getProfitTitle(type)
                getProfit(type)
            }

        }, error = {
            toast(it.message)
        }, end = { refreshing.value = false })
    }

    /**
     * 获取最外层的json 【收入】、【支出】
     */
    fun getFirstLevelJson(type: Type) {
        when (type) {
            Type.INCOME -> {
                incomeLevel = ROOT_LEVEL
                incomePath.clear()
                val nodes = getNodes(incomeLevel, INCOME_ROOT_ATYPE_ID)
                // With no root entries the level and path are already reset, but the title and
                // chart keep their previous values.
                if (nodes.isEmpty()) return
                incomeTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                income.value = getJson(nodes)
            }
            Type.EXPENSE -> {
                expenseLevel = ROOT_LEVEL
                expensePath.clear()
                val nodes = getNodes(expenseLevel, EXPENSE_ROOT_ATYPE_ID)
                if (nodes.isEmpty()) return
                expenseTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                expense.value = getJson(nodes)
            }
        }

    }

    /**
     * 获取下一级json
     */
    fun tryGetNextLevelWithATypeJson(type: Type, aTypeID: String) {
        when (type) {
            Type.INCOME -> {
                // Children are looked up before the level changes, so tapping an entry with no
                // children one level down leaves level, path and chart untouched.
                val nodes = getNodes(incomeLevel + 1, aTypeID)
                if (nodes.isEmpty()) return
                incomeTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                incomeLevel += 1
                incomePath.add(aTypeID)
                income.value = getJson(nodes)
            }
            Type.EXPENSE -> {
                val nodes = getNodes(expenseLevel + 1, aTypeID)
                if (nodes.isEmpty()) return
                expenseTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                expenseLevel += 1
                expensePath.add(aTypeID)
                expense.value = getJson(nodes)
            }
        }

    }

    /**
     * 获取上一级json
     */
    fun tryGetUpLevelWithATypeJson(type: Type) {
        when (type) {
            Type.INCOME -> {
                // Going up filters by the ID drilled into to reach the upper level, so only that
                // branch is shown.
                if (incomeLevel - 1 < ROOT_LEVEL) return
                // The second-to-last path entry is the ID that led into the upper level. For path
                // [A, AB] at level 4, level 3 is filtered by A; for path [A] at level 3, level 2
                // is filtered by the root ID.
                val parentId = if (incomePath.size >= 2) incomePath[incomePath.size - 2] else INCOME_ROOT_ATYPE_ID
                val nodes = getNodes(incomeLevel - 1, parentId)
                if (nodes.isEmpty()) return
                incomeTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                incomeLevel -= 1
                if (incomePath.isNotEmpty()) incomePath.removeAt(incomePath.size - 1)
                income.value = getJson(nodes)
            }
            Type.EXPENSE -> {
                // Mirrors the income branch, using expensePath and EXPENSE_ROOT_ATYPE_ID.
                if (expenseLevel - 1 < ROOT_LEVEL) return
                val parentId = if (expensePath.size >= 2) expensePath[expensePath.size - 2] else EXPENSE_ROOT_ATYPE_ID
                val nodes = getNodes(expenseLevel - 1, parentId)
                if (nodes.isEmpty()) return
                expenseTitle.value = nodes.getTotal().keepDecimalWithRound(2).formatDouble()
                expenseLevel -= 1
                if (expensePath.isNotEmpty()) expensePath.removeAt(expensePath.size - 1)
                expense.value = getJson(nodes)
            }
        }

    }

    private fun getJson(list: List<AtypeInfoEntity>): String {
        // A zero total yields an empty string, which callers publish as the chart value after
        // setting the title.
        if ((list.getTotal().equal(0.0))) return ""
        val data = ReportGraphicsPieData()

        //数据
        list.forEach {
            val pieValue = when (type) {
                BusinessConditionsGraphFragment.TableType.TOTAL -> it.total
                BusinessConditionsGraphFragment.TableType.MONTH -> it.months
            }
            // Entries whose value is zero get no slice, so the chart lists only nonzero accounts.
            if (pieValue.toDouble().equal(0.0)) return@forEach
            data.seriesData.add(GraphicsPieData(pieValue.toDouble(), it.aname, it.aTypeID))
        }

        //颜色
        getGraphicsRGB(list.size)?.let {
            it.forEach {
                data.color.add("rgb(${it[0]},${it[1]},${it[2]})")
            }
        }

        data.showAnimation = true

        return Gson().toJson(data)
    }

    private fun List<AtypeInfoEntity>.getTotal(): Double {
        var amount = 0.0
        forEach {
            // Sums the same field that getJson plots, so the title matches the chart's total for
            // the current type.
            amount = amount.add(when (type) {
                BusinessConditionsGraphFragment.TableType.TOTAL -> it.total
                BusinessConditionsGraphFragment.TableType.MONTH -> it.months
            }.toDouble())
        }
        return amount
    }

    //取指定层级、且ID以aTypeID开头的科目
    private fun getNodes(level: Int, aTypeID: String): List<AtypeInfoEntity> {
        val list = ArrayList<AtypeInfoEntity>()
        data.forEach {
            // The "^" anchor means the regex matches only IDs that start with aTypeID. For
            // example, level 2 with "00003" keeps entries whose `leveal` is 2 and whose ID begins
            // with "00003". aTypeID is inserted into the pattern as is.
            if (level == it.leveal && it.aTypeID.contains(Regex("^$aTypeID"))) {
                list.add(it)
            }
        }
        return list
    }

    private fun getProfit(type: BusinessConditionsGraphFragment.TableType) {
        data.forEach {
            // Only the entry whose ID equals DEFAULT_YEAR_PROFIT is used; if there is none,
            // yearProfit keeps its previous value.
            if (DEFAULT_YEAR_PROFIT != it.aTypeID) return@forEach
            yearProfit.value = when (type) {
                BusinessConditionsGraphFragment.TableType.TOTAL -> it.total.toDouble().keepDecimalWithRound(2).formatDouble()
                BusinessConditionsGraphFragment.TableType.MONTH -> it.months.toDouble().keepDecimalWithRound(2).formatDouble()
            }
            // Returns from getProfit itself, because forEach is inline, so the first match wins.
            return
        }
    }

    private fun getProfitTitle(type: BusinessConditionsGraphFragment.TableType) {
        when (type) {
            // MONTH shows an empty title until getData has succeeded once, because monthDate is set
            // only there.
            BusinessConditionsGraphFragment.TableType.MONTH -> profitTitle.value = monthDate
            BusinessConditionsGraphFragment.TableType.TOTAL -> profitTitle.value = DEFAULT_PROFIT_TITLE
        }
    }

}
