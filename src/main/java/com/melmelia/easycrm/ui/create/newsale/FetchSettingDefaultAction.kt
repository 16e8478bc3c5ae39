package com.melmelia.easycrm.ui.create.newsale

/**
 * A shared no-op for a callback that takes no arguments.
 */
internal object FetchSettingDefaultAction : () -> Unit {
    override fun invoke() {
        // default callback: does nothing
    }
}
