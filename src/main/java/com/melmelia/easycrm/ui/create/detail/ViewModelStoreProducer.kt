/*
 * Looks up the owner on each call and returns its ViewModelStore, so the owner is only resolved
 * when a store is needed.
 */
package com.melmelia.easycrm.ui.create.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
