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
import java.time.Duration

/** The demo admin logs in; the my tab's row [row] opens its screen. */
fun openFromMyTab(row: Int): ContainerActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
    login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
    login.findViewById<EditText>(R.id.et_password).setText("123456")
    login.findViewById<CheckBox>(R.id.ivCheck).isChecked = true
    login.findViewById<View>(R.id.tv_login).performClick()
    next(MainActivity::class.java)!!.findViewById<View>(row).performClick()
    return next(ContainerActivity::class.java)!!
}

/** The open dialog's window, else the activity's. */
fun Activity.top(): View {
    fun Context.act(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.act()
    return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.act() === this }?.window?.decorView
        ?: window.decorView
}

/** The texts on screen, typed ones left out. */
fun Activity.screen(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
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
    d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    d.layout(0, 0, 720, 2400)
}

fun Activity.shows(text: String): Boolean = until { relayout().screen().any { it.contains(text) } }

/** Taps the on-screen text [text] (or what holds it), as a finger would. */
fun Activity.tap(text: String, long: Boolean = false) {
    assertTrue("$text not on screen: ${screen()}", until { relayout().screen().contains(text) })
    fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
        else if (v is TextView && v !is EditText && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View = find(top()) ?: error("$text not tappable")
    while (!(if (long) v.isLongClickable else v.isClickable) && v.parent is View) v = v.parent as View
    if (long) v.performLongClick() else v.performClick()
}

fun Activity.field(id: Int, value: String) { findViewById<TextViewAndEditText>(id).text = value }

/** Jobs 82-87: products and their categories. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    @Before
    fun start() = AppTest.startApp()

    private fun drinks(): ContainerActivity = openFromMyTab(R.id.rl_commodity).apply {
        tap("食品饮料"); assertTrue(shows("零食")); tap("饮料"); assertTrue(shows("矿泉水550ml"))
    }

    /** In 食品饮料 › 饮料: 新增, fill and save; back on the list a search finds it. */
    private fun ContainerActivity.create(name: String) {
        tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        waitFor { edit.findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it.isNotEmpty() } }
        edit.field(R.id.te_name, name)
        edit.field(R.id.te_unit1, "瓶")
        edit.field(R.id.te_unit2, "箱")
        edit.field(R.id.te_unit2_rate, "12")
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertNotNull(waitFor { edit.isFinishing.takeIf { it } })
        findViewById<SearchEditText>(R.id.et_search).editText.setText(name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
    }

    @Test
    fun browseProductsByCategoryAndSearch() {
        val list = drinks()
        list.tap("上级")
        assertTrue(list.shows("零食"))
        list.findViewById<SearchEditText>(R.id.et_search).editText.setText("可乐")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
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
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(edit.shows("必填项不能为空"))
        assertFalse(edit.isFinishing)
    }

    @Test
    fun deleteAProduct() {
        val list = drinks()
        list.create("柠檬茶")
        list.tap("柠檬茶")
        val detail = next(ContainerActivity::class.java)!!
        detail.tap("删除")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(waitFor { detail.isFinishing.takeIf { it } })
        list.findViewById<SearchEditText>(R.id.et_search).editText.setText("柠檬")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertTrue(until { !list.screen().contains("柠檬茶") })
    }

}
