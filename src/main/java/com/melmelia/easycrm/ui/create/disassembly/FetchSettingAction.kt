package com.melmelia.easycrm.ui.create.disassembly

// Default no-op callback
internal object FetchSettingAction : () -> Unit {
    /**
     * Does nothing; callers may invoke this default without null checks.
     */
    override fun invoke() {}
}
