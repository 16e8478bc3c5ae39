/*
 * Drives a password-verification toggle through a check, prompt and confirm flow.
 * setPasswordOptions picks disable or enable from the current switch state. Enabling asks the
 * server whether the PC has a password and, if so, raises the input dialog, after which
 * checkPassword verifies the entry, turns the switch on and stores "EnablePassword". Each request
 * runs in viewModelScope after a 500 ms delay, with a loading flag set around it, and catches
 * exceptions as values so one when can branch on the result type.
 */
package com.melmelia.easycrm.ui.usersetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.CancelPasswordIn
import com.melmelia.easycrm.data.model.CheckPCHasPasswordRv
import com.melmelia.easycrm.data.model.CheckPasswordIn
import com.melmelia.easycrm.data.model.CheckPasswordRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.encode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasswordSettingViewModel : BaseViewModel() {

    // 代表提示的文字
    val tips: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * True while an enable or disable request is running; it is cleared only after the result has
     * been handled.
     */
    val switchPasswordLoading = MutableLiveData<Boolean>(false)

    // true代表已开启密码验证
    val switchPasswordState = MutableLiveData<Boolean>(false)

    // 用来判断是否需要 显示 输入密码的 dialog
    val showPasswordInputDialog = MutableLiveData<Boolean>(false)

    val checkPasswordLoading = MutableLiveData<Boolean>(false)

    /**
     * Receives the empty (-2) or wrong (-3) password message, which is also posted to tips.
     */
    val checkPasswordResult = MutableLiveData<String>()

    init {
        // Restores the switch from the locally stored "EnablePassword" flag.
        switchPasswordState.value = decodeBool("EnablePassword")
    }

    /**
     * For example, a state of true leads to disabling; false or null leads to enabling.
     */
    fun setPasswordOptions() {
        if (switchPasswordState.value == true)
            disablePasswordOptions()    // 关闭 密码验证，此时一定不会显示 密码输入的 dialog
        else
            enablePasswordOptions()
    }

    private fun enablePasswordOptions() {
        viewModelScope.launch {
            switchPasswordLoading.value = true
            delay(500)
            // 检查 PC 是否已经设置密码
            val response = try {
                network.checkPCHasPassword(BaseIN())
            } catch (e: Exception) {
                e
            }
            when (response) {
                is CheckPCHasPasswordRv -> {
                    // -1 only shows a tip and leaves the switch as it was; any code other than -1
                    // or 0 changes nothing.
                    when (response.obj) {
                        -1 ->
                            tips.value = "密码为空，请先设置密码"
                        0 ->
                            //表示密码不为空
                            showPasswordInputDialog.value = true
                    }
                }

                is Exception -> {
                    // A cancelled coroutine shows no tip but still resets the switch to false.
                    if (response !is CancellationException)
                        tips.value = response.message
                    switchPasswordState.value = false
                }

            }
            switchPasswordLoading.value = false
        }
    }

    fun checkPassword(password: String) {
        viewModelScope.launch {
            checkPasswordLoading.value = true
            delay(500)
            val result = try {
                network.checkPassword(CheckPasswordIn(password))
            } catch (e: Exception) {
                e
            }
            when (result) {
                is CheckPasswordRv -> {
                    // Only 0 turns the switch on and persists it; -2 and -3 keep the dialog open
                    // with a message.
                    when (result.obj) {
                        0 -> {
                            tips.value = "开启密码成功"
                            showPasswordInputDialog.value = false
                            switchPasswordState.value = true
                            encode("EnablePassword", true)
                        }
                        -2 -> {
                            tips.value = "密码为空，请重新输入"
                            checkPasswordResult.value = "密码为空，请重新输入"
                        }
                        -3 -> {
                            tips.value = "密码错误，请重新输入"
                            checkPasswordResult.value = "密码错误，请重新输入"
                        }
                    }
                }
                is Exception -> {
                    // A network failure leaves the dialog and the switch unchanged.
                    tips.value = "网络出错了..."
                }
            }
            checkPasswordLoading.value = false
        }
    }

    private fun disablePasswordOptions() {
        viewModelScope.launch {
            switchPasswordLoading.value = true
            delay(500)
            val result = try {
                network.cancelUsePassword(CancelPasswordIn(0))
            } catch (e: Exception) {
                e
            }
            when (result) {
                is BaseReturnValue -> {
                    tips.value = "已关闭密码验证"
                    switchPasswordState.value = false
                    encode("EnablePassword", false)
                }
                is Exception -> {
                    tips.value = "取消密码失败"
                    // Disabling runs only when the state was true, so a failure restores true.
                    switchPasswordState.value = true
                }
            }
            switchPasswordLoading.value = false
        }
    }
}
