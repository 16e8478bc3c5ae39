/*
 * No-op function object, passed where a dialog button should do nothing and leave the screen open.
 */
package com.melmelia.easycrm.ui.commodity

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
