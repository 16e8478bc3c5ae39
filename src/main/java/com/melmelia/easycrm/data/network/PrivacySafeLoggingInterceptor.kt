/*
 * Logs the URL and method of each outgoing request to Bugly, plus a masked copy of the body when
 * there is one, then passes the request on. The body is written into a buffer and read as UTF-8.
 * Regex replacements then mask the phone, password, code and ID-card JSON string values.
 */
package com.melmelia.easycrm.data.network

import com.tencent.bugly.crashreport.BuglyLog
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class PrivacySafeLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body

        BuglyLog.i("RetrofitManager", "请求地址：${request.url}")
        BuglyLog.i("RetrofitManager", "请求方法：${request.method}")

        // 仅在有请求体时处理
        if (requestBody != null) {
            val rawJson = requestBody.bodyToString()
            val desensitizedJson = desensitize(rawJson)
            BuglyLog.i("RetrofitManager", "请求体(已脱敏)：$desensitizedJson")
        }

        // The original request object is passed on, so the logging does not change what is sent,
        // and the response is not logged.
        return chain.proceed(request)
    }

    /**
     * 将 RequestBody 转为字符串
     */
    private fun RequestBody.bodyToString(): String {
        val buffer = Buffer()
        this.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Only quoted JSON string values are matched. For example, "phone":"13812345678" becomes
     * "phone":"138****5678", while phone values that are not exactly eleven digits pass through
     * unmasked.
     */
    private fun desensitize(content: String): String {
        var result = content
        // Phone
        result = result.replace(Regex("\"(phone|mobile|Tel|TelNumber)\"\\s*:\\s*\"(\\d{3})\\d{4}(\\d{4})\"", RegexOption.IGNORE_CASE)) {
            "\"${it.groupValues[1]}\":\"${it.groupValues[2]}****${it.groupValues[3]}\""
        }
        // Password
        result = result.replace(Regex("\"(password|pwd)\"\\s*:\\s*\"[^\"]+\"", RegexOption.IGNORE_CASE)) {
            "\"${it.groupValues[1]}\":\"***\""
        }
        // Code
        result = result.replace(Regex("\"code\"\\s*:\\s*\"[^\"]+\"", RegexOption.IGNORE_CASE)) {
            "\"code\":\"***\""
        }
        // IDCard
        result = result.replace(Regex("\"idCard\"\\s*:\\s*\"(\\d{6})\\d{8}(\\d{4})\"", RegexOption.IGNORE_CASE)) {
            "\"idCard\":\"${it.groupValues[1]}********${it.groupValues[2]}\""
        }
        return result
    }
}
