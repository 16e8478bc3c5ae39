/*
 * Implements a two-PType callback as a singleton that ignores both arguments.
 */
package com.melmelia.easycrm.ui.create.newsale

import com.melmelia.easycrm.data.model.PType

internal object AddPTypeListFromLibDefaultAction : (PType, PType) -> Unit {
    override fun invoke(first: PType, second: PType) {
        // default callback: does nothing
    }
}
