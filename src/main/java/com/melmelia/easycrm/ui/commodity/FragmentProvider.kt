/*
 * Function object that returns the fragment it was built with, for APIs that take a
 * fragment-producing lambda.
 */
package com.melmelia.easycrm.ui.commodity

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }

}
