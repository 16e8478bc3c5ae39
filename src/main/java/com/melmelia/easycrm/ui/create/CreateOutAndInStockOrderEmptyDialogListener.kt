/*
 * A dialog click listener that ignores every click it receives.
 */
package com.melmelia.easycrm.ui.create

import android.content.DialogInterface

private object CreateOutAndInStockOrderEmptyDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = Unit
}
