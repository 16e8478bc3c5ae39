/*
 * Backs the phone registration screen: fetchCode asks the server for a verification code, and
 * register submits that code with the company and user names. Each one sets loading, runs its
 * network call on Dispatchers.IO through launch, and gives launch lambdas that toast the exception
 * message and clear loading.
 */
package com.melmelia.easycrm.ui.login.registration

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPCompleteRegisterIN
import com.melmelia.easycrm.data.model.TelIN
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationVM : BaseViewModel() {

    /**
     * Becomes true only after network.register returns without throwing and both login fields are
     * stored.
     */
    val registerSuccess = MutableLiveData<Boolean>()

    fun fetchCode(phone: String, voice: Boolean) {
        loading.value = true
        launch({
            withContext(Dispatchers.IO) {
                val param = TelIN(phone, 0, voice, 0, "1")
                network.fetchVerificationCode(param)
            }
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    fun register(phone: String, code: String, CompanyName: String, userName: String) {
        loading.value = true
        // Reset first so a true left by an earlier attempt is not seen while this one runs.
        registerSuccess.value = false
        launch({
            withContext(Dispatchers.IO) {
                val param = CPPCompleteRegisterIN(code, CompanyName, phone, userName, "1", 0)
                network.register(param)
            }
            // Remember the company and phone for the login screen
            encode("Login_Company", CompanyName)
            encode("Login_TEL", phone)
            registerSuccess.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

}
