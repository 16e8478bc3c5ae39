/*
 * Stateless function object that accepts a call and does nothing.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
