/*
 * Function object that returns the same fragment instance on every call.
 */
package com.melmelia.easycrm.ui.create.newsale

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
