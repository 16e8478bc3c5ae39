/*
 * Supplies the view model store of an owner created lazily. The owner producer runs on every call,
 * not when this is constructed.
 */
package com.melmelia.easycrm.ui.create.newsale

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer<T>(private val ownerProducer: () -> T) : () -> ViewModelStore where T : ViewModelStoreOwner {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProducer().viewModelStore
        return viewModelStore
    }
}
