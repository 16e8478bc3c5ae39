/*
 * Lets the user enter amounts against accounts for a voucher type and returns only the accounts
 * whose total is nonzero. startFragment packs the voucher type and any earlier selection into a
 * bundle and opens this fragment inside ContainerActivity for a result. On creation that selection
 * seeds the view model, then initData fetches the account list, which keeps the totals already
 * entered. The adapter's callback recomputes the sum shown in tvTotal. Adding an account opens
 * another screen, and returning from it triggers a refetch.
 */
package com.melmelia.easycrm.ui.create.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.databinding.FragmentAccountSelectBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.pay.AccountNewAndUpdateFragment

/**
 * 选择账户，完成时返回金额不为 0 的账户
 * @see SelectAccountVM.accounts
 */
class SelectAccountFragment : BaseViewDataBindingFragment<FragmentAccountSelectBinding>() {

    companion object {
        private const val VCHTYPE = "VchType"
        private const val RequestNewAccount = 1
        const val ACCOUNTS = "Accounts"

        @JvmStatic
        fun startFragment(
            activity: Activity,
            fragment: Fragment?,
            requestCode: Int,
            vchType: Int,
            accounts: ArrayList<AccountEntity>
        ) {
            // A voucher type of 0 opens nothing, so callers must pass a real type; 0 is also the
            // view model's default when the argument is missing.
            if (vchType == 0) return
            val bundle = Bundle()
            bundle.putInt(VCHTYPE, vchType)
            // An empty list is not stored, so initModel finds no ACCOUNTS argument and the screen
            // starts with no entered totals.
            if (accounts.isNotEmpty()) bundle.putParcelableArrayList(ACCOUNTS, accounts)
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("fragment", SelectAccountFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            // When a fragment is given, its onActivityResult receives the result; the activity
            // receives it only when fragment is null.
            fragment?.startActivityForResult(intent, requestCode)
                ?: activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutID() = R.layout.fragment_account_select
    internal val viewModel: SelectAccountVM by viewModels()
    /**
     * Each time the adapter invokes this callback, the view model re-sums every account's total
     * and updates the total LiveData.
     */
    private val adapter by lazy { SelectAccountAdapter { viewModel.calculateTotal() } }

    override fun initModel() {
        // A missing bundle falls back to 0, and Bundle.getInt also returns 0 for a missing key.
        viewModel.vchType = arguments?.getInt(VCHTYPE) ?: 0
        val data = arguments?.getParcelableArrayList<AccountEntity>(ACCOUNTS) ?: emptyList()
        if (data.isNotEmpty()) {
            // These earlier selections supply the totals that the merge in fetchAccounts copies
            // onto the freshly fetched accounts.
            viewModel.accounts.addAll(data)
        }
    }

    override fun initView() {
        initList()
        onClick()
        observe()
    }

    override fun initData() {
        // The page resets to the first page before every fetch, including the refetch after a new
        // account screen returns.
        viewModel.page = 0
        viewModel.fetchAccounts()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refetch ignores resultCode, so leaving the new-account screen without saving still
        // reloads the list.
        if (requestCode == RequestNewAccount) {
            initData()
        }
    }

    private fun onClick() {
        baseBind.apply {
            tvBack.setOnClickListener { mActivity.finish() }
            tvFinish.setOnClickListener {
                // Any nonzero total counts as selected, including a negative one; for example,
                // totals of 0.0, 5.0 and -2.0 return the last two accounts.
                val selected = ArrayList(viewModel.accounts.filter { it.total != 0.0 })
                setResultAndFinish(bundleOf(ACCOUNTS to selected))
            }
            tvAdd.setOnClickListener {
                val bundle = bundleOf("Type" to 0)
                startFragmentResult(AccountNewAndUpdateFragment::class, RequestNewAccount, bundle)
            }
        }
    }

    private fun observe() {
        viewModel.apply {
            total.observe(viewLifecycleOwner) { baseBind.tvTotal.text = it }
            refreshing.observe(viewLifecycleOwner) {}
            // The Int value is ignored; each change only resubmits the view model's shared
            // accounts list.
            accountsState.observe(viewLifecycleOwner) { adapter.submitList(accounts) }
        }
    }

    private fun initList() {
        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
    }
}
