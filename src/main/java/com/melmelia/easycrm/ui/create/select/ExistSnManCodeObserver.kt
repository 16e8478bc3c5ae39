package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

/**
 * Reacts to SelectSerialNumberVM.existSnManCode: on a stock count (PDD) some of the entered
 * serial numbers are not in stock. The user is asked whether to continue; on "是" the check is
 * treated as passed (snManCodeCheckState fires), so the fragment returns the entered serial
 * numbers and closes. On "否" the screen stays open for corrections.
 */
class ExistSnManCodeObserver(private val fragment: SelectSerialNumberFragment) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (!fragment.isAdded) return
        fragment.confirmAddSerialNumber {
            // The same instance as the fragment's `by viewModels()` (owner and key are the same).
            val viewModel = ViewModelProvider(fragment).get(SelectSerialNumberVM::class.java)
            val state = viewModel.snManCodeCheckState
            state.value = state.value ?: 1
        }
    }
}
