/*
 * Returns the fragment it was built with on every call, as a () -> Fragment function.
 */
package com.melmelia.easycrm.ui.create

import androidx.fragment.app.Fragment

class CreateOutAndInStockOrderFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
