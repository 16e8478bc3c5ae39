/*
 * Runs at app startup through AndroidX App Startup and passes the context and two app IDs to
 * ShareUtils.init. It declares no dependencies.
 */
package com.melmelia.easycrm.init

import android.content.Context

import androidx.startup.Initializer

import com.melmelia.modulebase.share.ShareUtils

class ShareInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initShare(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
        return ArrayList()
    }

    private fun initShare(context: Context) {
        ShareUtils.init(
            context,
            "YOUR_WECHAT_APP_ID",
            "YOUR_QQ_APP_ID"
        )
    }
}
