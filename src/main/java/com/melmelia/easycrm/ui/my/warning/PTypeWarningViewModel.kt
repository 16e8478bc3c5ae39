/*
 * Loads pages of batch warnings from network for the warning-day setting. fetchWarningPTypeList
 * moves the shared page counter and sends a request built from it. It then either replaces the
 * list (on refresh) or appends to it (on load-more), and publishes hasNext. Every call clears the
 * refreshing, loading and globalLoading flags at the end.
 */
package com.melmelia.easycrm.ui.my.warning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.GetBatchPTypeWarning
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningIn
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class PTypeWarningViewModel : BaseViewModel() {
    /**
     * This is read once, when the view model is built, with a default of 10. A later change to the
     * stored value takes effect only in a new view model.
     */
    private val warningDays = decodeInt("BatchInfoDays", 10)
    var page = 0

    val warningPTypeList = MutableLiveData<List<GetBatchPTypeWarning>>()
    val hasNext = MutableLiveData<Boolean>()

    fun fetchWarningPTypeList(isRefresh: Boolean) {
        viewModelScope.launch {
            globalLoading.value = true
            // A refresh restarts at page 0. A load-more advances before the request, so if page is
            // 2, page 3 is requested.
            if (isRefresh) {
                page = 0
            } else {
                page++
            }
            val request = buildWarningRequest()
            // a cancelled request is dropped silently, other failures are shown to the user
            val result: Any = try {
                network.getBatchPTypeWarningList(request)
            } catch (e: CancellationException) {
                Unit
            } catch (e: Exception) {
                e
            }
            when (result) {
                is GetBatchPTypeWarningRv -> handleWarningPTypeList(result, isRefresh)
                is Exception -> {
                    // A failed load-more steps back, for example from 3 to 2, so the next try asks
                    // for the same page again.
                    if (!isRefresh) page--
                    result.message?.let { toast(it) }
                }
            }
            // These run after success, failure and cancellation alike.
            refreshing.value = false
            loading.value = false
            globalLoading.value = false
        }
    }

    private fun handleWarningPTypeList(result: GetBatchPTypeWarningRv, isRefresh: Boolean) {
        val value = warningPTypeList.value
        // A refresh, or an empty current value, starts a new list. Otherwise the current list is
        // copied, so the observed list is never changed in place.
        val oldList = if (!isRefresh && !value.isNullOrEmpty()) {
            value.toMutableList()
        } else {
            mutableListOf()
        }
        // A null listData adds nothing, yet the list is still published, so a refresh with no data
        // clears the list.
        result.listData?.let {
            oldList.addAll(it)
        }
        // hasNext is set before the list, so list observers already see the new value.
        hasNext.value = result.hasNext

        warningPTypeList.value = oldList
    }

    private fun buildWarningRequest(): GetBatchPTypeWarningIn {
        return GetBatchPTypeWarningIn().apply {
            waeningDay = warningDays
            // The qualified this is needed because apply's receiver also has a page member;
            // without it, the assignment would read that member instead of this counter.
            page = this@PTypeWarningViewModel.page
        }
    }
}
