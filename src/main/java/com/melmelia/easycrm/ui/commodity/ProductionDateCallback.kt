/*
 * Parses the picked date string as a Joda LocalDate and passes it, together with the current
 * pType's usefulLifeDay, to setPTypeProductDate.
 */
package com.melmelia.easycrm.ui.commodity

import org.joda.time.LocalDate

internal class ProductionDateCallback(
    private val listener: ProductionDateClickListener
) : (String) -> Unit {
    override fun invoke(it: String) {
        listener.fragment.viewModel.setPTypeProductDate(
            LocalDate.parse(it),
            listener.fragment.pType.usefulLifeDay
        )
    }
}
