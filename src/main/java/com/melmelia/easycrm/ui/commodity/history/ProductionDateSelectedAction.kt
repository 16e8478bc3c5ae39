/*
 * Parses the picked date and stores it in the view model as the product's production date, along
 * with its useful-life days.
 */
package com.melmelia.easycrm.ui.commodity.history

import org.joda.time.LocalDate

class ProductionDateSelectedAction(listener: ProductionDateClickListener) : Function1<String, Unit> {
    private val listener: ProductionDateClickListener = listener

    override fun invoke(date: String) {
        // Joda's LocalDate.parse expects an ISO date string and throws on any other format.
        listener.fragment.viewModel.setPTypeProductDate(LocalDate.parse(date), listener.fragment.pType.usefulLifeDay)
    }
}
