/*
 * Turns item clicks from the order adapter into actions on the owning fragment. Each case reads
 * the item position from the clicked view. It then edits the adapter's items, opens a dialog or
 * popup, or starts a child screen. Cases that change items or quantities then have the view model
 * recompute the total from the adapter's full data list.
 */
package com.melmelia.easycrm.ui.create.byd

import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment

import org.greenrobot.eventbus.EventBus

internal class OrderItemClickListener(
    private val fragment: CreateOverFlowOrderFragment,
) : CreateOverFlowOrderAdapter.ClickListener {
    override fun click(type: Int, v: View) {
        // The clicked item's position is stored in the view's tag
        val pos = v.tag as Int
        // The type is matched against the adapter's own click constants, and a type that matches
        // none of them does nothing.
        when (type) {
            fragment.adapter.clickTypeDelete -> {
                // Removal runs only inside the confirm callback, so cancelling the dialog leaves
                // both the list and the total unchanged.
                fragment.showDeleteDialog {
                    fragment.adapter.remove(pos)
                    fragment.viewModel.calcTotal(fragment.adapter.mData)
                    // After the last item is removed, the footer is hidden and the empty view is
                    // shown in its place.
                    if (fragment.adapter.itemCount == 0) {
                        fragment.footView.root.isVisible = false
                        fragment.mBinding.clEmptyView.isVisible = true
                    }
                }
            }

            fragment.adapter.clickTypMinus -> {
                fragment.adapter.minusP(pos)
                fragment.viewModel.calcTotal(fragment.adapter.mData)
            }

            fragment.adapter.clickTypAdd -> {
                fragment.adapter.addP(pos)
                fragment.viewModel.calcTotal(fragment.adapter.mData)
            }

            fragment.adapter.clickTypPrice -> {
                // The item is stored on the fragment first so that the price popup can read it.
                fragment.pType = fragment.adapter.getItemByPos(pos)
                fragment.showPricePop()
            }

            fragment.adapter.clickTypContent -> {
                // The whole list is posted as a sticky event, tagged with this fragment's class
                // name, so it is still available after the navigation that follows.
                EventBus.getDefault().postSticky(
                    EventData(
                        CreateOverFlowOrderFragment::class.java.name,
                        fragment.adapter.mData,
                    ),
                )
                val bundle = bundleOf(
                    "Position" to pos,
                    "BTypeID" to "",
                    "KTypeID" to (fragment.viewModel.kTypeId ?: ""),
                    "KTypeName" to (fragment.viewModel.kTypeName.value ?: ""),
                    "OrderType" to fragment.vchTypeID,
                    "Auth" to fragment.viewModel.priceCheckAuth.value,
                    "GiftAuth" to fragment.viewModel.giftAuth,
                    "PriceModifyAuth" to (fragment.viewModel.priceModifyAuth.value == 1),
                )
                // Request code 500 lets the fragment tell this result apart from the serial number
                // picker, which uses 300.
                fragment.startFragmentResult(
                    PTypeSelectDetailParentFragment::class,
                    500,
                    bundle,
                )
            }

            fragment.adapter.clickTypSerialNum -> {
                fragment.pType = fragment.adapter.getItemByPos(pos)
                // Null fields become empty strings, snManCode is passed as a boolean that is true
                // only for 1, and the serial list is copied into a new ArrayList.
                SelectSerialNumberFragment.startFragment(
                    fragment,
                    300,
                    fragment.pType.pTypeID ?: "",
                    fragment.pType.pFullName ?: "",
                    fragment.pType.selectCount,
                    fragment.viewModel.kTypeId ?: "",
                    fragment.mBinding.tvWareHouseKType.text.toString(),
                    fragment.pType.goodsOrderID,
                    fragment.pType.goodsBatchID ?: "",
                    fragment.vchTypeID,
                    fragment.pType.snManCode == 1,
                    ArrayList(fragment.pType.snDataList ?: emptyList()),
                )
            }
        }
    }
}
