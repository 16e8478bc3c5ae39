/*
 * Wraps a no-argument block as a dialog click listener that runs it whichever button is pressed.
 */
package com.melmelia.easycrm.ui.create

import android.content.DialogInterface

private class CreateOutAndInStockOrderDeleteListener(private val block: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        block()
    }
}
