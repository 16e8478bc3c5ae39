/*
 * Parses the picked date as a Joda LocalDate and hands it to setPTypeValidaDate along with the
 * pType's current usefulEndDate and outFactoryDate.
 */
package com.melmelia.easycrm.ui.commodity

import org.joda.time.LocalDate

internal class ValidPeriodCallback(
    private val listener: ValidPeriodClickListener
) : (String) -> Unit {
    override fun invoke(it: String) {
        listener.fragment.viewModel.setPTypeValidaDate(
            LocalDate.parse(it),
            listener.fragment.pType.usefulEndDate,
            listener.fragment.pType.outFactoryDate
        )
    }
}
