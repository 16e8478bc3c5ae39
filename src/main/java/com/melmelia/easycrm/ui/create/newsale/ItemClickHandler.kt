/*
 * Routes each row action from the sale-order adapter to the matching call on the fragment or its
 * view model. Most branches that change a row's data finish by calling
 * notifyCurrentPTypeAndCalculateAmount(position), which refreshes that row and the order totals.
 * Quantity and price edits instead update the adapter key and then recalculate through the view
 * model. Deletion runs only after the user confirms.
 */
package com.melmelia.easycrm.ui.create.newsale

import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit

private class ItemClickHandler(private val fragment: NewCreateSaleOrderFragment) :
    (NewCreateSaleOrderAdapter.ClickType, Int, PType, PTypeUnit?) -> Unit {
    override fun invoke(type: NewCreateSaleOrderAdapter.ClickType, position: Int, pType: PType, unit: PTypeUnit?) {
        when (type) {
            NewCreateSaleOrderAdapter.ClickType.EDIT_PTYPE -> fragment.startEditPTypeFragment(position)
            NewCreateSaleOrderAdapter.ClickType.EDIT_QTY, NewCreateSaleOrderAdapter.ClickType.EDIT_PRICE -> {
                fragment.adapter.updatePTypeKey(position)
                //计算总数量，总金额
                fragment.viewModel.calculatePTypeQtyAndAmount()
            }
            // The row refresh is passed in as a callback, so it happens only if trySelectPrice
            // calls it.
            NewCreateSaleOrderAdapter.ClickType.SELECT_PRICE -> fragment.trySelectPrice(pType) {
                fragment.notifyCurrentPTypeAndCalculateAmount(position)
            }
            NewCreateSaleOrderAdapter.ClickType.IMAGE -> {
                //预览图片
                fragment.startPreviewImageFragment(pType)
            }
            NewCreateSaleOrderAdapter.ClickType.UNIT -> {
                //切换单位
                fragment.viewModel.switchUnit(pType, unit) {
                    //通知适配器，更新单行商品以及订单数据
                    fragment.notifyCurrentPTypeAndCalculateAmount(position)
                }
            }
            NewCreateSaleOrderAdapter.ClickType.SN -> {
                //选择SN码
                fragment.viewModel.modifySnPType = pType
                fragment.selectSerialNumber(pType)
            }
            NewCreateSaleOrderAdapter.ClickType.DEL -> {
                //删除该商品
                fragment.showDeleteDialog { fragment.viewModel.deletePType(position) }
            }
            NewCreateSaleOrderAdapter.ClickType.INPUT_TOTAL -> {
                //输入发货金额
                fragment.showAmountInputDialog(pType, 1) {
                    fragment.notifyCurrentPTypeAndCalculateAmount(position)
                }
            }
            NewCreateSaleOrderAdapter.ClickType.INPUT_DISCOUNT_TOTAL -> {
                //输入实收金额（修改优惠金额）
                fragment.showAmountInputDialog(pType, 2) {
                    //让当前商品和订单的数据发生刷新
                    fragment.notifyCurrentPTypeAndCalculateAmount(position)
                    // This runs after the row refresh, so the discount check sees the updated
                    // amounts.
                    fragment.viewModel.checkResetOrderDiscount()
                }
            }
        }
    }
}
