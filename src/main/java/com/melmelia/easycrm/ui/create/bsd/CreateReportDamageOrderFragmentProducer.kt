/*
 * Returns the same wrapped fragment each time it is invoked.
 */
package com.melmelia.easycrm.ui.create.bsd

import androidx.fragment.app.Fragment

class CreateReportDamageOrderFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
