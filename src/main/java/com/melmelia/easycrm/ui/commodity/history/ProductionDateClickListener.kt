/*
 * Opens a date picker starting from the current product's production date, and hands the picked
 * date string to ProductionDateSelectedAction so it can update the view model.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.view.View

class ProductionDateClickListener(val fragment: SelectCommodityByHistorySalesFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.buildPickDateDialog(
            fragment.requireContext(),
            fragment.getTodayByPType(fragment.pType.outFactoryDate),
            ProductionDateSelectedAction(this)
        ).show()
    }
}
