/*
 * Wraps a click listener and forwards a click only if at least 1000 ms have passed since the last
 * forwarded one; mLastTime starts at 0, so the first click always passes.
 */
package com.melmelia.easycrm.util

import android.view.View
import com.melmelia.modulebase.utils.LogUtil

class ThrottleOnClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var mLastTime: Long = 0

    companion object {
        private const val CLICK_THRESHOLD = 1000
    }

    constructor(action: (View) -> Unit) : this(View.OnClickListener { action(it) })

    override fun onClick(v: View?) {
        val temp = System.currentTimeMillis()
        // A rejected click leaves mLastTime unchanged, so the window is counted from the last
        // accepted click.
        if (temp - mLastTime >= CLICK_THRESHOLD) {
            mLastTime = temp
            listener.onClick(v)
        } else {
            LogUtil.d("[ThrottleOnClickListener] [onClick] throttle")
        }
    }
}
