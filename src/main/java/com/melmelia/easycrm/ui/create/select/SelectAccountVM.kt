/*
 * Holds the shared account list and its formatted running total for the account selection screen.
 * fetchAccounts requests one page of accounts for the current voucher type. It copies totals
 * already entered onto matching entries, replaces the contents of accounts in place and recomputes
 * the total. accountsState is then bumped so the fragment resubmits the list. The fragment also
 * fills accounts directly before the first fetch.
 */
package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.ATypeListIn
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class SelectAccountVM : BaseViewModel() {

    // region view_request
    val accounts = arrayListOf<AccountEntity>()

    // endregion

    // region view_state
    val total = MutableLiveData<String>()
    val accountsState = MutableLiveData<Int>()

    // endregion

    // region logic_data
    var page = 0
    var vchType = 0  //初始化: VchType ;

    // endregion

    /**
     * 计算所有账户金额合计
     */
    fun calculateTotal() {
        var totalPrice = 0.0
        // The sum is rounded to two decimals and prefixed with a yuan sign; an empty list formats
        // 0.0.
        if (accounts.isNotEmpty()) accounts.forEach { totalPrice += it.total }
        total.value = "￥${totalPrice.keepDecimalWithRound(2).formatDouble()}"
    }

    /** Fetch account data info from network.*/
    fun fetchAccounts() {
        viewModelScope.launch {
            try {
                // refreshing is cleared in the finally block, so it returns to false after
                // success, failure or cancellation.
                refreshing.value = true
                val body = buildAccountsRequest()
                val response = network.fetchATypeList(body)
                // A null listData becomes an empty list, so the merge yields nothing and accounts
                // ends up empty.
                val result = response.listData ?: arrayListOf()
                // The merge must run before accounts.clear because it reads the old totals from
                // accounts.
                val merged = mergeAccounts(accounts, result)
                // remove all accounts cached from before
                accounts.clear()
                // add account merged
                accounts.addAll(merged)
                calculateTotal()

            } catch (e: Exception) {
                // Coroutine cancellation, such as when the view model is cleared, is rethrown
                // silently instead of shown as a toast.
                if (e !is CancellationException) {
                    ToastUtils.show(e.toString(), EasyCRMApplication.AppContext)
                }
            } finally {
                refreshing.value = false
                // This update runs even after a failure, so the fragment still resubmits the
                // current list.
                LiveDataUtils.update(accountsState)
            }
        }
    }

    /**
     * Copies the totals already entered for accounts that appear again in the new list.
     */
    private fun mergeAccounts(
        oldAccounts: ArrayList<AccountEntity>,
        newAccounts: ArrayList<AccountEntity>,
    ): ArrayList<AccountEntity> {
        // Every new account is compared with every old one. If several old entries share an
        // aTypeID, the last one's total wins. Unmatched new accounts keep the total returned by
        // the server. The mutated newAccounts instance itself is returned.
        newAccounts.forEach { new ->
            oldAccounts.forEach { old ->
                if (old.aTypeID == new.aTypeID) {
                    new.total = old.total
                }
            }
        }
        return newAccounts
    }

    /**
     * The request carries the current vchType, and page is assigned after construction from this
     * view model's page.
     */
    private fun buildAccountsRequest() = ATypeListIn(0, vchType, "").apply {
        page = this@SelectAccountVM.page
    }

}
