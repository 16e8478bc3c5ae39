/*
 * Loads a boss summary report for the begin to end date range and exposes it as display strings
 * for the UI. fetchData sends the range to the network on the IO dispatcher, then fillView matches
 * each returned row by its trimmed label and writes a "￥"-prefixed amount into the matching
 * LiveData field. It also cuts the cash rows and bank rows out of the same list, using marker rows
 * as the limits. Set begin and end before calling fetchData or onRefresh.
 */
package com.melmelia.easycrm.ui.report.boss

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.BossTableInfo
import com.melmelia.easycrm.data.model.GetBossTableIn
import com.melmelia.easycrm.data.model.GetBossTableRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.today
import com.melmelia.easycrm.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BossOneReportVM : BaseViewModel() {

    /**
     * Written in fetchData's last block, so observers can reload the views built from cashData and
     * bankData.
     */
    val dataChange = MutableLiveData<Int>()

    /**
     * Both default to today and are read only when fetchData builds its request.
     */
    var begin: String = today
    var end: String = today

    /**
     * Each summary field starts at "0" and changes only when a row with its exact label arrives,
     * so a later response without that row keeps the earlier value.
     */
    val xsml = MutableLiveData("0") //销售毛利
    val xsje = MutableLiveData("0") //销售金额
    val xscb = MutableLiveData("0") //销售成本
    val xsyf = MutableLiveData("0") //销售运费
    val yh = MutableLiveData("0") //优惠
    val bqlrze = MutableLiveData("0") //本期利润总额
    val sr = MutableLiveData("0") //收入
    val zc = MutableLiveData("0") //支出
    val jhzje = MutableLiveData("0") //进货总金额
    val bqysje = MutableLiveData("0") //本期应收余额
    val bqyfje = MutableLiveData("0") //本期应付余额
    val bqzjze = MutableLiveData("0") //本期资金总额
    val bqxjhj = MutableLiveData("0") //本期现金合计
    val bqyhckhj = MutableLiveData("0") //本期银行存款合计
    val dqkcye = MutableLiveData("0") //当前库存余额
    val ckhj = MutableLiveData("0") //出库合计
    val rkhj = MutableLiveData("0") //入库合计
    val ye = MutableLiveData("0") //余额

    /**
     * fillView clears and refills these lists in place, so the list instances stay the same.
     */
    var cashData: ArrayList<BossTableInfo> = arrayListOf()
    var bankData: ArrayList<BossTableInfo> = arrayListOf()

    fun fetchData() {
        // The spinner is turned on here and turned off in launch's last block.
        refreshing.value = true
        launch({
            val rv = fetchData(GetBossTableIn(begin, end))
            fillView(rv)
        }, { toast(it.message) }, {
            dataChange.value = dataChange.value?.plus(1)
            refreshing.value = false
        })
    }

    private fun fillView(result: GetBossTableRv) {
        // Rows that receive this flag show amounts that depend on it; the other rows always pass
        // 1.
        val authority = if (result.authority) 1 else 0
        // If listData is null, the lists and every summary field keep their previous contents.
        result.listData?.let { listData ->
            cashData.clear()
            bankData.clear()
            cashData.addAll(assemblyCashData(listData))
            bankData.addAll(assemblyBankData(listData))
            // Labels that match no branch are ignored; if a label appears twice, the later row
            // wins.
            for (info in listData) {
                info.item = info.item.trim()
                when (info.item) {
                    "一.销售毛利" -> xsml.value = "￥${keepAuthAmount(info.total, authority)}"
                    "三.进货总金额" -> jhzje.value = "￥${keepAuthAmount(info.total, authority)}"
                    "四.本期应收余额" -> bqysje.value = "￥${keepAuthAmount(info.total, 1)}"
                    "本期现金合计" -> bqxjhj.value = "￥${keepAuthAmount(info.total, 1)}"
                    "六.本期资金总额" -> bqzjze.value = "￥${keepAuthAmount(info.total, 1)}"
                    "优惠" -> yh.value = "￥${keepAuthAmount(info.total, 1)}"
                    "余额" -> ye.value = "￥${keepAuthAmount(info.total, authority)}"
                    "支出" -> zc.value = "￥${keepAuthAmount(info.total, 1)}"
                    "收入" -> sr.value = "￥${keepAuthAmount(info.total, 1)}"
                    "五.本期应付余额" -> bqyfje.value = "￥${keepAuthAmount(info.total, 1)}"
                    "入库合计" -> rkhj.value = "￥${keepAuthAmount(info.total, authority)}"
                    "出库合计" -> ckhj.value = "￥${keepAuthAmount(info.total, authority)}"
                    "销售成本" -> xscb.value = "￥${keepAuthAmount(info.total, authority)}"
                    "销售运费" -> xsyf.value = "￥${keepAuthAmount(info.total, 1)}"
                    "销售金额" -> xsje.value = "￥${keepAuthAmount(info.total, 1)}"
                    "本期银行存款合计" -> bqyhckhj.value = "￥${keepAuthAmount(info.total, 1)}"
                    "二.本期利润总额" -> bqlrze.value = "￥${keepAuthAmount(info.total, 1)}"
                    "七.当前库存余额" -> dqkcye.value = "￥${keepAuthAmount(info.total, authority)}"
                }
            }
        }
    }


    /**
     * Collects the rows between "本期现金合计" and "本期银行存款合计", leaving out both markers. Example:
     * [本期现金合计, A, B, 本期银行存款合计, C] gives [A, B]. If the start marker is missing, the result is
     * empty.
     */
    private fun assemblyCashData(listData: List<BossTableInfo>): ArrayList<BossTableInfo> {
        val result: ArrayList<BossTableInfo> = arrayListOf()
        var isStart = false
        for (info in listData) {
            // Trims the row itself, so fillView's later matching sees the same trimmed label.
            info.item = info.item.trim()
            if (info.item == "本期银行存款合计") {
                break
            } else {
                if (isStart) {
                    result.add(info)
                }
            }
            // The flag is set after the add check, which keeps the start marker out of the result.
            if (info.item == "本期现金合计") {
                isStart = true
            }
        }
        return result
    }

    /**
     * Collects the rows between "本期银行存款合计" and "七.当前库存余额". With the example above, the result is
     * [C]. If the end marker is missing, it collects everything up to the end of the list.
     */
    private fun assemblyBankData(listData: List<BossTableInfo>): ArrayList<BossTableInfo> {
        val result = arrayListOf<BossTableInfo>()
        var isStart = false
        for (info in listData) {
            info.item = info.item.trim()
            if (info.item == "七.当前库存余额") {
                break
            } else {
                if (isStart) {
                    result.add(info)
                }
            }
            if (info.item == "本期银行存款合计") {
                isStart = true
            }
        }
        return result
    }

    fun onRefresh() {
        fetchData()
    }

    /**
     * Runs the request on the IO dispatcher, so the suspend call does not block the caller's
     * thread.
     */
    private suspend fun fetchData(request: GetBossTableIn): GetBossTableRv {
        return withContext(Dispatchers.IO) { network.fetchBossTableList(request) }
    }

}
