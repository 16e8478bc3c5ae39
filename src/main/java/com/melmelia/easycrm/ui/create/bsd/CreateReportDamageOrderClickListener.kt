/*
 * Routes taps on the damage-report order list to the hosting fragment. The adapter passes a click
 * type and the tapped view, and the view's tag holds the row position. The type picks one action:
 * delete, change quantity, edit price, open the product detail or select serial numbers. The
 * listener keeps no state of its own. It works only through the fragment's adapter, view model,
 * bindings and the `pType` field.
 */
package com.melmelia.easycrm.ui.create.bsd

import android.view.View

import androidx.core.os.bundleOf

import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment

import org.greenrobot.eventbus.EventBus

class CreateReportDamageOrderClickListener(private val fragment: CreateReportDamageOrderFragment) :
    CreateReportDamageOrderAdapter.ClickListener {
    override fun click(type: Int, v: View) {
        // The adapter must tag each clickable view with its row position, because a missing or
        // non-Int tag makes this cast throw.
        val position = v.tag as Int
        when (type) {
            // The row is removed only after the user confirms in the dialog. The position captured
            // here is used at that later time.
            fragment.adapter.clickTypeDelete -> fragment.showDeleteDialog {
                //删除条目
                fragment.adapter.remove(position)
                //选中重算价格
                fragment.viewModel.calcTotal(fragment.adapter.mData)
                //列表为空再显示空View
                if (fragment.adapter.itemCount == 0) {
                    //隐藏底部总计
                    fragment.footView.root.visibility = View.GONE
                    fragment.mBinding.clEmptyView.visibility = View.VISIBLE
                }
            }
            fragment.adapter.clickTypMinus -> {
                fragment.adapter.minusP(position)
                //选中重算价格
                fragment.viewModel.calcTotal(fragment.adapter.mData)
            }
            fragment.adapter.clickTypAdd -> {
                fragment.adapter.addP(position)
                //选中重算价格
                fragment.viewModel.calcTotal(fragment.adapter.mData)
            }
            fragment.adapter.clickTypPrice -> {
                // The tapped row is stored on the fragment so the price popup acts on that item.
                fragment.pType = fragment.adapter.getItemByPos(position)
                fragment.showPricePop()
            }
            fragment.adapter.clickTypContent -> {
                // The whole list is posted as a sticky event keyed by this fragment's class name,
                // so a subscriber registered later still receives it.
                EventBus.getDefault().postSticky(EventData(CreateReportDamageOrderFragment::class.java.name, fragment.adapter.mData))
                // The result returns with request code 500. A null KTypeID or KTypeName is sent as
                // an empty string. PriceModifyAuth is true only when the view model's value equals
                // 1.
                fragment.startFragmentResult(
                    PTypeSelectDetailParentFragment::class,
                    500,
                    bundleOf(
                        "Position" to position,
                        "BTypeID" to "",
                        "KTypeID" to (fragment.viewModel.kTypeId ?: ""),
                        "KTypeName" to (fragment.viewModel.kTypeName.value ?: ""),
                        "OrderType" to fragment.vchTypeID,
                        "Auth" to fragment.viewModel.priceCheckAuth.value,
                        "GiftAuth" to 0,
                        "PriceModifyAuth" to (fragment.viewModel.priceModifyAuth.value == 1)
                    )
                )
            }
            fragment.adapter.clickTypSerialNum -> {
                fragment.pType = fragment.adapter.getItemByPos(position)
                // The result returns with request code 300. The serial flag is true only when
                // snManCode is 1. The serial list is copied into a new ArrayList, which is empty
                // when the list is null.
                SelectSerialNumberFragment.startFragment(
                    fragment,
                    300,
                    fragment.pType.pTypeID ?: "",
                    fragment.pType.pFullName ?: "",
                    fragment.pType.selectCount,
                    fragment.viewModel.kTypeId ?: "",
                    fragment.mBinding.tvWareHouseKType.text,
                    fragment.pType.goodsOrderID,
                    fragment.pType.goodsBatchID ?: "",
                    fragment.vchTypeID,
                    fragment.pType.snManCode == 1,
                    ArrayList(fragment.pType.snDataList ?: listOf())
                )
            }
        }
    }


}
