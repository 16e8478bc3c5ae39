/*
 * Shared dialog button listener that does nothing when clicked.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.content.DialogInterface

private object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
