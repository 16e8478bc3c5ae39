/*
 * Adapts an already-built fragment into a producer function that always returns that same
 * instance.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import androidx.fragment.app.Fragment

internal class FragmentProducer(fragment: Fragment) : () -> Fragment {

    private val fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }

}
