/*
 * Resolves a ViewModelStore by calling the owner producer on every invocation, so the owner is
 * looked up only when the store is requested.
 */
package com.melmelia.easycrm.ui.commodity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
