/*
 * Calls the owner producer on every invocation and returns that owner's current ViewModelStore.
 */
package com.melmelia.easycrm.ui.create.bsd

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CreateReportDamageOrderStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
