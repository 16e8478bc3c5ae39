/*
 * Adapts a no-argument lambda into a dialog click listener, ignoring the dialog and button
 * arguments.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.content.DialogInterface

private class BlockClickListener(private val block: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        block()
    }
}
