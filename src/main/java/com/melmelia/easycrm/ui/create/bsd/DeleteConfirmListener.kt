/*
 * Runs the given block on any button click, ignoring the dialog and which button.
 */
package com.melmelia.easycrm.ui.create.bsd

import android.content.DialogInterface

//删除点击确定
class DeleteConfirmListener(private val block: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = block()
}
