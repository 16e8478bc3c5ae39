/*
 * Handles clicks on order-line rows for CreateOutAndInStockOrderFragment. The row position comes
 * from the clicked view's tag, and the type code chooses the action: delete after confirmation,
 * step the quantity, edit the price, open the line detail screen, or select serial numbers. Each
 * action reads or writes fragment state such as pType, the adapter's data, and the warehouse and
 * partner IDs. Deleting a row or changing a quantity recomputes the total through calcTotal.
 */
package com.melmelia.easycrm.ui.create

import android.view.View
import androidx.core.os.bundleOf
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.ui.create.detail.PTypeSelectDetailParentFragment
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.view.TextViewAndEditText
import org.greenrobot.eventbus.EventBus

class CreateOutAndInStockOrderClickListener(private val fragment: CreateOutAndInStockOrderFragment) : CreateSaleOrderAdapter.ClickListener {

    override fun click(type: Int, v: View) {
        // The cast assumes that every view passed in carries its row position as an Int tag. Any
        // other tag throws a ClassCastException.
        val position = v.tag as Int
        // The branch labels are adapter properties rather than constants, so they are compared one
        // by one at runtime, and the first match wins.
        when (type) {
            fragment.adapter.DELETE -> {
                fragment.showDeleteDialog {
                    fragment.adapter.remove(position)
                    fragment.calcTotal()
                    // Once the last row is removed, the footer is hidden and the empty-state
                    // placeholder is shown in its place.
                    if (fragment.adapter.itemCount == 0) {
                        fragment.footer.root.visibility = View.GONE
                        fragment.requireView().findViewById<View>(R.id.cl_create_empty).visibility = View.VISIBLE
                    }
                }
            }
            fragment.adapter.MINUS -> {
                fragment.adapter.minusP(position)
                fragment.calcTotal()
            }
            fragment.adapter.ADD -> {
                fragment.adapter.addP(position)
                fragment.calcTotal()
            }
            fragment.adapter.PRICE -> {
                // The chosen row is stored in fragment.pType before calling showPricePop, which
                // takes no argument.
                fragment.pType = fragment.adapter.getItemByPos(position)
                fragment.showPricePop()
            }
            fragment.adapter.CONTENT -> {
                // The whole row list is posted as a sticky event keyed by this fragment's class
                // name, so a subscriber that registers after this call still receives it.
                EventBus.getDefault()
                    .postSticky(
                        EventData(
                            CreateOutAndInStockOrderFragment::class.java.name,
                            fragment.adapter.mData
                        )
                    )
                val kTypeName =
                    fragment.requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text
                fragment.startFragmentResult(
                    PTypeSelectDetailParentFragment::class,
                    fragment.requestDetail,
                    bundleOf(
                        "Position" to position,
                        "BTypeID" to fragment.bTypeID,
                        "KTypeID" to fragment.kTypeID,
                        "KTypeName" to kTypeName,
                        "OrderType" to fragment.vchTypeID,
                        "Auth" to fragment.viewModel.auth,
                        "GiftAuth" to fragment.viewModel.giftAuth,
                        "PriceModifyAuth" to (fragment.vchTypeID == OrderType.QTRKD.id)
                    )
                )
            }
            fragment.adapter.SERIAL_NUM -> {
                fragment.pType = fragment.adapter.getItemByPos(position)
                val kTypeName =
                    fragment.requireView().findViewById<TextViewAndEditText>(R.id.te_warehouse_create).text
                SelectSerialNumberFragment.startFragment(
                    fragment,
                    fragment.requestSerialNumber,
                    fragment.pType.pTypeID.orEmpty(),
                    fragment.pType.pFullName.orEmpty(),//商品名称
                    fragment.pType.selectCount,
                    fragment.kTypeID,
                    kTypeName,
                    fragment.pType.goodsOrderID,
                    fragment.pType.goodsBatchID.orEmpty(),
                    fragment.vchTypeID,
                    fragment.pType.snManCode?.equals(1) == true,
                    ArrayList(fragment.pType.snDataList.orEmpty())
                )
            }
        }
    }
}
