/*
 * Holds the QR-pay state that QRCodeSettingFragment reads and writes, and runs the load and submit
 * requests in viewModelScope. Each request sets loading to true, clears it in finally, and shows a
 * toast for any failure except coroutine cancellation. On success it writes the shared fields
 * first and then updates a LiveData. The fragment's observers use that update only as a signal and
 * ignore its Int value.
 */
package com.melmelia.easycrm.ui.usersetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.OpenQRPayIn
import com.melmelia.easycrm.data.model.QRPayATypeIn
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class QRCodeSettingViewModel : BaseViewModel() {

    /**
     * Null until the load returns an entry or the user picks one; when null, every account field
     * in the submit request is null.
     */
    var selectData: SelectData? = null

    var isOpen = false

    //确认结果
    val openQrPayResult = MutableLiveData<Int>()

    //查询结果
    val getQrPayResult = MutableLiveData<Int>()

    fun openQRCodePay(
    ) {
        viewModelScope.launch {
            try {
                loading.value = true
                // Encodes the switch as 1 for on and 0 for off.
                val req = OpenQRPayIn(
                    if (isOpen) 1 else 0,
                    QRPayATypeIn(selectData?.id, selectData?.name, selectData?.businessCode)
                )
                val rv = network.openQRPay(req)
                LiveDataUtils.update(openQrPayResult)
            } catch (e: Exception) {
                // Cancellation, such as the scope ending when the screen closes, is not shown to
                // the user.
                if (e !is CancellationException) {
                    ToastUtils.show(e.message ?: "", EasyCRMApplication.AppContext)
                }
            } finally {
                loading.value = false
            }
        }
    }

    fun getQRPayAType(
    ) {
        viewModelScope.launch {
            try {
                loading.value = true
                val req = BaseIN()
                val rv = network.getQRPayAType(req)
                // Any value other than 1 counts as off.
                isOpen = rv.isOpen == 1
                // Only the first entry is used. A null or empty list leaves selectData as it was,
                // and null fields become empty strings.
                rv.listData?.firstOrNull()?.apply {
                    selectData =
                        SelectData(aTypeID ?: "", aFullName ?: "", businessCode ?: "", true)
                }
                LiveDataUtils.update(getQrPayResult)
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    ToastUtils.show(e.message ?: "", EasyCRMApplication.AppContext)
                }
            } finally {
                loading.value = false
            }
        }
    }
}
