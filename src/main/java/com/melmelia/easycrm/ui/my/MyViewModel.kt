/*
 * Reads the signed-in employee, buy-out flag, permission flags and expiry once in init, and
 * exposes them as LiveData for the layout. signOut clears the stored login.
 */
package com.melmelia.easycrm.ui.my

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValueForKey

class MyViewModel : BaseViewModel() {

    var emp: MutableLiveData<LoginEmployee> = MutableLiveData()

    var bType = MutableLiveData<Boolean>()   //路线配置
    var isBuyOut = MutableLiveData<Boolean>()   //买断模式

    var pType = MutableLiveData<Boolean>()

    var kType = MutableLiveData<Boolean>()  //盘点权限
    var eType = MutableLiveData<Boolean>() //调拨权限

    var craft = MutableLiveData<Boolean>()  // 工艺权限
    var business = MutableLiveData<Boolean>()  // 经营权限

    /**
     * Each flag below comes from getCheckAuth with the code noted beside it. The flags are read
     * only once, so they stay fixed for this view model's life.
     */
    var homeAuth = HomeAuth()

    var deadTime = MutableLiveData<String>()  // 过期时间

    init {
        emp.value = decodeClass("Employee_KEY", LoginEmployee::class.java)

        isBuyOut.value = decodeBool("isByOut")

        // 路线配置
        bType.value = homeAuth.getCheckAuth(300)

        // 告警
        pType.value = homeAuth.getCheckAuth(203)

        // 盘点单
        kType.value = homeAuth.getCheckAuth(321)

        // 调拨单
        eType.value = homeAuth.getCheckAuth(322)

        // 工艺
        craft.value = homeAuth.getCheckAuth(220)

        // 经营
        business.value = homeAuth.getCheckAuth(210)

        // Keeps only the first 10 characters of the stored expiry string.
        deadTime.value = decodeString("dead_Time").substring(0, 10)
    }


    /**
     * Removes the saved employee and disables auto login. The LiveData held here is left
     * unchanged.
     */
    fun signOut() {
        removeValueForKey("Employee_KEY")
        encode("AutoLogin", false)
    }
}
