/*
 * Click handler that opens the organization list to pick a new counterparty. It passes the voucher
 * type and selection flags, and the result comes back under request code 1003. Mall bills are
 * refused with a toast. When products are already selected, a confirmation dialog appears first.
 * It has only a positive button, so closing the dialog any other way leaves the counterparty
 * unchanged.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.util.toast

private class SwitchBillFromClick(private val fragment: NewCreateSaleOrderFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        //商城单据不支持切换往来单位
        if (fragment.viewModel.billFrom == 1) {
            toast("商城单据不支持切换往来单位")
            return
        }

        //跳转至选择单位界面
        val gotoChooseOrg = {
            fragment.startFragmentResult(
                OrganizationListFragment::class,
                1003,
                bundleOf(
                    "VchType" to fragment.viewModel.vchType,
                    "Select" to true, "CreateOrder" to true
                )
            )
        }
        // With no products selected there are no prices to refresh, so navigation happens
        // immediately.
        if (fragment.viewModel.getCreateOrderPTypeList().isNotEmpty()) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle("提示")
                .setMessage("切换往来单位后，已选商品的价格信息会自动刷新")
                .setPositiveButton("确认") { _, _ -> gotoChooseOrg() }
                .show()
        } else {
            gotoChooseOrg()
        }
    }
}
