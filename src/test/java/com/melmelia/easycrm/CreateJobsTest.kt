/*
 * Robolectric tests that drive the real screens by touch and check the results through the
 * server's stored balances and stock. Each test logs in, opens the entry screen from the
 * navigation bar, and fills headers through pick. pick touches a row, builds the started picker
 * activity, lets the test choose, and hands the picker's result back to the host as
 * onActivityResult. Quantities are read before posting and compared afterwards, with 0.001
 * tolerance for the doubles.
 */
package com.melmelia.easycrm

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.melmelia.easycrm.ui.create.bsd.CreateReportDamageOrderFragment
import com.melmelia.easycrm.ui.create.disassembly.CreateDisassemblyPTypeListFragment
import com.melmelia.easycrm.databinding.FooterDisassemblyCreateBinding
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.hmsscankit.RemoteView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.server
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.view.easyNavigation.EasyNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 11-40: entering documents from the centre + button. */
@RunWith(RobolectricTestRunner::class)
class CreateJobsTest {

    /**
     * Before each test, startApp calls server.reset() and clears the event bus, the snackbar queue
     * and MMKV, so the balances read at a test's start do not carry another test's postings.
     */
    @Before
    fun start() = AppTest.startApp()

    /** Logs in as the admin and taps the centre + button: the entry screen on 销售单. */
    internal fun openCreate(): ContainerActivity {
        val main = MainJobsTest.loginMain()
        // The nav bar's custom view is the centre + button. next skips any earlier started
        // activities that are not a ContainerActivity.
        AppTest.touch(main.findViewById<EasyNavigationBar>(R.id.navigationBar).customView)
        return next(ContainerActivity::class.java)!!.also { AppTest.idle() }
    }

    /** A finger on the visible view showing [text] (lists scroll to find it). */
    internal fun tapText(a: Activity, text: String) {
        // Each polling round either finds a visible TextView whose text equals the given text
        // exactly, or walks the whole tree and scrolls every visible RecyclerView down 200 px.
        // That predicate always returns false, so the walk never stops early, and the next round
        // looks again after the lists have moved.
        val v = waitFor {
            find(a.window.decorView) { it is TextView && it.text.toString() == text }
                ?: null.also { find(a.window.decorView) { it is RecyclerView && it.scrollBy(0, 200) == Unit && false } }
        }
            ?: error("$text not on screen: ${AppTest.texts(a.window.decorView)}")
        AppTest.touch(v)
    }

    /**
     * A depth-first search that visits the parent before its children, in child order, and skips
     * INVISIBLE and GONE subtrees. It returns the first match, whereas AppTest.tap searches from
     * the last child.
     */
    internal fun find(v: View, f: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (f(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), f)?.let { return it }
        return null
    }

    /** Taps [id] on [host], lets [choose] work in the picker it opens, and hands the picker's result back. */
    internal fun pick(host: Activity, id: Int, choose: (ContainerActivity) -> Unit) = pick(host, { host.findViewById<View>(id) }, choose)

    internal fun pick(host: Activity, row: () -> View?, choose: (ContainerActivity) -> Unit) {
        // The row can appear late, so it is polled for up to 5 s. The touch must be what starts
        // the picker, because the next started activity is taken whatever its class.
        AppTest.touch(waitFor(5000, row) ?: error("no row: ${AppTest.texts(host.window.decorView)}"))
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        // setup() runs the picker through create, start and resume, so its list is ready for
        // choose.
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        AppTest.idle()
        choose(picker)
        waitFor { picker.isFinishing.takeIf { it } }
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are given to the host by hand.
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTest.idle()
    }

    /**
     * Goes through AppTest.touch, so the view is scrolled into view and hit at its centre like a
     * finger, and it has to be on screen.
     */
    internal fun click(a: Activity, id: Int) = AppTest.touch(a.findViewById<View>(id))

    /** A stored field of a partner or account of the demo company. */
    internal fun stored(id: String, field: String) = server.record("crm_1001", id)!!.get(field).asDouble
    internal fun stock(p: String, k: String) = server.stockQty("crm_1001", p, k)

    /** Opens the 其它 tab's [type] on a new entry screen. */
    private fun openOther(type: String): ContainerActivity {
        val create = openCreate()
        // Idling after each tap lets the tab's page and its type list appear before the next
        // lookup.
        tapText(create, "其它")
        AppTest.idle()
        tapText(create, type)
        AppTest.idle()
        return create
    }

    /** Taps the product scan button and scans [code] (the water) once. */
    internal fun scanWater(a: Activity, code: String = "6901234500011") = pick(a, R.id.ll_scan) {
        // deliver is retried until it returns true. A camera that never takes the code fails this
        // assertion instead of hanging.
        assertTrue("camera not scanning", waitFor { RemoteView.deliver(code).takeIf { d -> d } } == true)
        // Gives the picker 2.5 s to handle the scan before checking whether it closed by itself.
        AppTest.idle(2500)
        if (!it.isFinishing) click(it, R.id.tv_sure) // a scan that only reads a code returns at once
    }

    /** Scrolls the document's lists to their footers (handler, date, account) till [row] shows. */
    internal fun toEnd(a: Activity, row: Int = R.id.te_emp) {
        // Collects every RecyclerView in the tree, visible or not, parents before their children.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        waitFor {
            a.findViewById<View>(row) ?: null.also {
                // Each round scrolls every list to its last item, which is where the footer rows
                // are. idleFor advances the looper clock so layout runs before the id is looked up
                // again.
                lists(a.window.decorView).forEach { it.adapter?.run { it.scrollToPosition(itemCount - 1) } }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lets the lists lay out
            }
        }
    }

    /**
     * The product id passed to stock(). It does not go through the scanner.
     */
    internal val water = "000010000100001"

    /**
     * On the entry screen's [type] (a tab or type name), picks [partner] and 总仓, scans the water
     * once, picks the handler and taps [save]: the result page that opens.
     */
    internal fun enter(create: Activity, type: String, partner: String, save: Int = R.id.tvGZ): ContainerActivity {
        fill(create, type, partner)
        click(create, save)
        return next(ContainerActivity::class.java)!!
    }

    internal fun fill(create: Activity, type: String, partner: String, kType: String = "总仓") {
        // The type is tapped first because the header rows belong to that type's page. toEnd comes
        // before the handler pick because te_emp is in the list's footer.
        tapText(create, type)
        AppTest.idle()
        pick(create, R.id.tvCustomer) { tapText(it, partner) }
        pick(create, R.id.tvKType) { tapText(it, kType) }
        scanWater(create)
        toEnd(create)
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
    }

    @Test
    fun aSalesOrderFromThePlusButtonIsPostedAndMovesStockAndTheCustomersBalance() {
        // Both values are read before posting. The posted sale should take one unit off the stock
        // and add 2 to ARTotal.
        val (before, ar) = stock(water, "00001") to stored("00001", "ARTotal")
        val result = enter(openCreate(), "销售单", "城东便利店")
        // Polls up to 5 s for 单据过账成功 among the visible texts. The failure message is the list of
        // texts on screen at the moment the assertion runs.
        assertNotNull(AppTest.texts(result.window.decorView).toString(), waitFor { AppTest.texts(result.window.decorView).takeIf { "单据过账成功" in it } })
        assertEquals(before - 1, stock(water, "00001"), 0.001)
        assertEquals(ar + 2, stored("00001", "ARTotal"), 0.001)
    }

    @Test
    fun aPurchaseOrderBringsStockInAndOwesTheSupplier() {
        val (before, ap) = stock(water, "00001") to stored("00004", "APTotal")
        enter(openCreate(), "进货", "华南食品批发公司")
        assertEquals(before + 1, stock(water, "00001"), 0.001)
        // Only the direction of the change is checked, not the amount owed.
        assertTrue(stored("00004", "APTotal") > ap)
    }

    @Test
    fun aSalesReturnTakesTheGoodsBackAndLowersTheCustomersBalance() {
        val (before, ar) = stock(water, "00001") to stored("00002", "ARTotal")
        enter(openCreate(), "销售退货单", "阳光超市")
        assertEquals(before + 1, stock(water, "00001"), 0.001)
        assertTrue(stored("00002", "ARTotal") < ar)
    }

    @Test
    fun aPurchaseReturnSendsTheGoodsBackToTheSupplier() {
        val before = stock(water, "00001")
        val create = openCreate()
        // 进货 is tapped first so that 进货退货单 appears under it before enter taps that type.
        tapText(create, "进货")
        AppTest.idle()
        enter(create, "进货退货单", "华南食品批发公司")
        assertEquals(before - 1, stock(water, "00001"), 0.001)
    }


    /** Types [text] into the field of the row labelled [label]. */
    internal fun typeBeside(a: Activity, label: String, text: String) {
        // Climbs from the label to the nearest ancestor that holds an EditText and fills the first
        // EditText under it. If none does, the climb fails when a parent is not a View.
        var v: View = waitFor { find(a.window.decorView) { it is TextView && it.text.toString() == label } }!!
        while (find(v) { it is EditText } == null) v = v.parent as View
        (find(v) { it is EditText } as EditText).setText(text)
    }

    @Test
    fun aReceiptIntoCashLowersTheCustomersBalance() {
        // The 30 typed beside 现金 should lower ARTotal by 30 and raise that account's Total by 30.
        val (ar, cash) = stored("00002", "ARTotal") to stored("0000100001", "Total")
        val create = openCreate()
        tapText(create, "收款单")
        AppTest.idle()
        pick(create, R.id.te_custom) { tapText(it, "阳光超市") }
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        pick(create, R.id.tv_select_account) {
            typeBeside(it, "现金", "30")
            click(it, R.id.tv_finish)
        }
        // There is no result page to wait on here, so next waits for the ContainerActivity that
        // posting starts.
        click(create, R.id.tv_gz)
        val result = next(ContainerActivity::class.java)!!
        assertNotNull(waitFor { AppTest.texts(result.window.decorView).takeIf { "单据过账成功" in it } })
        assertEquals(ar - 30, stored("00002", "ARTotal"), 0.001)
        assertEquals(cash + 30, stored("0000100001", "Total"), 0.001)
    }

    @Test
    fun aPaymentToASupplierFromTheBankLowersWhatIsOwed() {
        val (ap, bank) = stored("00005", "APTotal") to stored("0000100002", "Total")
        val create = openCreate()
        tapText(create, "进货")
        AppTest.idle()
        tapText(create, "付款单")
        AppTest.idle()
        pick(create, R.id.te_custom) { tapText(it, "洁亮日化厂") }
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        pick(create, R.id.tv_select_account) {
            typeBeside(it, "银行存款", "40")
            click(it, R.id.tv_finish)
        }
        click(create, R.id.tv_gz)
        // The test idles for a fixed 1.5 s and then reads the server directly, so a slower post
        // would show up as a wrong balance.
        AppTest.idle(1500)
        assertEquals(ap - 40, stored("00005", "APTotal"), 0.001)
        assertEquals(bank - 40, stored("0000100002", "Total"), 0.001)
    }

    @Test
    fun aGeneralExpensePaysRentFromCash() {
        val cash = stored("0000100001", "Total")
        val create = openCreate()
        tapText(create, "其它")
        AppTest.idle()
        tapText(create, "一般费用单")
        AppTest.idle()
        pick(create, R.id.te_cost_custom) { tapText(it, "城东便利店") }
        pick(create, R.id.tv_cost_select) {
            tapText(it, "房租")
            click(it, R.id.tv_sure)
        }
        // The amount goes on the entry screen, in the row for the cost item just picked. The
        // account total below is set to the same 100.
        typeBeside(create, "房租", "100")
        toEnd(create)
        pick(create, R.id.te_account_title) { tapText(it, "现金") }
        (find(create.findViewById(R.id.te_account_total)) { it is EditText } as EditText).setText("100")
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(cash - 100, stored("0000100001", "Total"), 0.001)
    }

    @Test
    fun otherIncomeIsReceivedIntoCash() {
        val cash = stored("0000100001", "Total")
        val create = openOther("其它收入单")
        // Same flow as the general expense, but the chosen account's Total should rise by the 60
        // entered.
        pick(create, R.id.te_cost_custom) { tapText(it, "城东便利店") }
        pick(create, R.id.tv_cost_select) {
            tapText(it, "其他收入")
            click(it, R.id.tv_sure)
        }
        typeBeside(create, "其他收入", "60")
        toEnd(create)
        pick(create, R.id.te_account_title) { tapText(it, "现金") }
        (find(create.findViewById(R.id.te_account_total)) { it is EditText } as EditText).setText("60")
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(cash + 60, stored("0000100001", "Total"), 0.001)
    }

    @Test
    fun aTransferMovesStockBetweenWarehouses() {
        // One scanned bottle should leave 00001 and arrive in 00002, keeping the total stock the
        // same.
        val (main, shop) = stock(water, "00001") to stock(water, "00002")
        val create = openOther("同价调拨单")
        pick(create, R.id.te_out_tjdb_warehouse) { tapText(it, "总仓") }
        pick(create, R.id.te_in_tjdb_warehouse) { tapText(it, "门店仓") }
        scanWater(create)
        toEnd(create)
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(main - 1, stock(water, "00001"), 0.001)
        assertEquals(shop + 1, stock(water, "00002"), 0.001)
    }

    /** Posts one bottle of water to 城东便利店 from 总仓 on the 其它 tab's [type]: how 总仓's water stock changed. */
    private fun otherStockDoc(type: String): Double {
        // Returns the change in stock, so outbound gives -1.0 and inbound gives 1.0.
        val before = stock(water, "00001")
        val create = openOther(type)
        pick(create, R.id.te_custom_create) { tapText(it, "城东便利店") }
        pick(create, R.id.te_warehouse_create) { tapText(it, "总仓") }
        scanWater(create)
        toEnd(create)
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        return stock(water, "00001") - before
    }

    @Test
    fun otherOutboundTakesStockOut() = assertEquals(-1.0, otherStockDoc("其它出库单"), 0.001)


    @Test
    fun theSaleHeaderIsFilledThroughThePickers() {
        val create = openCreate()
        fill(create, "销售单", "阳光超市")
        pick(create, R.id.te_account_title) { tapText(it, "现金") }
        // Only checks that the picked names are visible somewhere on the screen. Their order and
        // rows are not checked.
        assertTrue(AppTest.texts(create.window.decorView).containsAll(listOf("阳光超市", "总仓", "张老板", "现金")))
    }

    @Test
    fun aReceiptWithoutACustomerIsRefused() {
        val create = openCreate()
        tapText(create, "收款单")
        AppTest.idle()
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        pick(create, R.id.tv_select_account) { // 过账 is enabled once an account is listed
            typeBeside(it, "现金", "30")
            click(it, R.id.tv_finish)
        }
        click(create, R.id.tv_gz)
        // waitFor returns the latest toast text, which is null until a toast appears, so the test
        // waits for the first toast to show.
        assertEquals("请填写客户", waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun theResultPageOpensTheSavedDraftsDetail() {
        // tvDraft saves a draft instead of posting. Its result page is still a ContainerActivity.
        val result = enter(openCreate(), "销售单", "城东便利店", R.id.tvDraft)
        click(result, R.id.tv_finish)
        val detail = next(ContainerActivity::class.java)!!
        // A fixed second gives the detail screen time to load before its texts are read.
        AppTest.idle(1000)
        assertTrue(AppTest.texts(detail.window.decorView).toString(), AppTest.texts(detail.window.decorView).contains("城东便利店"))
    }

    @Test
    fun postingBeyondStockListsTheShortProductAndGoesOnWhenConfirmed() {
        val create = openCreate()
        // Uses 东区分仓 as the warehouse, so posting the bottle opens the shortage dialog instead of
        // posting at once.
        fill(create, "销售单", "城东便利店", "东区分仓")
        click(create, R.id.tvGZ)
        val dialog = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lets the list lay out
            ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && AppTest.texts(d.window!!.decorView).any { it.contains("矿泉水550ml") } }
        }!!
        // Confirming in the dialog should open the result page and apply the post. The check on
        // stock id 00003 expects exactly -1.0.
        AppTest.touch(dialog.findViewById<View>(R.id.tv_sure))
        assertNotNull(next(ContainerActivity::class.java))
        assertEquals(-1.0, stock(water, "00003"), 0.001)
    }

    private fun fragments(a: Activity): List<Fragment> {
        // Collects all fragments, with each parent before its children, so fragments nested in
        // child managers are found too.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((a as FragmentActivity).supportFragmentManager)
    }

    /** On the 其它 tab's [type]: [kType], [code] scanned once, the handler (row [emp], if any), then [save]. */
    private fun stockDoc(type: String, save: Int, kType: String = "总仓", code: String = "6901234500011", emp: Int? = R.id.tvEType) {
        val create = openOther(type)
        pick(create, R.id.tvWareHouseKType) { tapText(it, kType) }
        scanWater(create, code)
        // A null emp skips both the scroll and the handler pick, as the 盘点单 case below does.
        if (emp != null) toEnd(create, emp)
        // the damage report's footer row, also when its list has not laid it out
        if (emp != null) pick(create, { create.findViewById(emp) ?: fragments(create).firstNotNullOfOrNull { (it as? CreateReportDamageOrderFragment)?.footView?.tvEType } }) { tapText(it, "张老板") }
        // save differs per type, because each screen names its post button by its own id.
        click(create, save)
        AppTest.idle(1500)
    }

    @Test
    fun aDamageReportTakesTheBrokenBottleOutOfStock() {
        val before = stock(water, "00001")
        stockDoc("报损单", R.id.tvGz)
        assertEquals(before - 1, stock(water, "00001"), 0.001)
    }

    @Test
    fun anOverflowReportAddsTheFoundBottleToStock() {
        val before = stock(water, "00001")
        stockDoc("报溢单", R.id.tv_gz)
        assertEquals(before + 1, stock(water, "00001"), 0.001)
    }

    @Test
    fun aStockCountSetsStockToTheCountedQuantity() {
        // One count scanned into 门店仓, with no handler and a save through tv_sure. Stock should
        // then equal the count of 1.0 rather than change by one.
        stockDoc("盘点单", R.id.tv_sure, "门店仓", "6901234500035", null)
        val result = next(ContainerActivity::class.java)!!
        assertNotNull(waitFor { AppTest.texts(result.window.decorView).takeIf { "单据过账成功" in it } })
        assertEquals(1.0, stock("000010000100002", "00002"), 0.001)
    }

    @Test
    fun aDisassemblyTakesTheWaterOutAndPutsTheColaIn() {
        val cola = "000010000100002"
        val (w, c) = stock(water, "00001") to stock(cola, "00001")
        val create = openOther("商品拆装单")
        // The same warehouse on both sides, so only the products differ. The second scan goes into
        // the 入库商品 list, because its tab is tapped before it.
        pick(create, R.id.tvKTypeOut) { tapText(it, "总仓") }
        pick(create, R.id.tvKTypeIn) { tapText(it, "总仓") }
        scanWater(create)
        tapText(create, "入库商品")
        AppTest.idle()
        scanWater(create, "6901234500035")
        // the handler row of the in-list's footer, once the in-list is scrolled to it
        val page = fragments(create).filterIsInstance<CreateDisassemblyPTypeListFragment>().first { it.arguments?.getInt("PTYPE_DISASSEMBLY_TYPE") == 1 }
        // Reads the field behind the Kotlin by lazy property footerBinding. Taking .value builds
        // the footer binding if the page has not built it yet.
        val footer = page.javaClass.getDeclaredField("footerBinding\$delegate").apply { isAccessible = true }.get(page) as Lazy<*>
        val emp = (footer.value as FooterDisassemblyCreateBinding).teEmp
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        // The row counts as found only once it is attached to a window. Until then, each round
        // scrolls the in-list to its end and advances the clock 100 ms.
        pick(create, { emp.takeIf { it.isAttachedToWindow } ?: null.also {
            list.adapter?.run { list.scrollToPosition(itemCount - 1) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } }) { tapText(it, "张老板") }
        click(create, R.id.tvGZ)
        AppTest.idle(1500)
        // The disassembly should take one water out and put one cola into the same warehouse.
        assertEquals(w - 1, stock(water, "00001"), 0.001)
        assertEquals(c + 1, stock(cola, "00001"), 0.001)
    }

    @Test
    fun aSuspendedSaleIsOfferedBackWhenTheSaleScreenOpensAgain() {
        val create = openCreate()
        pick(create, R.id.tvCustomer) { tapText(it, "城东便利店") }
        pick(create, R.id.tvKType) { tapText(it, "总仓") }
        scanWater(create)
        // The sale is suspended with no handler picked, and the screen is finished before
        // reopening it.
        click(create, R.id.tv_suspend)
        assertEquals("挂单成功", waitFor { ShadowToast.getTextOfLatestToast() })
        create.finish()
        val again = openCreate()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        // The positive button restores the suspended sale, so the scanned product is back in the
        // list.
        AppTest.touch(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        AppTest.idle()
        assertTrue(AppTest.texts(again.window.decorView).contains("矿泉水550ml"))
    }

    @Test
    fun aCashExpensePaysTheElectricityBillFromCash() {
        val cash = stored("0000100001", "Total")
        // No partner or account is picked, yet the 80 should still come out of the cash account.
        val create = openOther("现金费用单")
        pick(create, R.id.tv_cost_select) {
            tapText(it, "水电费")
            click(it, R.id.tv_sure)
        }
        typeBeside(create, "水电费", "80")
        toEnd(create)
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(cash - 80, stored("0000100001", "Total"), 0.001)
    }

    @Test
    fun otherInboundBringsStockIn() = assertEquals(1.0, otherStockDoc("其它入库单"), 0.001)

    @Test
    fun aStockCountAsksForTheWarehouseBeforeScanning() {
        val create = openOther("盘点单")
        // With no warehouse picked, tapping scan only shows the toast.
        AppTest.touch(waitFor { create.findViewById<View>(R.id.ll_scan) }!!)
        assertEquals("请先选择仓库", waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** Every type total the 盘点单 shows once a second product is scanned counts both rows. */
    @Test
    fun aStockCountTotalsCoverTheRowsAlreadyListedWhenAnotherProductIsScanned() {
        val create = openOther("盘点单")
        pick(create, R.id.tvWareHouseKType) { tapText(it, "门店仓") }
        scanWater(create)
        val shown = ArrayList<String>()
        // Records every text the total takes during the second scan. If the text never changed,
        // the set is empty and the assertion fails. A single passing value such as an old total
        // for one product would also fail it.
        create.findViewById<TextView>(R.id.tv_type_total).doAfterTextChanged { shown.add(it.toString()) }
        scanWater(create, "6901234500035")
        assertEquals(setOf("共 2 种商品"), shown.toSet())
    }
}
