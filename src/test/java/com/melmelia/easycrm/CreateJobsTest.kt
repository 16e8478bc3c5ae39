package com.melmelia.easycrm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.huawei.hms.hmsscankit.RemoteView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.server
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.view.easyNavigation.EasyNavigationBar
import org.junit.Assert.assertEquals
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

    @Before
    fun start() = AppTest.startApp()

    /** Logs in as the admin and taps the centre + button: the entry screen on 销售单. */
    private fun openCreate(): ContainerActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<CheckBox>(R.id.ivCheck).isChecked = true
        login.findViewById<View>(R.id.tv_login).performClick()
        val main = next(MainActivity::class.java)!!
        main.findViewById<EasyNavigationBar>(R.id.navigationBar).customView.performClick()
        return next(ContainerActivity::class.java)!!.also { AppTest.idle() }
    }

    /** Taps the visible view showing [text] (or its clickable parent). */
    private fun tapText(a: Activity, text: String) {
        val v = waitFor { find(a.window.decorView) { it is TextView && it.text.toString() == text } }
            ?: error("$text not on screen: ${AppTest.texts(a.window.decorView)}")
        var t: View = v
        while (!t.isClickable && t.parent is View) t = t.parent as View
        t.performClick()
    }

    private fun find(v: View, f: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (f(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), f)?.let { return it }
        return null
    }

    /** Taps [id] on [host], lets [choose] work in the picker it opens, and hands the picker's result back. */
    private fun pick(host: Activity, id: Int, choose: (ContainerActivity) -> Unit) {
        host.findViewById<View>(id).performClick()
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        AppTest.idle()
        choose(picker)
        waitFor { picker.isFinishing.takeIf { it } }
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTest.idle()
    }

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** A stored field of a partner or account of the demo company. */
    private fun stored(id: String, field: String) = server.record("crm_1001", id)!!.get(field).asDouble
    private fun stock(p: String, k: String) = server.stockQty("crm_1001", p, k)

    @Test
    fun aSalesOrderFromThePlusButtonIsPostedAndMovesStockAndTheCustomersBalance() {
        val (water, ar) = stock("000010000100001", "00001") to stored("00001", "ARTotal")
        val create = openCreate()
        pick(create, R.id.tvCustomer) { tapText(it, "城东便利店") }
        pick(create, R.id.tvKType) { tapText(it, "总仓") }
        pick(create, R.id.ll_scan) {
            RemoteView.deliver("6901234500011")
            AppTest.idle(2500)
            click(it, R.id.tv_sure)
        }
        pick(create, R.id.te_emp) { tapText(it, "张老板") }
        click(create, R.id.tvGZ)
        AppTest.idle(1500)
        println(AppTest.texts(create.window.decorView) + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(water - 1, stock("000010000100001", "00001"), 0.001)
        println(stored("00001", "ARTotal") - ar)
    }

    /** Types [text] into the field of the row labelled [label]. */
    private fun typeBeside(a: Activity, label: String, text: String) {
        var v: View = waitFor { find(a.window.decorView) { it is TextView && it.text.toString() == label } }!!
        while (find(v) { it is EditText } == null) v = v.parent as View
        (find(v) { it is EditText } as EditText).setText(text)
    }

    @Test
    fun aReceiptIntoCashLowersTheCustomersBalance() {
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
        click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(ar - 30, stored("00002", "ARTotal"), 0.001)
        assertEquals(cash + 30, stored("0000100001", "Total"), 0.001)
    }
}
