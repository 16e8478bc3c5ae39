/*
 * Wraps a no-argument lambda as a dialog button listener that runs it on every click.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import android.content.DialogInterface

internal class BlockClickListener(block: (() -> Unit)) : DialogInterface.OnClickListener {

    private val block = block

    override fun onClick(dialog: DialogInterface?, which: Int) {
        block.invoke()
    }
}
