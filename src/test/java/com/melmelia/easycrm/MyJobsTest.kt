package com.melmelia.easycrm

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import android.widget.EditText
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.tap
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.MainJobsTest.Companion.loginMain
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import org.robolectric.Robolectric
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.encode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 99-113: the my tab and its settings. */
@RunWith(RobolectricTestRunner::class)
class MyJobsTest {

    @Before
    fun start() = AppTest.startApp()

    @Test
    fun myProfileShowsTheStoredEmployee() {
        loginMain()
        tap("我的")
        tap("个人信息")
        val page = next(ContainerActivity::class.java)!!
        val shown = waitFor { texts(page.window.decorView).takeIf { "张老板" in it } }!!
        assertTrue("13800000000" in shown)
    }

    @Test
    fun theBatchWarningSettingIsSaved() {
        loginMain()
        tap("我的")
        tap("设置")
        next(ContainerActivity::class.java)
        tap("批次预警")
        val page = next(ContainerActivity::class.java)!!
        page.findViewById<SwitchCompat>(R.id.sb_enable_warning).isChecked = true
        page.findViewById<EditText>(R.id.etDays).setText("30")
        page.findViewById<View>(R.id.tvSure).performClick()
        assertTrue(decodeBool("EnableBatchInfoWarning"))
        assertEquals(30, decodeInt("BatchInfoDays", 10))
    }

    @Test
    fun afterSalesSupportHandsOffToTheDialer() {
        val main = loginMain()
        tap("我的")
        tap("售后服务")
        AppTest.idle()
        tap("电话")
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
    }

    @Test
    fun theLicenceExpiryDateShowsUnlessBoughtOut() {
        val main = loginMain()
        tap("我的")
        val shown = waitFor { texts(main.window.decorView).takeIf { "2027-12-31" in it } }!!
        assertTrue("到期时间" in shown)
        // Bought out: a new start of the main screen leaves the row out.
        encode("isByOut", true)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap("我的")
        assertTrue(waitFor { texts(again.window.decorView).takeIf { "退出登录" in it && "到期时间" !in it } } != null)
    }
}
