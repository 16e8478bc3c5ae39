/*
 * When run by androidx.startup, passes the Context to AppInfo.init, and declares no other
 * initializers that must run before it.
 */
package com.melmelia.easycrm.init

import android.content.Context

import androidx.startup.Initializer

import com.melmelia.easycrm.ui.print.bluetooth.AppInfo

class AppInfoInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppInfo.init(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf() // No dependencies
    }
}
