package com.melmelia.easycrm.util

import android.os.Handler
import android.os.Looper

/**
 * Runs only the last action handed to [run] within [delayMillis]: each call cancels the one still
 * pending, so the action fires once the calls stop for that long. Actions run on the main thread.
 */
class Debouncer(private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun run(action: () -> Unit) {
        cancel()
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
