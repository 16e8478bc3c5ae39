/*
 * Runs the login screen. It restores the saved company and phone, shows or hides the password row,
 * and changes the login button's look by phone length. Login is blocked until the privacy
 * agreement is ticked, then the fields go to LoginViewModel. The view model's LiveData streams for
 * loading, success, password need and tips drive the UI from observe(). A hidden five-tap gesture
 * on the logo generates and stores a new IMEI, and a dialog can show or copy the current one.
 */
package com.melmelia.easycrm.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.ClipboardManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.ActivityLoginBinding
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.base.BaseActivity
import com.melmelia.easycrm.ui.login.registration.RegistrationFragment
import com.melmelia.easycrm.ui.web.Html5Activity
import com.melmelia.easycrm.util.createIMEI
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.getIMEI
import com.melmelia.easycrm.util.getVersion
import com.melmelia.easycrm.util.hideKeyboard
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.PrivacyAgreementDialog
import com.melmelia.modulebase.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    private lateinit var agreementDialog: PrivacyAgreementDialog
    // Counts taps on the logo for setSnNumber. It goes back to 0 once the fifth tap generates a
    // code.
    private var clickSnNumberCount: Int = 0
    // Built on the first showImei call and reused afterwards. Only its message is replaced on each
    // later show.
    private var imeiDialog: AlertDialog? = null
    private lateinit var loadingDialog: LoadingDialog
    private val viewModel: LoginViewModel by viewModels()
    // The first access, in onCreate, inflates and sets the layout. The synthetic view references
    // such as et_company only resolve after that, so binding must be touched before them.
    private val binding: ActivityLoginBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        loadingDialog = LoadingDialog(this)
        // These values are read once and kept as snapshots. The text watchers compare the edited
        // text against them, not against freshly stored values.
        val old_company = viewModel.fetchCompany()
        val old_tel = viewModel.fetchTEL()
        val isEnablePassword = decodeBool("EnablePassword")
        // Compares the live company text with the saved one so the password row can react while
        // the user types.
        this.et_company.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkEnablePassword(
                    old_company,
                    s.toString(),
                    old_tel,
                    old_tel,
                    isEnablePassword
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Set after the watcher is attached, so the restored text fires afterTextChanged and gives
        // the password row its initial state.
        this.et_company.setText(viewModel.fetchCompany())
        this.et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkTelValid(s.toString())
                checkEnablePassword(
                    old_company,
                    old_company,
                    old_tel,
                    s.toString(),
                    isEnablePassword
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // This also fires the phone watcher, so the login button's look and the password row match
        // the restored number at startup.
        this.et_phone.setText(viewModel.fetchTEL())

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        this.tv_version.setText("当前版本 v ${packageInfo.versionName}")
        //初始化隐私协议对话框
        initDialog()
        initEvent()
        observe()
    }

    // Confirming the dialog ticks the agreement checkbox before calling login, so the agreement
    // check in login passes on that call.
    private fun initDialog() {
        agreementDialog = PrivacyAgreementDialog(
            this,
            "隐私保护",
            "为保障你的合法权益，请阅读并同意《隐私政策》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    goToPrivacy()
                }
            },
            16, 22,
            "同意并登录",
            "不同意"
        ) {
            ivCheck.isChecked = true
            login()
        }
    }

    // The row is VISIBLE only when both pairs are equal and the flag is true. For example, if the
    // saved phone is 13800000000 and the field now reads 1380000000, the row becomes GONE.
    private fun checkEnablePassword(
        oldCompany: String?,
        newCompany: String?,
        oldTel: String?,
        newTel: String?,
        isEnablePassword: Boolean
    ) {
        if (oldCompany == newCompany && oldTel == newTel && isEnablePassword == true) {
            ll_password.visibility = View.VISIBLE
        } else {
            ll_password.visibility = View.GONE
        }
    }

    // Requires exactly 11 characters. A null value or any other length, such as 10 or 12, takes
    // the else branch with the plain background.
    private fun checkTelValid(tel: String?) {
        if (tel?.length == 11) {
            tv_login.isClickable = true
            tv_login.background = ContextCompat.getDrawable(this, R.drawable.shape_login_corner_s)
        } else {
            tv_login.isClickable = false
            tv_login.background = ContextCompat.getDrawable(this, R.drawable.shape_login_corner)
        }
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }

        // The auto-login choice is stored only on success. finish() removes this screen so Back
        // from MainActivity does not return here.
        viewModel.loginSuccess.observe(this) {
            if (it) {
                encode("AutoLogin", cb_auto_login.isChecked)
                //跳转到主页面
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // This is a second writer of the password row's visibility. Whichever runs last, the text
        // watchers or this observer, decides what is shown.
        viewModel.isNeedPaddword.observe(this) {
            if (it) {
                //登录页面显示出密码输入框
                ll_password.visibility = View.VISIBLE
            } else {
                ll_password.visibility = View.GONE
            }
        }

        // Each tip string from the view model becomes a toast.
        viewModel.tips.observe(this) {
            ToastUtils.show(it, this)
        }
    }

    private fun initEvent() {
        onClick()
    }

    private fun onClick() {
        // One shared listener is set on each view, and the when block dispatches by view identity.
        listOf(
            tv_login,
            tv_register,
            iv_logo,
            ll_auto_login,
            ll_immi,
            llCheck,
            tvPrivacy
        ).forEach {
            it.setOnClickListener {
                when (it) {
                    tv_login -> login()

                    tv_register -> registration()

                    iv_logo -> setSnNumber()

                    // Tapping the whole row flips the checkbox, not only the box itself.
                    ll_auto_login -> cb_auto_login.isChecked = !cb_auto_login.isChecked

                    ll_immi -> showImei()
                    llCheck -> ivCheck.isChecked = !ivCheck.isChecked
                    tvPrivacy -> goToPrivacy()
                }
            }
        }
    }

    private fun registration() {
        // Opens RegistrationFragment through BaseActivity's startFragment.
        startFragment(RegistrationFragment::class)
    }

    private fun goToPrivacy() {
        // Html5Activity gets the page address, a header flag and a title as extras.
        val intent = Intent(this, Html5Activity::class.java)
        intent.putExtra("target_url", "http://www.vendor.example/privacy/policy.html")
        intent.putExtra("has_header", true)
        intent.putExtra("title", "隐私政策")
        startActivity(intent)
    }

    /**
     * 连续点击登录页的logo五次,会生成新的IMEI并保存
     */
    private fun setSnNumber() {
        // Taps 1 to 4 only increment and return. The fifth tap resets the count to 0, stores a new
        // value under "IMEI" and shows a toast.
        clickSnNumberCount++
        if (clickSnNumberCount < 5) {
            return
        }
        clickSnNumberCount = 0
        encode("IMEI", createIMEI())
        toast("绑定码已生成,可以登录了")
    }

    /**
     * 展示IMEI对话框
     */
    private fun showImei() {
        // Read on every call, so the dialog shows the latest value, including one just generated
        // by the logo gesture.
        val IMEI = getIMEI()
        if (imeiDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton("确定", null)
                .setNegativeButton("复制到剪切板") { dialog, which ->
                    dialog.dismiss()
                    val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Reads the IMEI again when tapped, rather than using the value captured when
                    // the dialog was opened.
                    clip.setText(getIMEI())
                    toast("文本已复制到剪切板")
                }
            imeiDialog = builder.create()
        }
        // An empty value gets a "could not obtain" message instead of an empty code.
        if (IMEI.isEmpty()) {
            imeiDialog?.setMessage("未能获取到您的身份验证编码")
        } else {
            imeiDialog?.setMessage("您的身份验证编码是$IMEI")
        }
        imeiDialog?.show()
    }

    /**
     * 用户登录
     */
    private fun login() {
        // With the agreement unticked, the privacy dialog opens and the login request is not sent.
        if (!ivCheck.isChecked) {
            agreementDialog.showPopupWindow()
            return
        }
        // Inputs are trimmed, so whitespace-only company or phone counts as empty. Password is not
        // checked and may be empty.
        val company = et_company.text.toString().trim()
        val tel = et_phone.text.toString().trim()
        val password = et_password.text.toString().trim()
        if (TextUtils.isEmpty(company)) {
            toast("请输入公司名称")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            toast("请输入电话号码")
            return
        }
        hideKeyboard()
        // The outcome comes back through the LiveData observers set up in observe(), not as a
        // return value.
        viewModel.login(company, tel, getVersion(), getIMEI(), password)
    }
}
