/*
 * Returns the same fragment every time it is invoked.
 */
package com.melmelia.easycrm.ui.create.detail

import androidx.fragment.app.Fragment

class SelfFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
