/*
 * Function object that finishes the host activity of the listener's fragment, and does nothing if
 * the fragment has no activity.
 */
package com.melmelia.easycrm.ui.commodity

internal class FinishActivityAction(
    private val listener: ExitClickListener
) : () -> Unit {
    override fun invoke() {
        listener.fragment.activity?.finish()
    }
}
