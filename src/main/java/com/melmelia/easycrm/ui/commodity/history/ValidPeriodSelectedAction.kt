/*
 * Parses the picked validity date and passes it to the view model with the product's current end
 * date and production date.
 */
package com.melmelia.easycrm.ui.commodity.history

import org.joda.time.LocalDate

class ValidPeriodSelectedAction(listener: ValidPeriodClickListener) : Function1<String, Unit> {
    private val listener: ValidPeriodClickListener = listener

    override fun invoke(date: String) {
        // The pType values are read when the date is picked, not when the dialog was opened.
        listener.fragment.viewModel.setPTypeValidaDate(
            LocalDate.parse(date),
            listener.fragment.pType.usefulEndDate,
            listener.fragment.pType.outFactoryDate,
        )
    }
}
