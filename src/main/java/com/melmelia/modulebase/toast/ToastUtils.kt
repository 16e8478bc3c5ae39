/*
 * Shows a short Toasty toast styled by one of five type codes, with the Toasty icon turned on;
 * NORMAL uses the same styling as INFO.
 */
package com.melmelia.modulebase.toast

import android.content.Context
import android.widget.Toast
import es.dmoral.toasty.Toasty

/**
 * Toast工具类
 */
object ToastUtils {
    const val INFO = 1
    const val WARNING = 2
    const val ERROR = 3
    const val SUCCESS = 4
    const val NORMAL = 5

    fun show(message: String, context: Context, type: Int = NORMAL) {
        // A type outside the five constants matches no branch, so nothing is shown.
        when (type) {
            INFO, NORMAL -> Toasty.info(context, message, Toast.LENGTH_SHORT, true).show()
            WARNING -> Toasty.warning(context, message, Toast.LENGTH_SHORT, true).show()
            ERROR -> Toasty.error(context, message, Toast.LENGTH_SHORT, true).show()
            SUCCESS -> Toasty.success(context, message, Toast.LENGTH_SHORT, true).show()
        }
    }
}
