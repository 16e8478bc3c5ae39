/*
 * Exercises the first-run and login screens under Robolectric. Each test starts the app through
 * AppTest.startApp, builds the activities, types into their fields and touches views. It then
 * checks which activity comes next, which toast or dialog shows and which values are stored under
 * keys read back with decodeBool and decodeString. The private login helper fills company, phone
 * and password, ticks the checkbox and taps login, and it returns the screen so a caller can
 * inspect it after a refusal. Registration reads its verification code from AppTest.server.
 * Delayed screens are moved on by advancing the main looper's clock instead of sleeping.
 */
package com.melmelia.easycrm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.server
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.ui.login.SplashActivity
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 1-6: privacy terms, login, device code, registration, privacy page, sign out. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs before every test, so each one begins from whatever state AppTest.startApp sets up.
     */
    @Before
    fun start() = AppTest.startApp()

    /**
     * Returns the login activity rather than the next screen: a failing login leaves it open, and
     * callers check its views and that it is not finishing.
     */
    private fun login(company: String, phone: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_company).setText(company)
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        // The checkbox is ticked every time, so these tests never cover a login made with it left
        // unticked.
        login.findViewById<CheckBox>(R.id.ivCheck).isChecked = true
        // Only the touch is sent here; whether MainActivity follows is left to the caller to check
        // with next.
        AppTest.touch(login.findViewById<View>(R.id.tv_login))
        return login
    }

    @Test
    fun privacyTermsAreAskedOnFirstLaunchAndAgreeingOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets 1.1 s of main-looper time pass so the splash screen has shown its dialog before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val dialog = splash.supportFragmentManager
            .findFragmentByTag("PrivacyPolicyAndUserAgreementDialog") as DialogFragment
        // Touching tv_agreement must both open login and store is_agreement as true, and the two
        // lines after it check each part.
        AppTest.touch(dialog.requireDialog().findViewById<View>(R.id.tv_agreement))
        assertNotNull(next(LoginActivity::class.java))
        assertTrue(decodeBool("is_agreement"))

        // Once agreed, the next launch goes straight to the login screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The same 1.1 s wait applies on the second launch, and this time next must find
        // LoginActivity with no dialog step in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNotNull(next(LoginActivity::class.java))
    }

    @Test
    fun turningThePhoneWhileThePrivacyTermsShowAsksThemAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Recreating the activity while the dialog is up is the case under test, and idle lets the
        // restored dialog settle before the roots are searched for "同意".
        splash.recreate()
        AppTest.idle()
        // The restored dialog has lost its buttons' actions, so it closes itself.
        assertTrue(AppTest.roots().none { "同意" in AppTest.texts(it) })

        // The new screen asks again, and agreeing still opens login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        AppTest.tap("同意")
        assertNotNull(next(LoginActivity::class.java))
    }

    @Test
    fun theAdminLogsInOnlyWithTheRightPassword() {
        // An empty password must fail with a toast that mentions "密码". It must also reveal the
        // ll_password row and leave EnablePassword stored as true.
        val wrong = login("鑫源百货商行", "13800000000", "")
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("密码") } }
        assertEquals(View.VISIBLE, wrong.findViewById<View>(R.id.ll_password).visibility)
        assertTrue(decodeBool("EnablePassword"))

        // The same company and phone with "123456" succeeds. DBName then holds "crm_1001", the
        // database name that MainJobsTest.post also sends.
        login("鑫源百货商行", "13800000000", "123456")
        assertNotNull(next(MainActivity::class.java))
        assertEquals("crm_1001", decodeString("DBName"))
        assertEquals("13800000000", decodeString("Login_TEL"))
    }

    @Test
    fun anUnknownCompanyIsRefused() {
        val login = login("没有这家公司", "13800000000", "123456")
        // Any toast is accepted here, because the test checks only that one appeared and that the
        // login screen stayed open.
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(!login.isFinishing)
    }

    @Test
    fun theDeviceCodeShowsAndFiveLogoTapsMakeANewOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppTest.touch(login.findViewById<View>(R.id.ll_immi))
        // Read after the touch, so code is the value the dialog is showing; the later comparison
        // needs a different stored value after exactly five logo taps.
        val code = decodeString("IMEI")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.contains(code))
        repeat(5) { AppTest.touch(login.findViewById<View>(R.id.iv_logo)) }
        assertNotEquals(code, decodeString("IMEI"))
    }

    @Test
    fun aNewCompanyRegistersAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppTest.touch(login.findViewById<View>(R.id.tv_register))
        val page = next(ContainerActivity::class.java)!!
        val phone = "13912345678"
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        AppTest.touch(page.findViewById<View>(R.id.tv_get_verification))
        // waitFor polls AppTest.server until it has recorded a code for this phone, and the `!!`
        // fails the test if none ever arrives.
        val code = waitFor { server.lastCode(phone) }!!
        page.findViewById<EditText>(R.id.et_verification).setText(code)
        page.findViewById<EditText>(R.id.et_company).setText("新开便利店")
        page.findViewById<EditText>(R.id.et_name).setText("王店长")
        AppTest.touch(page.findViewById<View>(R.id.tv_finish))
        // Login_Company being stored as the new name is taken as the sign that registration
        // finished, before the test logs in with it.
        waitFor { decodeString("Login_Company").takeIf { it == "新开便利店" } }

        // The login goes through with an empty password, so the freshly registered company is
        // expected to need none.
        login("新开便利店", phone, "")
        assertNotNull(next(MainActivity::class.java))
    }

    @Test
    fun thePrivacyPolicyOpensFromTheLoginScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppTest.touch(login.findViewById<View>(R.id.tvPrivacy))
        // The started intent is read from the login activity's shadow and not launched; only its
        // target class and its "title" extra are checked.
        val intent: Intent = shadowOf(login).nextStartedActivity
        assertEquals(Html5Activity::class.java.name, intent.component?.className)
        assertEquals("隐私政策", intent.getStringExtra("title"))
    }

    @Test
    fun signingOutReturnsToLogin() {
        login("鑫源百货商行", "13800000000", "123456")
        val main = next(MainActivity::class.java)!!
        // AutoLogin is forced to true first, so the final assertion proves that signing out clears
        // it rather than that it was never set.
        encode("AutoLogin", true)
        AppTest.tap("我的")
        AppTest.touch(main.findViewById<View>(R.id.ll_sign_out))
        assertNotNull(next(LoginActivity::class.java))
        assertTrue(!decodeBool("AutoLogin"))
    }
}
