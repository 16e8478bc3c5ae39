/*
 * Drives a phone-number change. getCode asks the network for a verification code, and updatePhone
 * submits the new number with that code. Each runs inside BaseViewModel's launch, sets
 * globalLoading at the start and clears it in the end callback, toasts the outcome and publishes
 * the result through LiveData.
 */
package com.melmelia.easycrm.ui.my.userinfo

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.TelIN
import com.melmelia.easycrm.data.model.updateEmployeePhoneIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

class EditUserInfoTelViewModel: BaseViewModel() {
    /**
     * Set only when the request returns; an exception leaves it unchanged.
     */
    val sendCode = MutableLiveData<Boolean>()
    /**
     * The submitted phone is paired with the success flag so observers get the new number.
     */
    val updateResult = MutableLiveData<Pair<Boolean, String>>()

    fun getCode(phone: String) {
        launch(
            block = {
                globalLoading.value = true
                val result = network.fetchVerificationCode(TelIN(phone, 2, false, 0, ""))
                if (result.isOK()) {
                    toast("发送成功，请注意查收")
                } else {
                    toast(result.result)
                }
                sendCode.value = result.isOK()
            },
            error = {
                toast(it.message ?: "")
            },
            end = {
                globalLoading.value = false
            }
        )
    }

    fun updatePhone(phone: String, code: String) {
        launch(
            block = {
                globalLoading.value = true
                val result = network.updateEmployeePhone(updateEmployeePhoneIn(phone, code))
                if (result.isOK()) {
                    toast("修改成功")
                } else {
                    toast(result.result)
                }
                updateResult.value = Pair(result.isOK(), phone)
            },
            error = {
                toast(it.message ?: "")
            },
            end = {
                globalLoading.value = false
            }
        )
    }
}
