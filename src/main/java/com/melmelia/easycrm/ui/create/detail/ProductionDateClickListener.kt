/*
 * Opens a date picker seeded from the product's current factory date, then passes the picked date
 * and shelf life to the view model. On PDD orders, a factory date that now differs from
 * productDateTemp clears the product's order, price and batch selection.
 */
package com.melmelia.easycrm.ui.create.detail

import android.view.View
import com.melmelia.easycrm.data.model.OrderType
import org.joda.time.LocalDate

internal class ProductionDateClickListener(private val fragment: PTypeSelectDetailFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.buildPickDateDialog(fragment.mContext, fragment.getTodayByPType(fragment.pType.outFactoryDate)) {
            fragment.viewModel.setPTypeProductDate(LocalDate.parse(it), fragment.pType.usefulLifeDay)
            if (fragment.viewModel.VchType == OrderType.PDD.id && fragment.pType.outFactoryDate != fragment.productDateTemp) {
                fragment.pType.goodsOrderID = 0
                fragment.pType.selectPrice = 0.0
                fragment.pType.goodsBatchID = ""
            }
        }.show()
    }
}
