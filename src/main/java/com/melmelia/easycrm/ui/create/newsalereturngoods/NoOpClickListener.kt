/*
 * Dialog click listener singleton whose clicks, on any dialog or button, have no effect.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
