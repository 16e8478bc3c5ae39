/*
 * Uploads local files to Qiniu storage through a single UploadManager, created once inside a
 * lazily built singleton. Each upload gets a storage key built from the stored company, the
 * employee name, the current time and a random number. QiNiuHandler turns Qiniu's completion
 * result into onSuccess or onFailed on an UpLoadCallBack. uploadAll starts one upload per path and
 * collects the results into arrays indexed by position. It calls onComplete once, after every file
 * has reported back.
 */
package com.melmelia.easycrm.util

import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.network.Network
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class QiNiuManager private constructor() {

    private var uploadManager: UploadManager

    init {
        val builder = Configuration.Builder()
        // Qiniu's own upload hosts, unless the system property "easycrm.upload" names another
        // upload URL (runs and tests: the back-end stand-in's FileService/Upload).
        System.getProperty("easycrm.upload")?.let {
            builder.zone(FixedZone(arrayOf(it.substringAfter("://")))).useHttps(it.startsWith("https:"))
        }
        val config = builder.build()
        uploadManager = UploadManager(config)
    }

    companion object {

        @Volatile
        private var instance: QiNiuManager? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: QiNiuManager().also { instance = it }
            }
    }

    private class QiNiuHandler(var callback: UpLoadCallBack) : UpCompletionHandler {

        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
            // A null info counts as failure, as does any response that is not OK. On success the
            // key is asserted non-null with !!.
            if (info?.isOK == true) {
                callback.onSuccess(key!!)
            } else {
                callback.onFailed()
            }
            printTag(key)
            printTag(info)
            printTag(response)
        }
    }

    /**
     * A missing file returns silently, so the callback is never invoked for it.
     */
    private fun upload(filePath: String, callback: UpLoadCallBack) {
        if (!File(filePath).exists()) return

        // The token must be fetched (on IO through getToken) before put can run, which is why both
        // happen inside the coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            val token = getToken()
            uploadManager.put(
                filePath, getPhotoKey(),
                token, QiNiuHandler(callback), null
            )
        }
    }

    fun uploadAll(
        filePathList: List<String>,
        token: String,
        callback: UpLoadCallBack
    ) {
        // An empty list finishes at once with two empty lists, because no upload callback would
        // ever reach checkDone.
        if (filePathList.isEmpty()) {
            callback.onComplete(emptyList(), emptyList())
            return
        }
        val listSize = filePathList.size
        // Position-indexed slots keep the results in input order even when uploads finish out of
        // order; filterNotNull later drops the unfilled slots.
        val resultArr = arrayOfNulls<PTypeImageModel>(listSize)

        //上传失败的图片
        val failedArr = arrayOfNulls<String>(listSize)
        // Example: with 3 paths where 2 succeed and 1 fails, the third callback raises count to 3,
        // and onComplete then receives 2 models and 1 failed path.
        val count = AtomicInteger(0)
        for ((index, filePath) in filePathList.withIndex()) {
            upload(filePath, token, object : UpLoadCallBack {
                fun checkDone() {
                    //↓保证所有的图片都上传完成后再上传下一步的数据
                    if (count.incrementAndGet() == listSize) {

                        // 返回后端所需正确格式
                        val result = resultArr.filterNotNull()
                        val failed = failedArr.filterNotNull()
                        callback.onComplete(result, failed)
                    }
                }

                override fun onSuccess(key: String) {
                    // 上传后url为空,成功后上传key
                    resultArr[index] = PTypeImageModel("", key, "", filePath.getFileSize(), 0)
                    checkDone()
                }

                override fun onFailed() {
                    failedArr[index] = filePath
                    toast("上传图片失败")
                    checkDone()
                }
            })
        }
    }

    /**
     * Unlike the private overload, this one does no file-existence check and uses the token
     * supplied by the caller.
     */
    fun upload(
        filePath: String,
        token: String,
        callback: UpLoadCallBack
    ) {
        uploadManager.put(filePath, getPhotoKey(), token, QiNiuHandler(callback), null)
    }

    interface UpLoadCallBack {
        fun onSuccess(key: String)
        fun onFailed()
        /**
         * The empty default means callers of a single upload only need to implement onSuccess and
         * onFailed.
         */
        fun onComplete(successList: List<PTypeImageModel>, error: List<String>) {}
    }

    suspend fun getToken(): String = withContext(Dispatchers.IO) {
        Network.getInstance().getPhotoToken(BaseIN()).token
    }


    /**
     * 根据当前时间设置图片路径
     */
    private fun getPhotoKey(): String {
        // If no employee is stored, employee?.name interpolates as "null" in the key.
        val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
        val company = decodeString("Login_Company")
        val time = System.currentTimeMillis();
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val replyTime = sdf.format(Date(time))
        // The key looks like "company/name/yyyy-MM-dd HH:mm:ss_N.jpg" with N in 0..9999. Two
        // uploads in the same second collide only if they draw the same N.
        return "${company}/${employee?.name}/${replyTime}_${Random().nextInt(10000)}.jpg"
    }

}
