/*
 * Exercises the "我的" tab and the settings reached from it, using MainJobsTest's loginMain and
 * post. open logs in and walks a chain of screens. pick drives a screen started for a result and
 * feeds that result back to its host. done waits for a screen to finish. later advances the main
 * looper in 600 ms steps until a value or toast appears. The private login posts straight to the
 * login route, and tests search its raw JSON reply: "ResValue":0 is what they expect for an
 * accepted login and "ResValue":1 for a refused one. Some tests restore settings at the end that
 * other tests rely on.
 */
package com.melmelia.easycrm

import com.melmelia.easycrm.ui.MainActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.tap
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.MainJobsTest.Companion.loginMain
import com.melmelia.easycrm.MainJobsTest.Companion.post
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.PDABroadcastManager
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValuesForKeys
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.easycrm.view.easyNavigation.EasyNavigationBar
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 99-113: the my tab and its settings. */
@RunWith(RobolectricTestRunner::class)
class MyJobsTest {

    /**
     * Every test starts from AppTest.startApp, but server-side changes, such as a new phone or
     * password, are checked only through the replies made within the same test.
     */
    @Before
    fun start() = AppTest.startApp()

    /** Logs in, opens the my tab and taps [path] through the screens it starts. */
    private fun open(vararg path: String): ContainerActivity {
        loginMain()
        tap("我的")
        // Each tap must open a ContainerActivity and the last one is returned; with no path given,
        // last would throw, so every caller passes at least one label.
        return path.map { tap(it); next(ContainerActivity::class.java)!! }.last()
    }

    /** Taps [text] on [host]; the screen it starts for a result runs [choose], and its result comes back. */
    private fun pick(host: Activity, text: String, choose: (ContainerActivity) -> Unit) {
        tap(text)
        // The started intent is read from the application's shadow and then built by hand, because
        // Robolectric does not launch it on its own.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        choose(picker)
        // The picker must finish by itself before its result code and data are copied back to the
        // host through receiveResult.
        waitFor { picker.isFinishing.takeIf { it } }
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTest.idle()
    }

    /**
     * Fails with "still open" if the screen never finishes, which is how these tests check that a
     * save went through.
     */
    private fun done(a: Activity) = waitFor { a.isFinishing.takeIf { it } } ?: error("still open")

    /** The view models wait 500 ms before they ask the server: lets the clock run until [f] gives a value. */
    private fun <T> later(f: () -> T?): T =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); f() } ?: error("not shown")

    /**
     * Matches the whole toast text, so a different message fails instead of passing by partial
     * match.
     */
    private fun later(tip: String) = later { ShadowToast.getTextOfLatestToast()?.takeIf { it == tip } }

    /**
     * Sends the login straight to the server with the company fixed. The reply is the raw JSON,
     * which tests search for "ResValue" or for error texts.
     */
    private fun login(phone: String, password: String) = post("CPPService/LoginCPPAuthorization",
        """"CompanyName":"鑫源百货商行","TelNumber":"$phone","Password":"$password"""")

    @Test
    fun myProfileShowsTheStoredEmployee() {
        val page = open("个人信息")
        // Waits for the stored employee's name to show, then checks the admin's phone number is on
        // the same screen.
        val shown = waitFor { texts(page.window.decorView).takeIf { "张老板" in it } }!!
        assertTrue("13800000000" in shown)
    }

    @Test
    fun theBatchWarningSettingIsSaved() {
        val page = open("设置", "批次预警")
        page.findViewById<SwitchCompat>(R.id.sb_enable_warning).isChecked = true
        page.findViewById<EditText>(R.id.etDays).setText("30")
        AppTest.touch(page.findViewById<View>(R.id.tvSure))
        assertTrue(decodeBool("EnableBatchInfoWarning"))
        // 10 is only the fallback used when no value is stored, so reading 30 shows the entered
        // days were saved.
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
    fun iEditMyNameAndQQ() {
        open("个人信息")
        tap("编辑")
        val edit = next(ContainerActivity::class.java)!!
        edit.findViewById<EditText>(R.id.et_name).setText("张总")
        edit.findViewById<EditText>(R.id.et_qq).setText("10001")
        tap("保存")
        done(edit)
        // Checks the saved name both in local storage under Employee_KEY and in the server's login
        // reply, which must carry the new Name and QQ.
        assertEquals("张总", decodeClass("Employee_KEY", LoginEmployee::class.java)!!.name)
        val me = login("13800000000", "123456")
        assertTrue(""""Name":"张总"""" in me && """"QQ":"10001"""" in me)
    }

    @Test
    fun theAdminChangesHisPhoneWithAnSmsCode() {
        open("个人信息")
        tap("编辑")
        next(ContainerActivity::class.java)
        tap("修改手机号")
        val page = next(ContainerActivity::class.java)!!
        page.findViewById<EditText>(R.id.et_phone).setText("13911112222")
        tap("获取验证码")
        // The SMS code is taken from AppTest.server's record for the new number, as in
        // registration.
        val code = waitFor { AppTest.server.lastCode("13911112222") }!!
        page.findViewById<EditText>(R.id.et_code).setText(code)
        tap("完成")
        done(page)
        // After the change, the new number logs in with the old password and the old number is no
        // longer known to the server.
        assertTrue(""""ResValue":0""" in login("13911112222", "123456"))
        assertTrue("该手机号未注册" in login("13800000000", "123456"))
    }

    @Test
    fun aDefaultCustomerPrefillsANewSalesOrder() {
        SuspendOrderUtils.removeAllSuspendedOrder() // an order another test left open would be offered first
        val main = loginMain()
        tap("我的")
        tap("设置")
        next(ContainerActivity::class.java)
        tap("单据抬头设置")
        val page = next(ContainerActivity::class.java)!!
        // The picker screen only needs "阳光超市" tapped; pick then returns its result to the header
        // settings page.
        pick(page, "默认客户") { tap("阳光超市") }
        assertTrue("阳光超市" in texts(page.window.decorView))
        AppTest.touch(main.findViewById<EasyNavigationBar>(R.id.navigationBar).customView)
        val create = next(ContainerActivity::class.java)!!
        // A new sales order opened from the centre button must show the default customer without
        // it being chosen again.
        assertTrue(waitFor { "阳光超市".takeIf { it in texts(create.window.decorView) } } != null)
        removeValuesForKeys(arrayOf<String?>("Customer")) // other tests enter documents without it
    }

    @Test
    fun entryPreferencesAreKept() {
        val page = open("设置", "开单设置")
        page.findViewById<SwitchCompat>(R.id.sb_amount).isChecked = true
        // Choosing "辅助单位1" stores CreateOrderDefaultUnit as 1 and shows that label in tv_content.
        tap("默认开单单位")
        tap("辅助单位1")
        assertTrue(decodeBool("SaleOrderCreateReceiveTotal"))
        assertEquals(1, decodeInt("CreateOrderDefaultUnit"))
        assertEquals("辅助单位1", page.findViewById<TextView>(R.id.tv_content).text.toString())
        encode("SaleOrderCreateReceiveTotal", false) // back as other tests expect it
        encode("CreateOrderDefaultUnit", 0)
    }

    @Test
    fun aHandheldScannerIsAddedAndAPresetDeleted() {
        val page = open("设置", "PDA设置")
        pick(page, "添加") { add ->
            for ((id, v) in listOf(R.id.te_pda_alias to "店里PDA", R.id.te_pda_action to "shop.SCAN", R.id.te_pda_filter to "code"))
                add.findViewById<TextViewAndEditText>(id).setText(v)
            tap("保存")
        }
        // Counted after the new scanner is added, so before already includes it.
        val before = PDABroadcastManager().getPDAConfig().size
        assertTrue(PDABroadcastManager().getPDAConfig().any { it.alias == "店里PDA" && it.action == "shop.SCAN" })
        // The list on the page must show exactly as many entries as PDABroadcastManager has
        // stored.
        assertEquals(before, page.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Two taps on "删除" are needed before the stored count drops by one.
        tap("删除")
        tap("删除")
        assertEquals(before - 1, PDABroadcastManager().getPDAConfig().size)
    }

    @Test
    fun passwordVerificationIsTurnedOffAndOnAgain() {
        val page = open("设置", "密码设置")
        val switch = page.findViewById<View>(R.id.ll_enable_password)
        AppTest.touch(switch)
        // Turning the switch off is confirmed by toast. Afterwards, a login with an empty password
        // is accepted.
        later("已关闭密码验证")
        assertTrue(""""ResValue":0""" in login("13800000000", ""))
        AppTest.touch(switch)
        // The cast is to a nullable type so that a missing dialog returns null and later keeps
        // polling instead of throwing.
        val dialog = later { page.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("PasswordDialog") as DialogFragment? }
        dialog.requireDialog().findViewById<EditText>(R.id.text_field).setText("123456")
        AppTest.touch(dialog.requireDialog().findViewById<View>(R.id.ll_sure))
        later("开启密码成功")
        assertTrue(decodeBool("EnablePassword"))
        // With the password back on, the same empty-password login is refused.
        assertTrue(""""ResValue":1""" in login("13800000000", ""))
    }

    private fun changePassword(old: String): ContainerActivity {
        open("设置", "密码设置")
        tap("修改密码")
        val page = next(ContainerActivity::class.java)!!
        // The new password is entered twice as "654321"; only the old password differs between the
        // two tests that call this.
        for ((id, v) in listOf(R.id.te_old_password to old, R.id.te_new_password to "654321", R.id.te_repeat_new_password to "654321"))
            page.findViewById<TextViewAndEditText>(id).setText(v)
        tap("保存")
        return page
    }

    @Test
    fun iChangeMyPassword() {
        val page = changePassword("123456")
        later("修改密码成功")
        // The page must have closed after the success toast; then the old password is refused and
        // "654321" is accepted.
        assertTrue(page.isFinishing)
        assertTrue(""""ResValue":1""" in login("13800000000", "123456"))
        assertTrue(""""ResValue":0""" in login("13800000000", "654321"))
    }

    @Test
    fun aWrongOldPasswordIsRefused() {
        changePassword("000000")
        later("旧密码不正确")
        // A refused change must leave "123456" still working for login.
        assertTrue(""""ResValue":0""" in login("13800000000", "123456"))
    }

    @Test
    fun qrCodeReceivingIsOpenedOnTheFirstAccount() {
        val page = open("设置", "二维码收款")
        // Lets the page load its state before the switch is set, so the loaded value does not
        // overwrite the change.
        AppTest.idle()
        page.findViewById<SwitchCompat>(R.id.sb_qrcode).isChecked = true
        tap("确定")
        done(page)
        // Page 0 of the server's QR receiving accounts must now report one as open.
        assertTrue(""""IsOpen":1""" in post("CPPService/QRPayAType", """"Page":0"""))
    }

    @Test
    fun productsWhoseBatchesEndSoonAreListed() {
        // Stocks a batch that expires three days from today; the "告警" page must show that date in
        // its texts.
        post("CPPService/CreateOrder", """"VchType":34,"BTypeID":"00005","KTypeID":"00001",
            "PTypeList":[{"PTypeID":"000010000100001","Qty":5,"Price":2,"UsefulEndDate":"${LocalDate.now().plusDays(3)}"}]""")
        val page = open("告警")
        val shown = waitFor { texts(page.window.decorView).takeIf { LocalDate.now().plusDays(3).toString() in it } }
        assertTrue(shown.toString(), shown != null)
    }

    @Test
    fun thePrivacyCentreOpensTheListsAndThePermissions() {
        open("隐私政策")
        tap("个人信息收集清单")
        // Only the URL's ending is checked, so the page's host can change without breaking this
        // test.
        assertTrue(next(Html5Activity::class.java)!!.intent.getStringExtra("target_url")!!.endsWith("PersonalCollectionlist.html"))
        tap("权限管理")
        val perms = next(ContainerActivity::class.java)!!
        // The permissions page must list at least one entry that mentions "SD卡".
        assertTrue(waitFor { texts(perms.window.decorView).takeIf { t -> t.any { "SD卡" in it } } } != null)
    }

    @Test
    fun aboutShowsTheVersionAndDialsTheHotline() {
        val page = open("关于我们")
        assertTrue(texts(page.window.decorView).any { it.startsWith("当前版本 ") })
        tap("客服热线")
        val dial = shadowOf(page).nextStartedActivity
        // The dial intent's data must be "tel:" followed by the tech_line string resource.
        assertEquals("tel:" + page.getString(R.string.tech_line), dial.dataString)
    }

    @Test
    fun theAdminClosesTheServiceAndLoginsAreRefused() {
        open("关于我们")
        tap("关闭服务")
        tap("确认")
        // Confirming "关闭服务" returns to login. The server then refuses that account with "该账套已注销".
        assertTrue(next(LoginActivity::class.java) != null)
        assertTrue("该账套已注销" in login("13800000000", "123456"))
    }

    @Test
    fun theLicenceExpiryDateShowsUnlessBoughtOut() {
        val main = loginMain()
        tap("我的")
        // The expiry date shown under "到期时间" comes from the server's stored licence data.
        val shown = waitFor { texts(main.window.decorView).takeIf { "2027-12-31" in it } }!!
        assertTrue("到期时间" in shown)
        // Bought out: a new start of the main screen leaves the row out.
        encode("isByOut", true)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap("我的")
        assertTrue(waitFor { texts(again.window.decorView).takeIf { "退出登录" in it && "到期时间" !in it } } != null)
    }

    @Test
    fun cancellingTheCameraKeepsMyAvatarWhenISave() {
        open("个人信息")
        tap("编辑")
        val edit = next(ContainerActivity::class.java)!!
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the app finds a camera to start when
        // "拍照" is tapped.
        shadowOf(edit.packageManager).addResolveInfoForIntent(camera, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        AppTest.touch(edit.findViewById(R.id.iv_avatar))
        tap("拍照")
        val started = waitFor { shadowOf(edit).nextStartedActivityForResult?.intent?.takeIf { it.action == camera.action } }!!
        // The camera returns RESULT_CANCELED with no data, and the edit screen must still save.
        shadowOf(edit).receiveResult(started, Activity.RESULT_CANCELED, null)
        tap("保存")
        done(edit)
        // The server's login reply is searched for the Photo value stored after the save.
        assertTrue(""""Photo":""""" in login("13800000000", "123456"))
    }
}
