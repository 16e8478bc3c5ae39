/*
 * Sends the shutdown request: closeServer sets loading, calls network.closeDataBase on the IO
 * dispatcher, then toasts and posts true to closeResult. A failure only toasts its message, and
 * end clears loading either way.
 */
package com.melmelia.easycrm.ui.my.about

import androidx.lifecycle.MutableLiveData

import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutInfoVM : BaseViewModel() {

    var closeResult = MutableLiveData<Boolean>()

    fun closeServer() {
        launch(
            block = {
                loading.value = true

                val data = BaseIN()
                withContext(Dispatchers.IO) {
                    network.closeDataBase(data)
                }

                toast("关闭成功")
                closeResult.value = true
            },
            error = {
                toast(it.message)
            },
            end = {
                loading.value = false
            }
        )
    }
}
