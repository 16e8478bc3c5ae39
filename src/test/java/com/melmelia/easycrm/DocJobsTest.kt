/*
 * Drives the app's document screens end to end under Robolectric. Each test first stores a
 * document through the server's create route with call, then logs in through main and opens a
 * list, either the 我的 history rows or a home tile. It then opens the row showing the document's
 * number and acts on its detail screen. Outcomes are checked on screen through texts and waitFor,
 * and on the server by calling its query routes again. start resets the app and the event bus
 * before every test, and the companion's helpers are shared with other test classes.
 */
package com.melmelia.easycrm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 41-54: document lists and details. Documents are stored through the server's create route. */
@RunWith(RobolectricTestRunner::class)
class DocJobsTest {

    /**
     * The bus is dropped after startApp, so the first EventBus.getDefault call after this point,
     * in this test's own screens, builds the new instance.
     */
    @Before
    fun start() { AppTest.startApp(); freshBus() }

    /**
     * Kept in a companion so other tests can reach these helpers, as EntryJobsTest does with
     * DocJobsTest.call.
     */
    companion object {
        /** Screens of earlier tests are never stopped: give each test its own event bus. */
        fun freshBus() = org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

        /**
         * Posts a body of the form {"input": {...}} to CPPService/<route> on the test server and
         * parses the reply as a JSON object. DBName and EmployeeID are the right operand of +, so
         * they replace any values the caller passes under those keys. A reply that is not a JSON
         * object makes asJsonObject throw.
         */
        fun call(route: String, input: Map<String, Any?>): JsonObject {
            val c = URL(AppTest.server.baseUrl() + "CPPService/" + route).openConnection() as HttpURLConnection
            // With doOutput set, HttpURLConnection sends the request as a POST once the body
            // stream is opened.
            c.doOutput = true
            val all = input + mapOf("DBName" to "crm_1001", "EmployeeID" to 1)
            // use closes the output stream, which ends the request body before the reply is read.
            c.outputStream.use { it.write(Gson().toJson(mapOf("input" to all)).toByteArray()) }
            // Reading inputStream waits for the response, and an HTTP error status makes it throw
            // instead of returning the body.
            return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        }

        /** A sale of [qty] bottles of water from 总仓 to 城东便利店, with [gift] cans of cola given. */
        fun sale(draft: Int, summary: String, qty: Int = 2, type: Int = 11, gift: Int = 0) = call("CreateOrder", mapOf(
            "VchType" to type, "Draft" to draft, "BTypeID" to "00001", "KTypeID" to "00001", "Summary" to summary,
            "PTypeList" to listOf(mapOf("PTypeID" to "000010000100001", "Qty" to qty, "Price" to 2.5, "Unit" to 0)) +
                (if (gift > 0) listOf(mapOf("PTypeID" to "000010000100002", "Qty" to gift, "Price" to 0, "Unit" to 0, "NPstatus" to 1)) else emptyList())))

        /** The number of the document a create route answered for. */
        fun JsonObject.number(): String = call("GetOrderDetail", mapOf("VchCode" to get("VchCode").asInt)).get("Number").asString

        /**
         * Reads the stock of the first row the name filter matches in warehouse 00001. Tests read
         * it before and after an action, for example 20 before a posted sale of 3 and 17 after it.
         * ListData[0] throws if nothing matches.
         */
        fun water(): Double = call("GetStockInfo", mapOf("KTypeID" to "00001", "FilterNameOrCode" to "矿泉水", "StockType" to 1))
            .getAsJsonArray("ListData")[0].asJsonObject["Qty"].asDouble

        /**
         * Logs in through the real login screen and returns the main activity that login starts.
         * The !! fails the test at this point if next yields null.
         */
        fun main(): MainActivity {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
            login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
            login.findViewById<EditText>(R.id.et_password).setText("123456")
            login.findViewById<android.widget.CheckBox>(R.id.ivCheck).isChecked = true
            AppTest.touch(login.findViewById<View>(R.id.tv_login))
            return next(MainActivity::class.java)!!
        }

        /** A finger on the view showing [text] under [root]. */
        fun tap(root: View, text: String) {
            // Depth-first search that skips invisible subtrees and compares each TextView's text
            // with ASCII and full-width spaces removed, so a label laid out as "我 的" matches "我的".
            // The first match in child order wins.
            fun find(v: View): View? {
                if (v.visibility != View.VISIBLE) return null
                if (v is TextView && v.text.toString().replace(" ", "").replace("　", "") == text) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            // If waitFor ends with null, the error lists every text under root, showing what was
            // on screen instead. idle lets the tap's work run before the caller looks again.
            AppTest.touch(waitFor { find(root) } ?: error("$text not on screen: ${texts(root)}"))
            AppTest.idle()
        }

        /** Taps ⋯ on a detail screen and then [item] in its menu. */
        fun menu(detail: Activity, item: String) {
            // The menu is a PopupWindow outside the activity's view tree, so the item is searched
            // in the latest popup Robolectric recorded for the application.
            AppTest.touch(detail.findViewById<View>(R.id.iv_menu))
            tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, item)
        }

        /** Taps a home tile, through 更多功能 when it is not on the home page. */
        fun tile(main: Activity, name: String): Activity {
            // When the tile's label is not among the main window's texts, the 更多功能 page is opened
            // first and the tile is tapped there. That page is itself a ContainerActivity started
            // before the one this method returns.
            if (!texts(main.window.decorView).contains(name)) {
                tap(main.window.decorView, "更多功能")
                tap(next(ContainerActivity::class.java)!!.window.decorView, name)
            } else tap(main.window.decorView, name)
            // In both branches, the screen behind the tile is the next ContainerActivity started.
            return next(ContainerActivity::class.java)!!
        }

        /** The view [id] of the sale page among the create screen's pages. */
        fun onSalePage(act: Activity, id: Int): View {
            // The create screen holds one page per document type, and each page uses the same view
            // ids. Every view with the id is collected, and the one whose fragment's arguments
            // carry VchType 11 is returned, which is the type sale() uses by default. first throws
            // if no page matches.
            val all = ArrayList<View>()
            fun walk(v: View) { if (v.id == id) all.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(act.window.decorView)
            return all.first { androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(it).arguments?.getInt("VchType") == 11 }
        }

        /** Opens the list's row whose texts include [number]. */
        fun openRow(list: Activity, number: String): Activity {
            // Only rows currently laid out are children of the RecyclerView, so the wanted row
            // must be on screen. It is found by any of its texts containing number.
            val rv = list.findViewById<RecyclerView>(R.id.rv)
            AppTest.touch(waitFor { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v -> texts(v).any { it.contains(number) } } }!!)
            // The detail is returned only once its texts include the number, so callers act on a
            // loaded document.
            return next(ContainerActivity::class.java)!!.also { d -> waitFor { texts(d.window.decorView).takeIf { it.contains(number) } } }
        }
    }

    /**
     * Opens the 我的 tab and then the given row. The tests pass rl_craft when the stored document is
     * a draft and keep the default otherwise.
     */
    private fun history(main: MainActivity, row: Int = R.id.rl_business): Activity {
        AppTest.tap("我的")
        AppTest.touch(main.findViewById<View>(row))
        return next(ContainerActivity::class.java)!!
    }

    @Test
    fun browsingBusinessHistoryFindsADocumentByNumber() {
        // The sale is stored as posted (Draft 0) with one given can, so its detail lists two
        // products, the water and the can.
        val n = sale(0, "历程查找", gift = 1).number()
        val list = history(main())
        val search = list.findViewById<com.melmelia.easycrm.view.SearchEditText>(R.id.et_search).editText
        search.setText(n)
        // The search action is sent after the text is set so that the list queries with the
        // number.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // Exactly one row should match a document number.
        waitFor { rv.adapter?.itemCount?.takeIf { it == 1 } }
        val detail = openRow(list, n)
        // The given can is a line of its own, marked (赠品).
        assertNotNull(texts(detail.window.decorView).toString(), waitFor { texts(detail.window.decorView).takeIf { it.containsAll(listOf(n, "选中商品(2)", "(赠品)")) } })
    }

    @Test
    fun postingADraftMovesStockAndLeavesTheDraftList() {
        // Stock is read before the draft is stored. A posting of 3 should then lower it by exactly
        // 3, for example from 20 to 17.
        val before = water()
        val n = sale(1, "待过账", 3).number()
        val drafts = history(main(), R.id.rl_craft)
        val detail = openRow(drafts, n)
        // tv_gz is the detail's 过账 button.
        AppTest.touch(detail.findViewById<View>(R.id.tv_gz))
        // The detail reloads as posted: its 过账 button goes.
        assertNotNull(waitFor { detail.findViewById<View>(R.id.tv_gz).takeIf { it.visibility == View.GONE } })
        assertEquals(before - 3, water(), 0.001)
        // Once posted, the document should no longer come back from the draft list filtered by its
        // number.
        assertEquals(0, call("GetOrderList", mapOf("Draft" to 1, "Filter" to n)).getAsJsonArray("ListData").size())
    }

    @Test
    fun redReversingAPostedSaleRestoresStock() {
        // Stock is read after the sale is posted, so the red reversal should add back exactly 4,
        // for example from 16 to 20.
        val n = sale(0, "红冲", 4).number()
        val before = water()
        val detail = openRow(history(main()), n)
        menu(detail, "红冲")
        // Confirms the dialog that the menu item opens.
        AppTest.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure))
        waitFor { water().takeIf { it == before + 4 } }
        assertEquals(before + 4, water(), 0.001)
    }

    @Test
    fun deletingADraftRemovesIt() {
        // The whole create reply is kept because its VchCode is needed to query the document after
        // it is deleted.
        val res = sale(1, "删除")
        val detail = openRow(history(main(), R.id.rl_craft), res.number())
        menu(detail, "删除")
        AppTest.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure))
        // Polls the detail route until Result is no longer "ok". The text returned at that point
        // is then compared with the server's not-found message.
        val gone = waitFor { call("GetOrderDetail", mapOf("VchCode" to res.get("VchCode").asInt)).get("Result").asString.takeIf { it != "ok" } }
        assertEquals("单据不存在", gone)
    }

    @Test
    fun copyingADocumentSavesANewOne() {
        // The copy opens on the create screen with the source's lines. Saving it as a draft should
        // give exactly one draft found by the source's summary.
        val n = sale(0, "复制来源", 1).number()
        val detail = openRow(history(main()), n)
        menu(detail, "复制")
        val copy = next(ContainerActivity::class.java)!!
        waitFor { texts(copy.window.decorView).takeIf { it.contains("矿泉水550ml") } }
        // Lets pending work on the copy screen finish before the draft button on the sale page is
        // touched.
        AppTest.idle()
        AppTest.touch(onSalePage(copy, R.id.tvDraft))
        val copies = waitFor { call("GetOrderList", mapOf("Draft" to 1, "Filter" to "复制来源")).getAsJsonArray("ListData").takeIf { it.size() == 1 } }
        // The latest toast is used as the failure message, showing what the app reported if no
        // draft appeared.
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), copies)
    }

    @Test
    fun theDocumentsPaymentQrCodeShows() {
        val n = sale(0, "二维码", 1).number()
        menu(openRow(history(main()), n), "二维码收款")
        val page = next(ContainerActivity::class.java)!!
        // The payment page shows the code as a drawable on its ImageView, so a non-null drawable
        // means a code was drawn.
        assertNotNull(waitFor { page.findViewById<android.widget.ImageView>(R.id.iv).drawable })
    }

    @Test
    fun sharingADocumentAsAnImageOpensItsPreview() {
        val n = sale(0, "图片分享", 1).number()
        menu(openRow(history(main()), n), "图片分享")
        val preview = next(ContainerActivity::class.java)!!
        // The preview receives the image's path in its bundle extra. Fetching it from the test
        // server and getting over 100 bytes shows that an actual image was produced.
        val url = preview.intent.getBundleExtra("bundle")!!.getString("SHARE_IMG_URL")!!
        assertTrue(URL(AppTest.server.baseUrl() + url).openStream().readBytes().size > 100)
    }

    @Test
    fun editingADraftLoadsItsLinesAndSavesIt() {
        // The edited draft should keep its VchCode, so saving updates the document rather than
        // adding a second draft.
        val res = sale(1, "待修改", 2)
        val detail = openRow(history(main(), R.id.rl_craft), res.number())
        AppTest.touch(detail.findViewById<View>(R.id.tv_update))
        val edit = next(ContainerActivity::class.java)!!
        assertNotNull(waitFor { texts(edit.window.decorView).takeIf { it.contains("矿泉水550ml") } })
        AppTest.idle()
        AppTest.touch(onSalePage(edit, R.id.tvDraft))
        val drafts = waitFor { call("GetOrderList", mapOf("Draft" to 1, "Filter" to "待修改")).getAsJsonArray("ListData").takeIf { it.size() == 1 } }
        assertEquals(res.get("VchCode").asInt, drafts!![0].asJsonObject["VchCode"].asInt)
    }

    @Test
    fun browsingStockCountDocumentsOpensOne() {
        // A stock count document for warehouse 00001 with one counted product, stored through its
        // own create route.
        val n = call("CreateCPPPD", mapOf("KTypeID" to "00001", "Comment" to "月底盘点",
            "PList" to listOf(mapOf("PTypeID" to "000010000100001", "PDNum" to 5, "UnitID" to 0)))).number()
        // The count list is reached through a home tile, by way of 更多功能 if the tile is not on the
        // home page.
        val list = tile(main(), "盘点单列表")
        assertTrue(texts(openRow(list, n).window.decorView).contains(n))
    }

    @Test
    fun cancellingAnOnlineShopDraftVoidsIt() {
        val res = call("CreateOrder", mapOf("VchType" to 11, "Draft" to 1, "BillFrom" to 1, "BTypeID" to "00001", "KTypeID" to "00001",
            "PTypeList" to listOf(mapOf("PTypeID" to "000010000100001", "Qty" to 1, "Price" to 2.5, "Unit" to 0))))
        menu(openRow(history(main(), R.id.rl_craft), res.number()), "取消单据")
        AppTest.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure))
        // The cancelled draft should be gone, so the detail route ends up answering with the
        // not-found message.
        assertEquals("单据不存在", waitFor { call("GetOrderDetail", mapOf("VchCode" to res.get("VchCode").asInt)).get("Result").asString.takeIf { it != "ok" } })
    }

    @Test
    fun sharingADocumentLinkHandsItToQQAndNotToAMissingWeChat() {
        // Only one share target's package is registered with the shadow package manager. Choosing
        // that target starts an activity, while choosing the unregistered one shows a
        // not-installed toast.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val n = sale(0, "链接分享", 1).number()
        val detail = openRow(history(main()), n) as androidx.fragment.app.FragmentActivity
        tap(shareSheet(detail), "QQ")
        // nextStartedActivity takes intents from Robolectric's record of started activities, and
        // the wait is for the one addressed to the registered package.
        val sent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.`package` == "com.tencent.mobileqq" } }
        assertTrue(sent!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains(n))
        tap(shareSheet(detail), "微信")
        assertEquals("您的手机没有安装手机微信", waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
    }

    /**
     * The share sheet is a DialogFragment tagged "Share Order" in the child fragment manager of
     * the activity's first fragment. Its dialog window's root is where the options are tapped.
     */
    private fun shareSheet(detail: androidx.fragment.app.FragmentActivity): View {
        menu(detail, "单据分享")
        val sheet = detail.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("Share Order") as androidx.fragment.app.DialogFragment
        return sheet.requireDialog().window!!.decorView
    }

    @Test
    fun aLinesSerialNumbersShowWhenTheEditionHasThem() {
        // A posted sale whose single line carries one serial number.
        val n = call("CreateOrder", mapOf("VchType" to 11, "Draft" to 0, "BTypeID" to "00001", "KTypeID" to "00001",
            "PTypeList" to listOf(mapOf("PTypeID" to "000010000100001", "Qty" to 1, "Price" to 2.5, "Unit" to 0,
                "SNDataList" to listOf(mapOf("SNNo" to "SN20260001")))))).number()
        val main = main()
        // The flag is stored after login, since login stores the company's own flags. It is turned
        // off again before the assertion so later tests do not inherit it.
        com.melmelia.easycrm.util.encode("FeatureSerialNumber", true)
        val detail = openRow(history(main), n)
        tap(detail.window.decorView, "序列号")
        val sn = waitFor { texts(next(ContainerActivity::class.java)!!.window.decorView).takeIf { it.contains("SN20260001") } }
        com.melmelia.easycrm.util.encode("FeatureSerialNumber", false)
        assertNotNull(sn)
    }
}
