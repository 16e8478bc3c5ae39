/*
 * Exercises the main screen: its tabs, the home totals card, the home field and menu settings, the
 * batch expiry warning and the stock list. The companion object holds helpers that MyJobsTest also
 * imports. loginMain logs in as the stock admin and returns MainActivity. post sends a raw JSON
 * request straight to AppTest.server, so a test can change stored data the way another phone of
 * the company would. rowTexts flattens the texts of a RecyclerView's attached children. Settings
 * saved through HomeReportFieldAuth or encode before login shape what the screen shows, and tests
 * read them back afterwards.
 */
package com.melmelia.easycrm

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.server
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.ui.home.HomeFragment
import com.melmelia.easycrm.ui.home.HomeVM
import androidx.lifecycle.ViewModelProvider
import com.melmelia.easycrm.view.easyNavigation.EasyNavigationBar
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.ui.home.reportfield.HomeReportFieldAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Jobs 7-10, 63, 64: main screen tabs, home totals, home fields, menu grid, batch warning, stock list. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    @Before
    fun start() = AppTest.startApp()

    companion object {
        // Uses the same credentials as LoginJobsTest; the `!!` turns a failed login into an
        // immediate test failure instead of a null screen.
        fun loginMain(): MainActivity {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
            login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
            login.findViewById<EditText>(R.id.et_password).setText("123456")
            login.findViewById<CheckBox>(R.id.ivCheck).isChecked = true
            AppTest.touch(login.findViewById<View>(R.id.tv_login))
            return next(MainActivity::class.java)!!
        }

        /** A document posted straight to the server, as another phone of the company would. */
        fun post(route: String, input: String): String {
            // Skips the app's own network layer and calls the server's route directly, so the app
            // only learns of the change when it asks again.
            val c = URL(server.baseUrl() + route).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            // input is spliced after EmployeeID inside the "input" object. It must therefore be
            // one or more JSON members with no leading comma, such as "Page":0.
            c.outputStream.write("""{"input":{"DBName":"crm_1001","EmployeeID":1,$input}}""".toByteArray())
            return c.inputStream.readBytes().decodeToString()
        }

        // Only children the RecyclerView currently has attached are read, so rows scrolled out of
        // view never appear in the list.
        fun rowTexts(rv: RecyclerView): List<String> = (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) }
    }

    @Test
    fun theHomeCardShowsTotalsFromStoredDocumentsAndHidesAmounts() {
        encode("Home_Num", true)
        // Resets the card fields to their defaults, so the first text of the card is the figure
        // that the order below raises.
        HomeReportFieldAuth.saveHomeReportFieldList(HomeReportFieldAuth.defaultHomeReportFieldList)
        val main = loginMain()
        val card = main.findViewById<ViewGroup>(R.id.ll_report_field)
        // The card shows zeros until the first load answers; a pull while that load is out would be
        // finished by its answer before it asks the server again.
        val vm = ViewModelProvider(main.supportFragmentManager.fragments.first { it is HomeFragment })[HomeVM::class.java]
        // Waits until the view model reports no load in progress and the card shows "销售额". A
        // snapshot taken earlier could still hold the zeros shown before the first answer.
        val before = waitFor { texts(card).takeIf { vm.loading.value == false && "销售额" in it } } ?: error(texts(card).toString())
        // The first three quotes open a raw string and the fourth is a literal quote, so the
        // fragment starts with "VchType". The sale of 2 at 12.5 adds 25 to the total.
        post("CPPService/CreateOrder", """"VchType":11,"BTypeID":"00001","KTypeID":"00001",
            "PTypeList":[{"PTypeID":"000010000100001","Qty":2,"Price":12.5}]""")
        // Pulling the card down asks the server again.
        val srl = main.findViewById<SmartRefreshLayout>(R.id.srl)
        // Each round lets 500 ms pass and then asks autoRefresh, repeating until it returns true
        // and a refresh has actually started.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); srl.autoRefresh().takeIf { it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val after = waitFor { texts(card).takeIf { it != before } }!!
        // If before[0] was "100.0", the card must now read 125.0, since 2 × 12.5 = 25, allowing a
        // 0.001 rounding tolerance.
        assertEquals(before[0].toDouble() + 25, after[0].toDouble(), 0.001)
        AppTest.touch(main.findViewById<View>(R.id.tv_visible))
        // After tv_visible is touched, the amount that was just compared is masked as "****".
        assertEquals("****", texts(card)[0])
    }

    @Test
    fun eachTabOpensAndTheCentreButtonOpensDocumentEntry() {
        val main = loginMain()
        for (tab in listOf("库存", "报表", "我的", "首页")) {
            AppTest.tap(tab)
            // Each tab label maps to the start of a fragment class name. The check passes if any
            // visible fragment's simple name begins with it, and the tab label is the failure
            // message.
            assertTrue(tab, main.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.simpleName.startsWith(
                mapOf("库存" to "Stock", "报表" to "Report", "我的" to "My", "首页" to "Home")[tab]!!) })
        }
        // The navigation bar's custom centre view opens a ContainerActivity whose top fragment
        // must be CreateOrderFragment.
        AppTest.touch(main.findViewById<EasyNavigationBar>(R.id.navigationBar).customView)
        val create = next(ContainerActivity::class.java)!!
        assertEquals("CreateOrderFragment", create.supportFragmentManager.fragments.last().javaClass.simpleName)
    }

    @Test
    fun choosingTheHomeCardFieldsSavesThem() {
        HomeReportFieldAuth.saveHomeReportFieldList(HomeReportFieldAuth.defaultHomeReportFieldList)
        val main = loginMain()
        AppTest.touch(main.findViewById<View>(R.id.tv_field_setting))
        val page = next(ContainerActivity::class.java)!!
        val added = page.findViewById<RecyclerView>(R.id.rv1)
        // The default list has four fields. After the first is deleted and "库存数量" is added, the
        // list is the remaining three followed by "库存数量", which is the order asserted below.
        waitFor { added.childCount.takeIf { it == 4 } }
        AppTest.touch(added.getChildAt(0).findViewById<View>(R.id.iv_delete))
        // Lets the deletion reach rv2 before it is searched, so the row offering "库存数量" is
        // attached when the test looks for it.
        AppTest.idle()
        val more = page.findViewById<RecyclerView>(R.id.rv2)
        (0 until more.childCount).map { more.getChildAt(it) }
            .first { texts(it).contains("库存数量") }.findViewById<View>(R.id.iv_add).let { AppTest.touch(it) }
        AppTest.touch(page.findViewById<View>(R.id.ll_save))
        assertEquals(listOf("销量", "收款金额", "累计应收", "库存数量"),
            HomeReportFieldAuth.getHomeReportFieldList()!!.map { it.name })
    }

    @Test
    fun theMenuGridIsEditedSavedAndReset() {
        val main = loginMain()
        val grid = main.findViewById<RecyclerView>(R.id.rv_menu)
        // More than one row means the grid has loaded; this snapshot is also what the reset at the
        // end must bring back.
        val home = waitFor { rowTexts(grid).takeIf { it.size > 1 } }!!
        assertEquals("更多功能", home.last())
        AppTest.tap("更多功能")
        val page = next(ContainerActivity::class.java)!!
        AppTest.touch(page.findViewById<View>(R.id.tv_home_more_edit))
        val shown = page.findViewById<RecyclerView>(R.id.rv_home_more_show)
        AppTest.idle()
        val first = texts(shown.getChildAt(0))[0]
        // Touching the first shown item's iv_operation removes it from the home menus. Once saved,
        // it must sit in type list 1 or type list 2 instead.
        AppTest.touch(shown.getChildAt(0).findViewById<View>(R.id.iv_operation))
        AppTest.touch(page.findViewById<View>(R.id.tv_home_more_save))
        assertTrue(first !in HomeAuth().getHomeShowMenus().map { it.name })
        assertTrue(HomeAuth().getTypeList(1).any { it.name == first } || HomeAuth().getTypeList(2).any { it.name == first })

        // 恢复默认 sits in the edit mode's bottom bar.
        AppTest.touch(page.findViewById<View>(R.id.tv_home_more_edit))
        AppTest.touch(page.findViewById<View>(R.id.tv_home_more_reset))
        AppTest.tap("确定")
        // Compares against the grid captured at the start, so this passes only if the test began
        // from the default menus.
        assertEquals(home, HomeAuth().getHomeShowMenus().map { it.name })
    }

    @Test
    fun batchesNearExpiryPopUpOnHome() {
        // Stores a purchase (VchType 34) of batch B1 that expires three days from today, before
        // the app logs in and reads it.
        post("CPPService/CreateOrder", """"VchType":34,"BTypeID":"00004","KTypeID":"00001","PTypeList":[{"PTypeID":
            "000010000200002","Qty":5,"Price":20,"JobNumber":"B1","UsefulEndDate":"${LocalDate.now().plusDays(3)}"}]""")
        loginMain()
        // Switched on after the first login (a login under another phone clears it), then home opens again.
        encode("EnableBatchInfoWarning", true)
        // A second MainActivity is built because the flag is set only after the first one has
        // started.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        // Waits until the warning dialog lists "牛肉干"; error reports the dialog's actual texts if
        // it never does.
        waitFor { texts(dialog.window!!.decorView).takeIf { "牛肉干" in it.joinToString() } }
            ?: error(texts(dialog.window!!.decorView).toString())
    }

    @Test
    fun stockIsBrowsedByLevelSearchedAndSorted() {
        val main = loginMain()
        AppTest.tap("库存")
        val rv = main.findViewById<RecyclerView>(R.id.rv)
        waitFor { rowTexts(rv).takeIf { "食品饮料" in it } }!!
        AppTest.tap("食品饮料")
        // Opening a category replaces its row with its children, so "饮料" must show and "食品饮料" must
        // be gone before the test goes back with "上级".
        waitFor { rowTexts(rv).takeIf { "饮料" in it && "食品饮料" !in it } }!!
        AppTest.tap("上级")
        waitFor { rowTexts(rv).takeIf { "食品饮料" in it } }!!
        AppTest.touch(main.findViewById<View>(R.id.rl_sort))
        AppTest.tap("库存数量正序")
        // With "库存数量正序" chosen, "日用百货" must come first among the top-level rows.
        waitFor { rowTexts(rv).takeIf { it.firstOrNull() == "日用百货" } }!!
        (main.findViewById<ViewGroup>(R.id.et_search).getChildAt(1) as EditText).setText("可乐")
        // Lets 1.3 s of main-looper time pass before the filtered rows are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        waitFor { rowTexts(rv).takeIf { it.firstOrNull() == "可乐330ml" } }!!
    }

    @Test
    fun theStockListFieldsAreChosenAndSaved() {
        val main = loginMain()
        AppTest.tap("库存")
        AppTest.touch(main.findViewById<View>(R.id.tv_setting))
        val page = next(ContainerActivity::class.java)!!
        // Reads the stored barcode flag before tapping "条码", so the check works whichever way the
        // flag started.
        val was = decodeClassNotEmpty("StockInfo", CommodityFiled::class.java).barcode
        AppTest.tap("条码")
        AppTest.touch(page.findViewById<View>(R.id.tv_save))
        // The tap on "条码" followed by the save must store the opposite of the earlier value.
        assertEquals(!was, decodeClassNotEmpty("StockInfo", CommodityFiled::class.java).barcode)
    }
}
