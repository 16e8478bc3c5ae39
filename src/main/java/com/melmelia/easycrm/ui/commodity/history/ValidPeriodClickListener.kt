/*
 * Opens a date picker starting from the current product's validity end date, and hands the picked
 * date string to ValidPeriodSelectedAction.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.view.View

class ValidPeriodClickListener(val fragment: SelectCommodityByHistorySalesFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.buildPickDateDialog(
            fragment.requireContext(),
            fragment.getTodayByPType(fragment.pType.usefulEndDate),
            ValidPeriodSelectedAction(this)
        ).show()
    }
}
