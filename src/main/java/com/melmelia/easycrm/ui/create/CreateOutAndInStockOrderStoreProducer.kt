/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, so the
 * owner is resolved only when the store is requested.
 */
package com.melmelia.easycrm.ui.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CreateOutAndInStockOrderStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
