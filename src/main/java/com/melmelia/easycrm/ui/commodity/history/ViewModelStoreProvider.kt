/*
 * Supplies the view model store of whatever owner the producer returns, fetching and casting it on
 * every call.
 */
package com.melmelia.easycrm.ui.commodity.history

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    /**
     * Throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
