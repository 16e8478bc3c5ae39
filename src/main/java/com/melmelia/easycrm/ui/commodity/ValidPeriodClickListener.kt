/*
 * Opens a date picker seeded from the current pType's usefulEndDate through getTodayByPType, and
 * sends the chosen date to ValidPeriodCallback.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.View

internal class ValidPeriodClickListener(
    val fragment: CommodityListFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.buildPickDateDialog(
            fragment.requireContext(),
            fragment.getTodayByPType(fragment.pType.usefulEndDate),
            ValidPeriodCallback(this)
        ).show()
    }
}
