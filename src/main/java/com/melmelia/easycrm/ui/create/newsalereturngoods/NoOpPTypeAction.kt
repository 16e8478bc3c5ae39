/*
 * Callback taking two PType values that ignores both and does nothing.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import com.melmelia.easycrm.data.model.PType

internal object NoOpPTypeAction : (PType, PType) -> Unit {
    override fun invoke(first: PType, second: PType) {

    }
}
