/*
 * ViewModel for a user-info screen: it exposes the locally stored employee and an admin flag as
 * LiveData and runs four network actions (unbind, profile update, photo upload, server close).
 * Each action goes through BaseViewModel's launch with a success block, an error block that toasts
 * the message and, for most, a final block that clears loading. Network calls run on
 * Dispatchers.IO, and results come back as LiveData flags that the screen observes. The employee
 * is read from the store under "Employee_KEY", so changes written by updateEmp appear in emp only
 * after onRefresh.
 */
package com.melmelia.easycrm.ui.my.userinfo

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.CPPUpdateEmployeeInfoIn
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.model.ResetBangdingIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.QiNiuManager
import com.melmelia.easycrm.util.admin
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoVM : BaseViewModel() {

    var emp = MutableLiveData<LoginEmployee>()
    var admin = MutableLiveData<Boolean>()
    var update = MutableLiveData<Boolean>()
    var unBind = MutableLiveData<Boolean>()
    var photoKey = MutableLiveData<String>()
    var closeResult = MutableLiveData<Boolean>()

    init {
        // Loaded at construction so observers get the stored employee before any refresh.
        emp.value = decodeClass("Employee_KEY", LoginEmployee::class.java)
        admin.value = admin()
    }

    fun onRefresh() {
        emp.value = decodeClass("Employee_KEY", LoginEmployee::class.java)
    }

    fun unbind() {
        loading.value = true
        val empID = emp.value?.id!!
        launch({
            withContext(Dispatchers.IO) {
                network.unbind(ResetBangdingIn(empID))
            }
            toast("解绑成功")
            unBind.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    fun updateEmp(input: CPPUpdateEmployeeInfoIn) {
        loading.value = true
        launch({
            val rv = withContext(Dispatchers.IO) {
                network.updateEmp(input)
            }
            toast("修改成功")
            // Saves the server's returned employee rather than the input, but emp keeps its old
            // value until onRefresh reads the store again.
            encode("Employee_KEY", rv.employee)
            update.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    fun uploadPhoto(path: String) {
        // With no final block passed, loading is cleared only in onFailed and in the error block
        // below.
        launch({
            loading.value = true
            // The upload token must be fetched first; the upload result then arrives through the
            // callback, outside this coroutine's error handling.
            val token = withContext(Dispatchers.IO) {
                network.getPhotoToken(BaseIN())
            }.token
            QiNiuManager.getInstance().upload(path, token, object : QiNiuManager.UpLoadCallBack {
                override fun onComplete(successList: List<PTypeImageModel>, error: List<String>) {
                    super.onComplete(successList, error)
                }

                override fun onSuccess(key: String) {
                    // Publishes the storage key of the uploaded image for the screen to use.
                    photoKey.value = key
                }

                override fun onFailed() {
                    toast("上传图片失败")
                    loading.value = false
                }
            })
        }, {
            toast(it.message)
            loading.value = false
        })
    }

    fun closeServer() {
        launch({
            loading.value = true
            val request = BaseIN()
            withContext(Dispatchers.IO) {
                network.closeDataBase(request)
            }
            toast("关闭成功")
            closeResult.value = true
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }
}
