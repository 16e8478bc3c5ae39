package com.melmelia.easycrm.util

import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports a handled error to Bugly, with the phone of the logged-in user as context.
 */
object BuglyManager {
    fun send(message: String) {
        CrashReport.postCatchedException(RuntimeException("${decodeString("Login_TEL")}: $message"))
    }
}
