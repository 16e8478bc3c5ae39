/*
 * Base ViewModel that gives subclasses a shared Network instance, three Boolean LiveData flags for
 * loading states, and a launch helper. launch runs the block in viewModelScope, so the ViewModel's
 * end cancels it. Any failure other than cancellation is sent to BuglyManager, then passed to the
 * error callback (which toasts the message by default), then logged.
 */
package com.melmelia.easycrm.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.network.Network
import com.melmelia.easycrm.util.BuglyManager
import com.melmelia.easycrm.util.printTag
import com.melmelia.easycrm.util.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    companion object {
        const val DURATION = 500L
    }

    val network: Network = Network.getInstance()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val globalLoading = MutableLiveData<Boolean>()

    fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit = { toast(it.message) }, end: suspend () -> Unit = {}): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is not reported as an error
            } catch (e: Throwable) {
                BuglyManager.send(e.message ?: "")
                error(e)
                printTag(e)
            } finally {
                // Runs after success, failure or cancellation alike.
                end()
            }
        }
    }
}
