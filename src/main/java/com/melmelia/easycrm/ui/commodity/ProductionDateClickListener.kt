/*
 * Opens a date picker seeded from the current pType's outFactoryDate through getTodayByPType, and
 * sends the chosen date to ProductionDateCallback.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.View

internal class ProductionDateClickListener(
    val fragment: CommodityListFragment
) : View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.buildPickDateDialog(
            fragment.requireContext(),
            fragment.getTodayByPType(fragment.pType.outFactoryDate),
            ProductionDateCallback(this)
        ).show()
    }
}
