/*
 * Builds a login request from the entered company, phone, device data and password, sends it in
 * viewModelScope and turns the result into LiveData for the screen: a success flag, prompt text
 * and a password-needed flag. On success it writes session, permission and feature settings to
 * local storage, first clearing another account's cached data. The saved company and phone are
 * read back to prefill the form, and the auto-login flag is loaded once at construction.
 */
package com.melmelia.easycrm.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationIn
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.BuglyManager
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.containsKey
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.getModel
import com.melmelia.easycrm.util.getSystemRelease
import com.melmelia.easycrm.util.removeValueForKey
import com.melmelia.easycrm.util.removeValuesForKeys
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    val loginSuccess = MutableLiveData<Boolean>()
    val autoLogin = MutableLiveData<Boolean>()
    val isNeedPaddword = MutableLiveData<Boolean>()
    val tips = MutableLiveData<String>()

    init {
        // Read once when the ViewModel is created; nothing here reloads it afterwards.
        autoLogin.value = decodeBool("AutoLogin")
    }

    fun login(company: String, phone: String, version: String, immi: String, password: String) {
        viewModelScope.launch {
            loading.value = true
            val i = LoginCPPAuthorizationIn().apply {
                this.companyName = company
                this.telNumber = phone
                this.telSnNumber = immi
                this.phoneModel = getModel()
                this.systemEdition = getSystemRelease()
                this.clientVersion = version
                this.password = password
                this.appList = ""
            }
            // resValue 0 is success and 1 means the password check failed; any other value only
            // ends the loading state.
            runCatching {
                network.login(i)
            }.onSuccess {
                if (it.resValue == 0) {
                    handleLoginRv(i, it)
                    loginSuccess.value = true
                } else if (it.resValue == 1) {
                    tips.value = "密码验证失败，请录入正确的密码"
                    // EnablePassword is also persisted as true, so the requirement is kept in
                    // storage.
                    isNeedPaddword.value = true
                    encode("EnablePassword", true)
                }
            }.onFailure {
                // Throwables that are not Exceptions are rethrown out of the coroutine, so loading
                // is not reset for them; a cancellation is still sent to Bugly but shows no tip.
                if (it !is Exception) throw it
                if (it !is CancellationException) tips.value = it.message
                BuglyManager.send("登录接口失败" + it.message.orEmpty())
            }
            loading.value = false
        }
    }

    fun fetchCompany(): String? = decodeString("Login_Company")
    fun fetchTEL(): String? = decodeString("Login_TEL")

    private fun handleLoginRv(i: LoginCPPAuthorizationIn, it: LoginCPPAuthorizationRv) {
        // Must run before Login_TEL is overwritten below; a different phone, or none stored,
        // counts as an account switch and wipes cached lists, permissions and suspended orders.
        if (decodeString("Login_TEL") != i.telNumber) {
            removeValuesForKeys(
                arrayOf(
                    "Supplier",
                    "Customer",
                    "OutWarehouse",
                    "InWarehouse",
                    "EType",
                    "AccountInfo",
                    "ShowMenuAuthList",
                    "NotShowMenuAuthList",
                    "BatchInfoDays",
                    "EnableBatchInfoWarning"
                )
            )
            //跟换账号登陆先清除保存的挂单
            SuspendOrderUtils.removeAllSuspendedOrder()
        }

        // Company ID 68598 is stored as trial even when isTrial is false.
        if (it.isTrial || it.personalInfomation.companyID == 68598) {
            encode("isTrial", true)
        } else {
            encode("isTrial", false)
        }
        CrashReport.setUserId(i.telNumber)
        encode("Employee_KEY", it.personalInfomation)
        encode("DBName", it.dbName)
        encode("Login_Company", i.companyName)
        encode("Login_TEL", i.telNumber)
        encode("Menu_List", it.menuList)
        encode("ETypeID", it.eTypeID)
        encode("dead_Time", it.deadLine)
        encode("isByOut", it.isBuyOut)
        encode("SHOP_IS_VALID", it.isEasyShop)
        encode("EnablePassword", it.usePassword == 1)
        // Written only when absent, so an existing Home_Num value, true or false, survives later
        // logins.
        if (!containsKey("Home_Num")) {
            encode("Home_Num", true)
        }
        if (containsKey("MenuAuthList")) {
            removeValueForKey("MenuAuthList")
        }
        encode("TradeVersion", it.tradeVersion)
        // Only tradeVersion 3 turns FeatureSerialNumber on; 0 and every other value store false.
        when (it.tradeVersion) {
            0 -> encode("FeatureSerialNumber", false)
            3 -> encode("FeatureSerialNumber", true)
            else -> encode("FeatureSerialNumber", false)
        }
        encode("InstallVersion", 63)
    }
}
