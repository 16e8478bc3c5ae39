/*
 * Turns each click reported by NewCreateSaleOrderAdapter into the matching action on the owning
 * fragment, its adapter or its view model, and ignores any click type not listed. The click type
 * picks the branch. The row index is carried into the completion callbacks, so once a price, unit
 * or amount change finishes, notifyCurrentPTypeAndCalculateAmount refreshes that same row.
 */
package com.melmelia.easycrm.ui.create.newsalereturngoods

import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderAdapter

internal class PTypeClickHandler(fragment: NewCreateSalePurchaseReturnGoodsOrderFragment) :
    (NewCreateSaleOrderAdapter.ClickType, Int, PType, PTypeUnit?) -> Unit {

    private val fragment = fragment

    override fun invoke(
        clickType: NewCreateSaleOrderAdapter.ClickType,
        index: Int,
        pType: PType,
        pTypeUnit: PTypeUnit?,
    ) {
        when (clickType) {
            NewCreateSaleOrderAdapter.ClickType.EDIT_PTYPE -> fragment.startEditPTypeFragment(index)
            NewCreateSaleOrderAdapter.ClickType.EDIT_PRICE,
            NewCreateSaleOrderAdapter.ClickType.EDIT_QTY -> {
                // Price and quantity edits refresh the row key at this index before the view model
                // recalculates quantities and amounts.
                fragment.adapter.updatePTypeKey(index)
                fragment.viewModel.calculatePTypeQtyAndAmount()
            }
            NewCreateSaleOrderAdapter.ClickType.SELECT_PRICE -> fragment.trySelectPrice(pType) {
                fragment.notifyCurrentPTypeAndCalculateAmount(index)
            }
            NewCreateSaleOrderAdapter.ClickType.IMAGE -> fragment.startPreviewImageFragment(pType)
            NewCreateSaleOrderAdapter.ClickType.UNIT -> fragment.viewModel.switchUnit(pType, pTypeUnit) {
                fragment.notifyCurrentPTypeAndCalculateAmount(index)
            }
            NewCreateSaleOrderAdapter.ClickType.SN -> {
                // Set before selectSerialNumber runs, so the view model already holds this PType
                // when serial selection starts.
                fragment.viewModel.modifySnPType = pType
                fragment.selectSerialNumber(pType)
            }
            // The row is deleted only when showDeleteDialog invokes this lambda, not on the click
            // itself.
            NewCreateSaleOrderAdapter.ClickType.DEL -> fragment.showDeleteDialog { fragment.viewModel.deletePType(index) }
            NewCreateSaleOrderAdapter.ClickType.INPUT_DISCOUNT_TOTAL -> {
                // The same dialog serves both total inputs: this branch passes 2 and INPUT_TOTAL
                // passes 1.
                fragment.showAmountInputDialog(pType, 2) {
                    fragment.notifyCurrentPTypeAndCalculateAmount(index)
                }
            }
            NewCreateSaleOrderAdapter.ClickType.INPUT_TOTAL ->
                fragment.showAmountInputDialog(pType, 1) {
                    fragment.notifyCurrentPTypeAndCalculateAmount(index)
                }
            else -> {
            }
        }
    }
}
