/*
 * Dialog click handler that ignores every click and both of its arguments.
 */
package com.melmelia.easycrm.ui.create.bsd

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) = Unit
}
