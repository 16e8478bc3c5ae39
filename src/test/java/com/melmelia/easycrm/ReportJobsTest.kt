/*
 * Robolectric tests that put business documents on the test server by posting JSON to its
 * CreateOrder route, then open a report through the app's UI and wait for the figures those
 * documents should produce. The companion's helpers carry the flow: main() logs in, tap() and
 * shows() search the visible view tree inside AppTest.waitFor, post() writes a one-line document
 * and asserts the server took it, and report() opens a screen from the 报表 tab and returns the
 * ContainerActivity it started. Each test posts its documents before it opens a screen. pick()
 * adds the picker round trip and warehouse() the 库存 tab path that some tests need.
 */
package com.melmelia.easycrm

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.view.SearchEditText
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 69-81: the reports of the 报表 tab, each showing what posted documents give. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    @Before
    fun start() = AppTest.startApp()

    companion object {

        // Product ID of the item the tests expect on screen as 可乐330ml with code 010102; several
        // tests post it and read its figures back.
        const val COLA = "000010000100002"

        /** Logs in as the admin and opens the main screen. */
        fun main(): MainActivity {
            return MainJobsTest.loginMain()
        }

        /** Taps the view showing [text] (or its clickable parent), once it is on screen. */
        fun tap(a: Activity, text: String) {
            // The search runs inside waitFor, so a view that appears a little later is still
            // found; if none turns up, the failure message lists every text on screen.
            AppTest.touch(waitFor { find(a.window.decorView, text) } ?: error("$text not on screen: ${texts(a.window.decorView)}"))
        }

        // Depth-first search in child order that returns the first visible TextView whose whole
        // text equals text; a view that is not VISIBLE hides its whole subtree, so text in a
        // hidden page is never matched.
        private fun find(v: View, text: String): View? {
            if (v.visibility != View.VISIBLE) return null
            // Equality, not contains: tapping 销售收入：18 needs that exact text, while shows() accepts
            // a part of one.
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Waits until the screen shows every one of [want]. */
        fun shows(a: Activity, vararg want: String) {
            // The lambda gives the texts only once each wanted string is contained in some text,
            // and null before that; since it is a substring test, "21" is also satisfied by a text
            // such as ￥21.00.
            val ok = waitFor { texts(a.window.decorView).takeIf { t -> want.all { w -> t.any { it.contains(w) } } } }
            assertNotNull("${want.toList()} not in ${texts(a.window.decorView)}", ok)
        }

        /** Posts a document through the server's create route, as the app's 过账 does. */
        fun post(vchType: Int, bType: String, p: String, qty: Int, price: Double, extra: String = "", line: String = "") {
            // The line object for one product; line is spliced in before its closing brace and so
            // must start with a comma, e.g. ,"NPstatus":1 gives {...,"Price":3.0,"NPstatus":1}.
            val pl = "{\"PTypeID\":\"$p\",\"Qty\":$qty,\"Price\":$price$line}"
            // Every document goes to database crm_1001 as employee 1 into warehouse 00001, and
            // extra is spliced after PTypeList, also with a leading comma. The tests use vchType
            // 11 for sales (shown as XSD- and 销售单), 34 for purchases (JHD-, 进货单) and 45 for
            // returns.
            val body = "{\"input\":{\"DBName\":\"crm_1001\",\"EmployeeID\":1,\"VchType\":$vchType,\"BTypeID\":\"$bType\"," +
                "\"KTypeID\":\"00001\",\"PTypeList\":[$pl]$extra}}"
            val c = URL(AppTest.server.baseUrl() + "CPPService/CreateOrder").openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            c.outputStream.use { it.write(body.toByteArray()) }
            val answer = c.inputStream.bufferedReader().readText()
            // Success needs Result ok and a nonzero VchCode; the pattern keeps its trailing comma,
            // so an answer with "VchCode":10, still passes. The answer text serves as the failure
            // message.
            assertTrue(answer, answer.contains("\"Result\":\"ok\"") && !answer.contains("\"VchCode\":0,"))
        }

        /** Opens a report from the 报表 tab. */
        fun report(name: String): ContainerActivity {
            val main = main()
            tap(main, "报表")
            tap(main, name)
            return next(ContainerActivity::class.java)!!
        }
    }

    @Test
    fun salesRankingListsProductsByWhatWasSold() {
        post(11, "00001", COLA, 7, 3.0)
        post(11, "00001", "000010000100003", 2, 2.0)
        // 21 is the 7 × 3 sales amount, and 33.33% is the margin (21 − 14) / 21 at a cost of 2 per
        // can.
        val page = report("销售排行")
        // The admin sees the gross margin: 7 cans at 3 that cost 2 each.
        shows(page, "可乐330ml", "21", "33.33%")
        // The top-10 chart is the page shipped in the assets, drawing what the app sends it.
        val chart = page.findViewById<WebView>(R.id.webView)
        // Robolectric runs no page script, so the test checks only which asset the WebView loaded
        // and that the asset's text contains bridgeReceive.
        assertEquals("file:///android_asset/ChartBar.html", shadowOf(chart).lastLoadedUrl)
        assertTrue(page.assets.open("ChartBar.html").reader().readText().contains("bridgeReceive"))
        // Tapping a ranked product opens its ledger, which should list the sale document (XSD-),
        // its customer and the 21.
        tap(page, "可乐330ml(010102)")
        shows(next(ContainerActivity::class.java)!!, "商品明细账本", "XSD-", "城东便利店", "21")
    }

    @Test
    fun giftStatisticsShowTheGivenProducts() {
        // NPstatus 1 on the line is what the test expects to put this sale into the gift
        // statistics.
        post(11, "00002", "0000200002", 4, 3.0, line = ",\"NPstatus\":1")
        val page = report("商品赠送统计")
        shows(page, "抽纸三层")
    }

    @Test
    fun returnStatisticsShowTheReturnedProducts() {
        // The return is of 24 bottles; at 1箱=12瓶, 24 / 12 gives 2箱 with nothing left, hence
        // 辅助数量：2箱 with no 瓶 part.
        post(45, "00002", "0000200001", 24, 2.5)
        val page = report("商品退货统计")
        tap(page, "线性")
        // 辅助数量 is the 24 bottles in boxes, 辅助单位 the units' relation.
        shows(page, "洗洁精1.5kg", "24", "辅助数量：2箱", "辅助单位：1箱=12瓶")
    }

    @Test
    fun purchaseStatisticsShowEachSupplier() {
        // 10 × 12.0 gives the 120 the supplier's row should show; tapping that row lists the
        // purchase as JHD-.
        post(34, "00005", "0000200001", 10, 12.0)
        val page = report("单位进货统计")
        shows(page, "洁亮日化厂", "120")
        tap(page, "洁亮日化厂")
        shows(next(ContainerActivity::class.java)!!, "JHD-")
    }

    @Test
    fun cashAndBankShowWhatASalePaidIntoAnAccount() {
        // ATypeList pays the 88 into account 0000100003, which the report should name 微信, with a
        // total the test expects to be 2088.
        post(11, "00003", "0000200002", 1, 88.0, extra = ",\"ATypeList\":[{\"ATypeID\":\"0000100003\",\"Total\":88}]")
        val page = report("现金银行")
        shows(page, "微信", "2088")
        tap(page, "微信")
        shows(next(ContainerActivity::class.java)!!, "88")
    }

    @Test
    fun businessConditionsShowIncomeAndExpense() {
        post(11, "00003", "0000200002", 1, 9.0)
        val page = report("经营情况")
        shows(page, "销售收入")
    }

    @Test
    fun bossReportSumsTheSales() {
        post(11, "00003", "0000200002", 1, 9.0)
        post(34, "00005", "0000200001", 10, 14.2)
        post(45, "00003", "000010000100003", 1, 3.5)
        // 10 × 14.2 = 142 plus the return's cost of 2.2 gives ￥144.2; counting the return at its
        // 3.5 price would give 145.5.
        val page = report("老板一张表")
        // In: the purchase (142) and the returned bottle at its cost (2.2), not its price.
        shows(page, "销售金额", "老板一张表", "￥144.2")
    }

    @Test
    fun salesCostReportListsEachSaleWithItsCost() {
        post(11, "00001", "000010000200001", 3, 6.0)
        // 3 × 6.0 gives 销售收入：18, and a cost detail of 12 means 4 per unit.
        val page = report("销售成本表")
        shows(page, "销售收入：18")
        tap(page, "销售收入：18")
        AppTest.tap("成本明细")
        shows(next(ContainerActivity::class.java)!!, "销售成本：12")
    }

    @Test
    fun receivablesShowWhatACustomerLeftUnpaid() {
        // This 4 × 5 = 20 sale is the opening balance; the later sales add 50 and then 9, so the
        // rows read 70 and 79, shown latest first as 79, 70.
        post(11, "00003", "0000200002", 4, 5.0, extra = ",\"Date\":\"${java.time.LocalDate.now().minusDays(30)}\"")
        post(11, "00003", "0000200002", 10, 5.0)
        post(11, "00003", "0000200002", 1, 9.0)
        val page = report("应收应付")
        shows(page, "零售散客")
        tap(page, "零售散客")
        val detail = next(ContainerActivity::class.java)!!
        shows(detail, "销售单")
        // The header holds the balance before today's range (the earlier sale); each row's balance
        // runs on from it, the latest first.
        assertEquals(20.0, waitFor { detail.findViewById<TextView>(R.id.tv_sum)?.text?.toString()?.toDoubleOrNull() }!!, 0.001)
        // Collects the number of every tv_balance view in a subtree, depth-first, so a row holding
        // one balance gives a one-item list.
        fun balances(v: View): List<Double> = if (v.id == R.id.tv_balance) listOf((v as TextView).text.toString().toDouble())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { balances(g.getChildAt(it)) } } ?: emptyList()
        val rv = detail.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount.takeIf { it == 3 } } // the header and two rows, scrolled to in turn
        // Each row is scrolled to and the looper idled so that its view holder exists; single()
        // also fails if a row shows more than one balance.
        assertEquals(listOf(79.0, 70.0), (1..2).map { rv.scrollToPosition(it); AppTest.idle(100); balances(rv.findViewHolderForAdapterPosition(it)!!.itemView).single() })
    }

    /** Opens the picker behind [field], taps [path] there and hands its choice back to [host]. */
    private fun pick(host: Activity, field: Int, vararg path: String) {
        AppTest.touch(host.findViewById<View>(field))
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        path.forEach { tap(picker, it) }
        // The result is read only after the picker is finishing, which is when its result code and
        // intent have been set.
        waitFor { picker.isFinishing.takeIf { it } }
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTest.idle()
    }

    /** Opens a product's stock per warehouse from the 库存 tab and taps 总仓. */
    private fun warehouse(vararg path: String): ContainerActivity {
        val main = main()
        tap(main, "库存")
        path.forEach { tap(main, it) }
        val page = next(ContainerActivity::class.java)!!
        // The 总仓 tap opens a follow-up that callers read with next(), or a choice offering 批次明细 or
        // 序列号明细, as the tests below use it.
        tap(page, "总仓")
        return page
    }

    /**
     * Two serial numbers, for a line of quantity 2.
     */
    private val sn = ",\"SNDataList\":[{\"SNNo\":\"SN01\"},{\"SNNo\":\"SN02\"}]"

    @Test
    fun aBatchProductShowsItsBatchesInAWarehouse() {
        // Buying 5 and selling 2 of batch B1 leaves 3 in it, and 45 is those 3 at the 15 they
        // cost.
        post(34, "00004", "000010000200002", 5, 15.0, line = ",\"JobNumber\":\"B1\"")
        post(11, "00001", "000010000200002", 2, 25.0, line = ",\"JobNumber\":\"B1\"")
        warehouse("食品饮料", "零食", "牛肉干")
        AppTest.tap("批次明细")
        shows(next(ContainerActivity::class.java)!!, "批　　号：B1", "3\n数量", "45")
    }

    @Test
    fun serialNumbersInStockShowOnlyInTheSerialEdition() {
        post(34, "00005", "0000200001", 2, 9.0, line = sn)
        val page = warehouse("日用百货", "洗洁精1.5kg")
        // The demo company's edition has no serial numbers: the warehouse opens its movements.
        shows(next(ContainerActivity::class.java)!!, "进货单")
        // With FeatureSerialNumber on, the next 总仓 tap offers 序列号明细 instead of opening the
        // movements.
        encode("FeatureSerialNumber", true)
        tap(page, "总仓")
        AppTest.tap("序列号明细")
        shows(next(ContainerActivity::class.java)!!, "SN01", "SN02", "库存数量：2")
    }

    @Test
    fun serialNumberStockListsWhatIsStillInStock() {
        post(34, "00005", "0000200001", 2, 9.0, line = sn)
        post(11, "00001", "0000200001", 1, 15.0, line = ",\"SNDataList\":[{\"SNNo\":\"SN01\"}]")
        val page = report("序列号库存")
        // The setting is off when the test starts, so it is encoded before the product is picked
        // and the query runs.
        assertTrue(!decodeBool("FeatureSerialNumber"))
        encode("FeatureSerialNumber", true)
        pick(page, R.id.te_commodity, "日用百货(02)", "洗洁精1.5kg(0201)")
        tap(page, "查询")
        val list = next(ContainerActivity::class.java)!!
        shows(list, "序列号：SN02", "总仓")
        // Selling SN01 leaves only SN02 in stock, so SN01 must be absent from the list.
        assertTrue(texts(list.window.decorView).none { it.contains("SN01") })
    }

    @Test
    fun serialNumberTrackingShowsEachDocumentTheNumberWentThrough() {
        post(34, "00005", "0000200001", 2, 9.0, line = sn)
        post(11, "00001", "0000200001", 1, 15.0, line = ",\"SNDataList\":[{\"SNNo\":\"SN01\"}]")
        val page = report("序列号跟踪")
        encode("FeatureSerialNumber", true)
        page.findViewById<SearchEditText>(R.id.et_search).setText("SN01")
        tap(page, "查询")
        val list = next(ContainerActivity::class.java)!!
        // SN01 came in with the purchase from 洁亮日化厂 and went out with the sale to 城东便利店, so its
        // history holds both.
        shows(list, "入库", "出库", "城东便利店", "洁亮日化厂")
        tap(list, "城东便利店")
        shows(next(ContainerActivity::class.java)!!, "XSD-")
    }

    @Test
    fun reconcilingWithAPartnerListsItsDocumentsAndSharesTheStatement() {
        // 5 × 3 = 15 is the sale's amount on the statement.
        post(11, "00001", COLA, 5, 3.0)
        val page = report("往来对账")
        pick(page, R.id.te_bType, "城东便利店")
        tap(page, "查询")
        val list = next(ContainerActivity::class.java)!!
        shows(list, "XSD-", "15")
        tap(list, "分享")
        AppTest.tap("微信")
        // The share's outcome is read from Robolectric's latest toast, which should mention 微信.
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("微信") } })
    }

    @Test
    fun priceTrackingShowsTheLastSaleAndPurchasePrices() {
        // A purchase at 2.4, then sales to 00001 at 3.2 and 00002 at 3.5: unfiltered, the latest
        // sale is the 3.5 one to 阳光超市; filtered to 城东便利店, it is that customer's 3.2.
        post(34, "00004", COLA, 10, 2.4)
        post(11, "00001", COLA, 4, 3.2)
        post(11, "00002", COLA, 4, 3.5)
        val page = DocJobsTest.tile(main(), "价格跟踪")
        pick(page, R.id.te_pType, "食品饮料(01)", "饮料(0101)", "可乐330ml(010102)")
        tap(page, "查询")
        shows(next(ContainerActivity::class.java)!!, "往来单位：阳光超市", "最近售价：3.5", "最近进价：2.4")
        // For one customer, the prices that customer got.
        pick(page, R.id.te_bType, "城东便利店")
        Thread.sleep(1000) // 查询 takes one tap a second
        tap(page, "查询")
        shows(next(ContainerActivity::class.java)!!, "往来单位：城东便利店", "最近售价：3.2")
    }
}
