/*
 * Gives w, i, d and e logging entry points that drop their arguments, and sets the utilcode
 * LogUtils stack options the first time the object is used.
 */
package com.melmelia.modulebase.utils

import com.blankj.utilcode.util.LogUtils

object LogUtil {

    // 日志输出已关闭，以下方法不做任何处理
    fun w(vararg content: Any?) {
    }

    fun i(vararg content: Any?) {
    }

    fun d(vararg content: Any?) {
    }

    fun e(vararg content: Any?) {
    }

    init {
        LogUtils.getConfig().apply {
            stackOffset = 1
            stackDeep = 3
        }
    }

}
