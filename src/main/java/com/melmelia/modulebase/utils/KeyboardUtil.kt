package com.melmelia.modulebase.utils

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 页面: 软键盘工具类
 */
object KeyboardUtil {
    /** Whether the soft keyboard currently covers part of the activity's window. */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean {
        return KeyboardUtils.isSoftInputVisible(activity)
    }

    /** Hides the soft keyboard shown for the activity's focused view. */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
