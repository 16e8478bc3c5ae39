package com.melmelia.easycrm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.TextViewAndEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 88-98: partners, warehouses, employees. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {

    @Before
    fun start() = AppTest.startApp()

    private fun ContainerActivity.search(text: String) {
        findViewById<SearchEditText>(R.id.et_search).editText.apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
    }

    @Test
    fun browseAndSearchPartners() {
        val list = openFromMyTab(R.id.rl_unit)
        assertTrue(list.shows("阳光超市"))
        list.search("日化")
        assertTrue(until { list.relayout().screen().contains("洁亮日化厂") && !list.relayout().screen().contains("阳光超市") })
    }

    @Test
    fun viewAPartnerAndCallThem() {
        openFromMyTab(R.id.rl_unit).tap("城东便利店")
        val detail = next(ContainerActivity::class.java)!!
        assertTrue(detail.shows("赵一"))
        detail.findViewById<View>(R.id.ll_tel_phone).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000001", dial.dataString)
    }

    @Test
    fun aDisabledEmployeeCannotLogIn() {
        val list = openFromMyTab(R.id.rl_staff)
        list.tap("王大力", long = true)
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        pop.contentView.findViewById<View>(R.id.tv_forbid).performClick()
        AppTest.idle(1000)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
        login.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        login.findViewById<android.widget.CheckBox>(R.id.ivCheck).isChecked = true
        login.findViewById<View>(R.id.tv_login).performClick()
        AppTest.idle(1500)
        assertFalse(login.isFinishing)
    }
}
