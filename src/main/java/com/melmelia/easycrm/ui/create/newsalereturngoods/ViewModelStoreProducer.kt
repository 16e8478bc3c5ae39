/*
 * Supplies a ViewModelStore by asking the given fragment producer for a fragment on every call and
 * returning that fragment's store.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(fragmentProducer: () -> Fragment) : () -> ViewModelStore {

    private val ownerProducer = fragmentProducer

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }

}
