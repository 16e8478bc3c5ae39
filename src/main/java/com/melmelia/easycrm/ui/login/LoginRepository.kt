/*
 * Sends a login request on the IO dispatcher and, when the response reports success, stores the
 * employee record, database name, company, phone and menu list; the companion keeps one shared
 * instance.
 */
package com.melmelia.easycrm.ui.login

import com.melmelia.easycrm.data.model.LoginCPPAuthorizationIn
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationRv
import com.melmelia.easycrm.data.network.Network
import com.melmelia.easycrm.util.encode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository private constructor(private val network: Network) {

    /**
     * Returns the response whatever its status; a failed attempt leaves earlier stored values
     * untouched.
     */
    suspend fun login(request: LoginCPPAuthorizationIn): LoginCPPAuthorizationRv = withContext(Dispatchers.IO) {
        network.login(request).also {
            if (it.isOK()) {
                encode("Employee_KEY", it.personalInfomation)
                encode("DBName", it.dbName)
                encode("Login_Company", request.companyName)
                encode("Login_TEL", request.telNumber)
                encode("Menu_List", it.menuList)
            }
        }
    }

    companion object {

        @Volatile
        private var instance: LoginRepository? = null

        /**
         * Double-checked locking on the volatile field: later calls ignore their network argument
         * and get the first instance.
         */
        fun getInstance(network: Network) =
            instance ?: synchronized(this) {
                instance ?: LoginRepository(network).also { instance = it }
            }
    }
}
