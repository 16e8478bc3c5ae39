/*
 * Adapts a plain callback into a dialog click listener that runs it whatever the dialog or button
 * index.
 */
package com.melmelia.easycrm.ui.create.byd

import android.content.DialogInterface

internal class ConfirmDeleteClickListener(
    private val block: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        block()
    }
}
