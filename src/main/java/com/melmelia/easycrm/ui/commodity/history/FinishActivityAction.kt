/*
 * Finishes the listener fragment's host activity when invoked, and does nothing if the fragment
 * has no activity.
 */
package com.melmelia.easycrm.ui.commodity.history

class FinishActivityAction(listener: OnBackClickListener) : Function0<Unit> {
    private val listener: OnBackClickListener = listener
    override fun invoke() {
        listener.fragment.activity?.finish()
    }
}
