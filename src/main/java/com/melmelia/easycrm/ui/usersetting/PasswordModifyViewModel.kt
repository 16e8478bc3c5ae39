/*
 * Sends a password-change request and turns its result into a toast message. On success it also
 * updates modifyPasswordState, which the fragment observes. globalLoading and network come from
 * BaseViewModel. globalLoading is set true before the delay and the call, then false after the
 * result is handled.
 */
package com.melmelia.easycrm.ui.usersetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.ChangeEmpPasswordIn
import com.melmelia.easycrm.data.model.ChangeEmpPasswordRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasswordModifyViewModel: BaseViewModel() {

    val modifyPasswordState = MutableLiveData<Int>()

    val tips = MutableLiveData<String>()

    fun modifyPassword(oldPassword: String , newPassword: String) {
        viewModelScope.launch {
            globalLoading.value = true

            // A fixed 500 ms pause means the loading indicator stays up at least that long.
            delay(500)

            val request = ChangeEmpPasswordIn(oldPassword , newPassword)
            // A failed request is handled below like any other result
            val result: Any = try {
                network.changeEmpPassword(request)
            } catch (e: Exception) {
                e
            }

            if (result is ChangeEmpPasswordRv) {
                // A result code of -5 means a wrong old password, 0 means success, and any other
                // code is reported as a failure.
                when(result.obj) {
                    -5 ->  tips.value = "旧密码不正确"
                    0 ->  {
                        tips.value = "修改密码成功"
                        LiveDataUtils.update(modifyPasswordState)
                    }
                    else ->  tips.value = "修改密码失败"
                }
            } else if (result is Exception) {
                tips.value = "修改密码失败"
            }

            // Reached after every result branch, including a caught exception.
            globalLoading.value = false
        }
    }

}
