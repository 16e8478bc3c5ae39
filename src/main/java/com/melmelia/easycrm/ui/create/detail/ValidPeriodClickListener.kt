/*
 * Opens a date picker seeded from the product's current expiry date, then passes the picked date
 * with the old expiry and factory dates to the view model. On PDD orders, an expiry date that now
 * differs from validaDateTemp clears the product's order, price and batch selection.
 */
package com.melmelia.easycrm.ui.create.detail

import android.view.View
import com.melmelia.easycrm.data.model.OrderType
import org.joda.time.LocalDate

internal class ValidPeriodClickListener(private val fragment: PTypeSelectDetailFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.buildPickDateDialog(fragment.mContext, fragment.getTodayByPType(fragment.pType.usefulEndDate)) {
            fragment.viewModel.setPTypeValidaDate(LocalDate.parse(it), fragment.pType.usefulEndDate, fragment.pType.outFactoryDate)
            if (fragment.viewModel.VchType == OrderType.PDD.id && fragment.pType.usefulEndDate != fragment.validaDateTemp) {
                fragment.pType.goodsOrderID = 0
                fragment.pType.selectPrice = 0.0
                fragment.pType.goodsBatchID = ""
            }
        }.show()
    }
}
