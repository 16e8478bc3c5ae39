/*
 * Wraps one fixed fragment as a no-argument function that always returns it.
 */
package com.melmelia.easycrm.ui.commodity.history

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
