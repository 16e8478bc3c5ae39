/*
 * Wraps a fragment as a producer lambda that returns that same instance on every call.
 */
package com.melmelia.easycrm.ui.create.byd

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
