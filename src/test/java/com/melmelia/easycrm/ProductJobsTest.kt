/*
 * Holds the screen helpers shared by the job tests and the product and category tests that use
 * them. The helpers open a my-tab screen, read visible texts, wait with the clock running,
 * relayout, tap by text and set fields. screen() and tap() walk the view tree that top() returns:
 * the newest showing dialog owned by the activity, or else the activity's own window, so text in
 * dialogs is found too. until polls through waitFor while advancing the main looper 50 ms per
 * round, and shows and tap add relayout on top of it so RecyclerView rows exist before they are
 * read. Each product test starts the app and clears the EventBus subscribers that earlier tests
 * left behind, then drills into a category from the my tab.
 */
package com.melmelia.easycrm

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.greenrobot.eventbus.EventBus
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowToast
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.TextViewAndEditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.huawei.hms.hmsscankit.RemoteView
import java.time.Duration

/** The demo admin logs in; the my tab's row [row] opens its screen. */
fun openFromMyTab(row: Int): ContainerActivity {
    // Logs the demo admin in, touches the given row on the my tab and returns the screen it
    // pushes; !! fails the test if none opened.
    val main = MainJobsTest.loginMain()
    AppTest.tap("我的")
    AppTest.touch(main.findViewById<View>(row))
    return next(ContainerActivity::class.java)!!
}

/** The open dialog's window, else the activity's. */
fun Activity.top(): View {
    // Follows ContextWrapper base contexts, because a dialog's context is a wrapper around the
    // activity rather than the activity itself.
    fun Context.act(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.act()
    // Picks the most recently shown dialog that is still showing and belongs to this activity;
    // dialogs of other activities left open are ignored.
    return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.act() === this }?.window?.decorView
        ?: window.decorView
}

/** The texts on screen, typed ones left out. */
fun Activity.screen(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // EditTexts are left out so that typed input does not count as shown text, and empty texts
        // are dropped; texts come out depth-first in child order.
        if (v is TextView && v !is EditText && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(top())
    return out
}

/** Waits (the clock running, so lists lay out) until [f] holds. */
fun until(f: () -> Boolean): Boolean =
    waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); f().takeIf { it } } == true

/** Lays the screen out again, as the next frame would. */
fun Activity.relayout(): Activity = apply {
    val d = window.decorView
    val m = resources.displayMetrics // the phone's screen
    // Measures the decor view at exactly the screen size and lays it out at 0,0, so that views
    // added since the last pass get positions and lists bind their rows.
    d.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
    d.layout(0, 0, m.widthPixels, m.heightPixels)
}

/**
 * Matches a substring of any shown text, unlike tap, which needs an exact text.
 */
fun Activity.shows(text: String): Boolean = until { relayout().screen().any { it.contains(text) } }

/** Taps the on-screen text [text] (or what holds it), as a finger would. */
fun Activity.tap(text: String, long: Boolean = false) {
    // Waits for an exact text entry first; on failure the message lists what was on screen.
    assertTrue("$text not on screen: ${screen()}", until { relayout().screen().contains(text) })
    // Depth-first search for the first visible TextView, not an EditText, whose whole text equals
    // the target.
    fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
        else if (v is TextView && v !is EditText && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View = find(top()) ?: error("$text not tappable")
    // Climbs the parents until one takes the requested kind of click, so a label inside a
    // clickable row clicks the row; if none does, it clicks the topmost View parent.
    while (!(if (long) v.isLongClickable else v.isClickable) && v.parent is View) v = v.parent as View
    if (long) v.performLongClick() else v.performClick()
}

/**
 * Sets a TextViewAndEditText by id on the activity's own view tree, not through top().
 */
fun Activity.field(id: Int, value: String) { findViewById<TextViewAndEditText>(id).text = value }

/** Jobs 82-87: products and their categories. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    @Before
    fun start() {
        AppTest.startApp()
        // Screens of earlier tests are never stopped, so they stay on the app's event bus and
        // would take the product the detail screen hands to its edit screen.
        val bus = EventBus.getDefault()
        // Reflection reads EventBus's private typesBySubscriber map; its keys are copied with
        // toList before unregistering, because unregister changes that map.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        // Sticky events are cleared too, so none is handed to a screen of this test.
        bus.removeAllStickyEvents()
    }

    private fun drinks(): ContainerActivity = openFromMyTab(R.id.rl_commodity).apply {
        // Drills into 食品饮料 and then 饮料, waiting after each tap until that level's content shows.
        tap("食品饮料"); assertTrue(shows("零食")); tap("饮料"); assertTrue(shows("矿泉水550ml"))
    }

    /** In 食品饮料 › 饮料: 新增, fill and save; back on the list a search finds it. */
    private fun ContainerActivity.create(name: String) {
        tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        // Waits until the screen has filled in a product number before the fields are set.
        waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it.isNotEmpty() } }
        edit.field(R.id.te_name, name)
        edit.field(R.id.te_unit1, "瓶")
        edit.field(R.id.te_unit2, "箱")
        // The second unit holds 12 of the first.
        edit.field(R.id.te_unit2_rate, "12")
        AppTest.touch(edit.findViewById<View>(R.id.tv_save))
        assertNotNull(waitFor { edit.isFinishing.takeIf { it } })
        // Only sets the search text and advances the clock 1300 ms; the tests rely on a search
        // that runs from the typing, without an IME action.
        findViewById<SearchEditText>(R.id.et_search).editText.setText(name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
    }

    @Test
    fun browseProductsByCategoryAndSearch() {
        val list = drinks()
        // 上级 goes back up one level, where 零食 shows again.
        list.tap("上级")
        assertTrue(list.shows("零食"))
        list.findViewById<SearchEditText>(R.id.et_search).editText.setText("可乐")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        // The typed search must find the product outside the current category.
        assertTrue(list.shows("可乐330ml"))
    }

    @Test
    fun viewAProductsUnitsAndBarcode() {
        drinks().tap("矿泉水550ml")
        val detail = next(ContainerActivity::class.java)!!
        assertTrue(detail.shows("6901234500011"))
        assertTrue(detail.shows("箱"))
    }

    @Test
    fun aProductWithoutANameIsNotSaved() {
        val list = drinks()
        list.tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        AppTest.touch(edit.findViewById<View>(R.id.tv_save))
        assertTrue(edit.shows("必填项不能为空"))
        // The empty save must leave the edit screen open.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun deleteAProduct() {
        val list = drinks()
        // Creates the product first, so the delete does not touch seeded data.
        list.create("柠檬茶")
        list.tap("柠檬茶")
        val detail = next(ContainerActivity::class.java)!!
        detail.tap("删除")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(waitFor { detail.isFinishing.takeIf { it } })
        list.findViewById<SearchEditText>(R.id.et_search).editText.setText("柠檬")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        // until runs the clock until the search result no longer lists the deleted product.
        assertTrue(until { !list.screen().contains("柠檬茶") })
    }

    /** The stored product [id] as the server's detail route answers. */
    private fun stored(id: String) = MainJobsTest.post("CPPService/GetPTypeDetail", "\"PTypeID\":\"$id\"")

    /** Waits for this screen to finish and hands its result back to [parent], as the system does. */
    private fun ContainerActivity.returnTo(parent: Activity) {
        assertNotNull(waitFor { isFinishing.takeIf { it } })
        // intent is this screen's own starting intent, handed back as the request that the result
        // answers.
        shadowOf(parent).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    }

    /** Taps [id] in the list row showing [text]. */
    private fun Activity.tapInRow(text: String, id: Int) {
        assertTrue(shows(text))
        val rv = findViewById<RecyclerView>(R.id.rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }.findViewById<View>(id).let { AppTest.touch(it) }
    }

    @Test
    fun editAProductsName() {
        drinks().tap("矿泉水550ml")
        next(ContainerActivity::class.java)!!.apply { assertTrue(shows("6901234500011")) }.tap("编辑")
        val edit = next(ContainerActivity::class.java)!!
        assertTrue(edit.shows("修改商品"))
        // Waits until the stored name has been loaded into te_name, so the new name is typed after
        // loading.
        assertNotNull(waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_name).text.takeIf { it == "矿泉水550ml" } })
        edit.field(R.id.te_name, "矿泉水600ml")
        AppTest.touch(edit.findViewById<View>(R.id.tv_save))
        assertNotNull(waitFor { edit.isFinishing.takeIf { it } })
        val p = stored("000010000100001")
        // The stored product must hold the new name and still a barcode of the product, which
        // shows the edit left the other fields alone; p is the failure message.
        assertTrue(p, p.contains("矿泉水600ml") && p.contains("6901234500028"))
    }

    @Test
    fun disableAndEnableAProductByLongPress() {
        val list = drinks()
        list.tap("绿茶500ml", long = true)
        // The long-press menu is checked before 停用 is tapped: it must not offer 上架.
        assertFalse(list.screen().contains("上架"))
        list.tap("停用")
        // Waits for the 停用成功 toast that confirms the stop.
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "停用成功" } })
        assertFalse(MainJobsTest.post("CPPService/GetPTypeList", "\"ParID\":\"0000100001\",\"IsStop\":1").contains("绿茶"))
        // A stopped product offers only 启用.
        list.tap("绿茶500ml", long = true)
        // The stopped product's menu must not offer 新增下级.
        assertFalse(list.screen().contains("新增下级"))
        list.tap("启用")
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "启用成功" } })
    }

    @Test
    fun addASubLevelUnderAProduct() {
        // Opens 日用百货 directly, with no drill into drinks.
        val list = openFromMyTab(R.id.rl_commodity).apply { tap("日用百货") }
        list.tap("牙刷软毛", long = true)
        list.tap("新增下级")
        val edit = next(ContainerActivity::class.java)!!
        // The new sub-level's edit screen must show its parent product.
        assertTrue(edit.shows("牙刷软毛"))
        waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it.isNotEmpty() } }
        edit.field(R.id.te_name, "牙刷硬毛")
        edit.field(R.id.te_unit1, "支")
        AppTest.touch(edit.findViewById<View>(R.id.tv_save))
        // Hands the edit screen's result back to the list, which must then show the new product.
        edit.returnTo(list)
        assertTrue(list.shows("牙刷硬毛"))
    }

    /** The category list, opened from a new product's parent-category row. */
    private fun categories(): ContainerActivity {
        drinks().tap("新增")
        // The parent-category row of a new product opens the category list.
        AppTest.touch(next(ContainerActivity::class.java)!!.findViewById<View>(R.id.rl_parent_class))
        return next(ContainerActivity::class.java)!!
    }

    @Test
    fun addRenameAndDeleteAProductCategory() {
        val classes = categories()
        AppTest.touch(classes.findViewById<View>(R.id.iv_add))
        val add = next(ContainerActivity::class.java)!!
        AppTest.touch(add.findViewById<View>(R.id.tv_get_code))
        // 获取编号 fetches the next free category number, which the test expects to be 03.
        assertNotNull(waitFor { add.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it == "03" } })
        add.field(R.id.te_name, "文具")
        AppTest.touch(add.findViewById<View>(R.id.tv_save))
        add.returnTo(classes)
        // Category rows read name(number), and each row has its own edit, delete and select
        // buttons.
        classes.tapInRow("文具(03)", R.id.btn_edit)
        val rename = next(ContainerActivity::class.java)!!
        assertTrue(rename.shows("修改商品类别"))
        rename.field(R.id.te_name, "文具用品")
        AppTest.touch(rename.findViewById<View>(R.id.tv_save))
        rename.returnTo(classes)
        classes.tapInRow("文具用品(03)", R.id.btn_del)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the renamed category is gone, then checks that the seeded one is still
        // listed.
        assertTrue(until { !classes.relayout().screen().contains("文具用品(03)") })
        assertTrue(classes.shows("食品饮料(01)"))
    }

    @Test
    fun aCategoryWithProductsIsNotDeleted() {
        val classes = categories()
        classes.tapInRow("日用百货(02)", R.id.btn_del)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // A category that still holds products must be refused with a 不能删除 toast and stay in the
        // list.
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("不能删除") } })
        assertTrue(classes.shows("日用百货(02)"))
    }

    @Test
    fun aCategoryPickedForANewProductSetsItsParent() {
        drinks().tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        AppTest.touch(edit.findViewById<View>(R.id.rl_parent_class))
        val classes = next(ContainerActivity::class.java)!!
        classes.tapInRow("日用百货(02)", R.id.fr_select)
        // The category list's result goes back to the edit screen, which must then show the picked
        // category.
        classes.returnTo(edit)
        assertTrue(edit.shows("日用百货"))
        // The product number is filled in again under the picked category; the test expects 0204.
        assertNotNull(waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it == "0204" } })
    }

    @Test
    fun aNewProductsPhotoIsUploadedWithIt() {
        drinks().tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it.isNotEmpty() } }
        // A scanned code the goods library does not know stays in 条码.
        CreateJobsTest().pick(edit, R.id.iv_barcode1) { assertTrue(waitFor { RemoteView.deliver("6909999000017").takeIf { it } } == true) }
        assertTrue(until { edit.findViewById<TextViewAndEditText>(R.id.te_barcode1).text == "6909999000017" })
        edit.field(R.id.te_name, "乌龙茶")
        edit.field(R.id.te_unit1, "瓶")
        // The add tile opens the album; the user picks one photo.
        val tiles = edit.findViewById<RecyclerView>(R.id.rvPhoto)
        // Before any photo the list holds a single tile, the one that opens the album.
        assertTrue(until { edit.relayout(); tiles.childCount == 1 })
        AppTest.touch(tiles.getChildAt(0).findViewById<View>(R.id.ll_container))
        // A 300-byte file whose bytes count up from 0 and wrap after 255, used only as content to
        // compare after upload.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // Calls the picker's result callback directly, as if the album had returned this one file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        // One photo added makes the tile list hold two items.
        assertTrue(until { tiles.adapter!!.itemCount == 2 })
        AppTest.touch(edit.findViewById<View>(R.id.tv_save))
        // The longer 10 s wait leaves room for the photo upload before the screen finishes.
        assertNotNull(waitFor(10000) { edit.isFinishing.takeIf { it } })
        val found = MainJobsTest.post("CPPService/GetPTypeList", "\"FilterName\":\"乌龙茶\"")
        assertTrue(found, found.contains("\"BarCode\":\"6909999000017\""))
        // Takes the first URL value out of the JSON text of the list response.
        val url = Regex("\"URL\":\"([^\"]+)\"").find(found)!!.groupValues[1]
        // The file downloaded from that URL must match the local photo byte for byte.
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
    }
}
