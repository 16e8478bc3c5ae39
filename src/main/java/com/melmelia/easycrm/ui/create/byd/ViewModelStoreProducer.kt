/*
 * Supplies a view model store through a lambda, calling the owner producer again on each invoke
 * and returning that owner's store.
 */
package com.melmelia.easycrm.ui.create.byd

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer<T>(
    private val ownerProducer: () -> T,
) : () -> ViewModelStore where T : Any, T : ViewModelStoreOwner {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
