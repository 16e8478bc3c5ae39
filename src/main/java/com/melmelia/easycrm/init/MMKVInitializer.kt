/*
 * When run by androidx.startup, initializes MMKV with the Context, so MMKV reads and writes need
 * to come after it; it declares no prerequisites.
 */
package com.melmelia.easycrm.init

import android.content.Context

import androidx.startup.Initializer

import com.tencent.mmkv.MMKV

class MMKVInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf() // No dependencies
    }
}
