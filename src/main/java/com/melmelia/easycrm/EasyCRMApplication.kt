/*
 * Publishes the Application as a global Context; reading AppContext before onCreate runs throws.
 */
package com.melmelia.easycrm

import android.app.Application
import android.content.Context

class EasyCRMApplication: Application() {
    companion object {
        lateinit var AppContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        AppContext = this

    }
}
