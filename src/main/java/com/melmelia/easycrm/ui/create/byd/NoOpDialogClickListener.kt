/*
 * A dialog click listener that does nothing, for buttons that need a listener but no action.
 */
package com.melmelia.easycrm.ui.create.byd

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
    }
}
