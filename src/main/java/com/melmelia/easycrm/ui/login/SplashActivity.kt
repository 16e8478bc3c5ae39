/*
 * Shows the splash layout for one second and then routes the user: if the stored install version
 * differs from 63 or the agreement flag is unset, a non-cancelable privacy dialog decides,
 * otherwise the SDKs are initialised and the AutoLogin flag selects the main or login screen.
 * Sharing and crash reporting are set up only on these agreed paths.
 */
package com.melmelia.easycrm.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.create.PrivacyPolicyAndUserAgreementDialog
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.modulebase.share.ShareUtils
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private val handler: Handler = object : Handler() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        handler.postDelayed({
            startActivity()
        }, 1000)
    }

    override fun onDestroy() {
        // Dropping pending callbacks keeps the delayed routing from starting activities after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startActivity() {


        // For example, with is_agreement true but a different stored version, the dialog appears
        // again and, once accepted, leads to the login screen even when AutoLogin is set.
        if (checkIfUpdate() || !decodeBool("is_agreement")) {
            //InstallVersion 用来记录当前用户安装的APP的内部版本号
            encode("InstallVersion", 63)

            createDialog()

            return
        }

        initSDK()

        // Auto login skips the login screen and tags crash reports with the saved phone.
        if (decodeBool("AutoLogin")) {
            CrashReport.setUserId(decodeString("Login_TEL"))
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
        }
    }

    private fun createDialog() {
        val privacyPolicyAndUserAgreementDialog = PrivacyPolicyAndUserAgreementDialog()
        privacyPolicyAndUserAgreementDialog.setCancelable(false)
        // Accepting stores is_agreement, so the next launch with version 63 stored skips the
        // dialog.
        privacyPolicyAndUserAgreementDialog.onSure = {
            initSDK()
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))

            encode("is_agreement", true)
            finish()
        }
        // Declining finishes the activity without initialising the SDKs.
        privacyPolicyAndUserAgreementDialog.onCancel = {
            finish()
            encode("is_agreement", false)
        }
        privacyPolicyAndUserAgreementDialog.show(
            supportFragmentManager,
            "PrivacyPolicyAndUserAgreementDialog"
        )
    }

    private fun initSDK() {
        //分享
        ShareUtils.init(
            EasyCRMApplication.AppContext,
            "YOUR_WECHAT_APP_ID",
            "YOUR_QQ_APP_ID"
        )

        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true);
        CrashReport.setAppVersion(application, "1.9.3")
    }

    private fun checkIfUpdate(): Boolean {

        if (63 != decodeInt("InstallVersion")) {
            return true
        }


        return false
    }
}
