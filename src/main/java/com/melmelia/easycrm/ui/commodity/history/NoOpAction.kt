/*
 * A shared do-nothing callback for dialog buttons that should only dismiss.
 */
package com.melmelia.easycrm.ui.commodity.history

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
