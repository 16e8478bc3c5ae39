/*
 * Defines the fixed catalogue of home-page report fields and keeps the user's chosen subset in
 * MMKV. Each field pairs a numeric id with a display name. getHomeReportFieldList reads the stored
 * string back through Gson, and saveHomeReportFieldList stores a list under the same key through
 * encode. The init block seeds the four defaults the first time the object is used, if nothing is
 * stored yet.
 */
package com.melmelia.easycrm.ui.home.reportfield

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.util.encode
import com.tencent.mmkv.MMKV

/**
 * desc   : 首页报表项目
 */

object HomeReportFieldAuth {
    // 销售额
    const val SALES_AMOUNT = 2000

    // 销量
    const val SALES = 2001

    // 收款金额
    const val AMOUNT_RECEIVED = 2002

    // 累计应收
    const val ACCUMULATIVE_AMOUNT = 2003

    // 进货数量
    const val PURCHASE_QUANTITY = 2005

    // 进货金额
    const val PURCHASE_AMOUNT = 2006

    // 毛利
    const val GROSS_PROFIT = 2007

    // 毛利率
    const val GROSS_MARGIN = 2008

    // 库存数量
    const val INVENTORY_QUANTITY = 2009

    // 库存金额
    const val INVENTORY_AMOUNT = 2010

    // 缓存key
    private const val HOME_REPORT_FIELD = "HOME_REPORT_FIELD"

    /**
     * As a data class, equality compares id and name, so objects decoded from storage match the
     * constant instances below in contains, remove and filterNot calls.
     */
    data class HomeReportField(
        val id: Int,
        val name: String
    )

    private val salesAmountField = HomeReportField(SALES_AMOUNT, "销售额")
    private val salesField = HomeReportField(SALES, "销量")
    private val amountReceivedField = HomeReportField(AMOUNT_RECEIVED, "收款金额")
    private val accumulativeAmountField = HomeReportField(ACCUMULATIVE_AMOUNT, "累计应收")
    private val purchaseQuantityField = HomeReportField(PURCHASE_QUANTITY, "进货数量")
    private val purchaseAmountField = HomeReportField(PURCHASE_AMOUNT, "进货金额")
    private val grossProfitField = HomeReportField(GROSS_PROFIT, "毛利")
    private val grossMarginField = HomeReportField(GROSS_MARGIN, "毛利率")
    private val inventoryQuantityField = HomeReportField(INVENTORY_QUANTITY, "库存数量")
    private val inventoryAmountField = HomeReportField(INVENTORY_AMOUNT, "库存金额")

    /**
     * 全部的首页报表字段列表
     */
    val allHomeReportFieldList: List<HomeReportField> =
        listOf(
            salesAmountField,
            salesField,
            amountReceivedField,
            accumulativeAmountField,
            purchaseQuantityField,
            purchaseAmountField,
            grossProfitField,
            grossMarginField,
            inventoryQuantityField,
            inventoryAmountField
        )

    /**
     * 默认的4个首页报表项目
     */
    val defaultHomeReportFieldList: List<HomeReportField>
        get() = listOf(
            salesAmountField,
            salesField,
            amountReceivedField,
            accumulativeAmountField
        )

    /**
     * 保存缓存信息
     */
    fun saveHomeReportFieldList(list: List<HomeReportField>) {
        // Stores the list under HOME_REPORT_FIELD, the same key getHomeReportFieldList reads.
        encode(HOME_REPORT_FIELD, list)
    }

    fun getHomeReportFieldList(): List<HomeReportField>? {
        // The TypeToken keeps the generic element type, so Gson builds HomeReportField objects
        // instead of untyped maps.
        val type = object : TypeToken<List<HomeReportField>?>() {}.type
        val string = MMKV.defaultMMKV().decodeString(HOME_REPORT_FIELD)
        // A missing or empty stored string returns null, which the init block takes to mean
        // nothing has been saved yet.
        if (string.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(string, type)
    }

    /**
     * Runs once when the object is first accessed; if there is no stored list, it saves the
     * defaults so that later reads return them.
     */
    init {
        if (getHomeReportFieldList() == null) {
            saveHomeReportFieldList(defaultHomeReportFieldList)
        }
    }

}
