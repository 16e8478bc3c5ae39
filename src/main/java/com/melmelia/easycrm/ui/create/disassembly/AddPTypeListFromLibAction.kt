/*
 * Supplies a default callback taking two PType values that does nothing.
 */
package com.melmelia.easycrm.ui.create.disassembly

import com.melmelia.easycrm.data.model.PType

// Default no-op callback
internal object AddPTypeListFromLibAction : (PType, PType) -> Unit {
    override fun invoke(first: PType, second: PType) {}
}
