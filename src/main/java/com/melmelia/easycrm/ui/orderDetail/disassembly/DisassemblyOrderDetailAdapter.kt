/*
 * Binds each product line of a disassembly order to an item_order_detail row through
 * CommonAdapter's convert callback. Each row shows the image, names, codes, quantity with unit,
 * and the price and total formatted according to priceCheckAuth. The remark row is visible only
 * when a memo exists. A serial-number button appears only when decodeBool("FeatureSerialNumber")
 * is true and the line has serial data, and tapping it opens SerialNumberDetailFragment from the
 * hosting fragment.
 */
package com.melmelia.easycrm.ui.orderDetail.disassembly

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.ui.orderDetail.SerialNumberDetailFragment
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder

/**
 * The fragment's context is taken at construction through requireContext, so the fragment must
 * already be attached.
 */
class DisassemblyOrderDetailAdapter(
    var fragment: Fragment,
    var pTypeList: List<PTypeDetailEntity>,
    var priceCheckAuth: Int,
    var kTypeName: String
) :
    CommonAdapter<PTypeDetailEntity>(fragment.requireContext(), R.layout.item_order_detail, pTypeList) {

    override fun convert(holder: ViewHolder, t: PTypeDetailEntity, position: Int) {
        holder.setVisible(R.id.llRemark, t.vchMemo.isNotEmpty())
        // Only the first image URL is used, and an empty string is passed when imageList is null
        // or empty; takeUnless keeps get(0) from running on an empty list.
        loadCommodityByUrl(
            holder.getView<ImageView>(com.melmelia.modulebase.R.id.iv_photo),
            t.imageList?.takeUnless { it.isEmpty() }?.get(0)?.url ?: ""
        )
        holder.setText(R.id.tv_pFullName, t.pFullName)
        holder.setText(R.id.tv_pUserCode, t.pUserCode)
        holder.setText(R.id.tvRemark, "备注：${t.vchMemo}")
        holder.setText(R.id.tv_qty, t.qty.keepQtyDecimal() + t.uName)
        holder.setText(R.id.tv_price, t.price.keepAuthPrice(priceCheckAuth).let { "¥ $it" })
        holder.setText(R.id.tv_standard, t.standard)
        holder.setText(com.melmelia.modulebase.R.id.tv_type, t.type)
        holder.setText(R.id.tv_assist_unit_name, t.assistUnitName)
        // A line with pStatus 1 shows the gift label instead of an amount, and any other value
        // shows the total formatted through priceCheckAuth.
        holder.setText(R.id.tv_total, if (t.pStatus != 1) "¥ ${t.total.keepAuthAmount(priceCheckAuth)}" else "(赠品)")
        holder.setVisible(
            R.id.snDetailBtn, if (decodeBool("FeatureSerialNumber") && !t.snDataList.isNullOrEmpty()
            ) true else false
        )
        holder.setOnClickListener(
            R.id.snDetailBtn,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The count is the size of snDataList as a Double, or 0.0 when it is null, and
                    // the list is copied into a new ArrayList.
                    SerialNumberDetailFragment.startFragment(
                        fragment,
                        t.pFullName,
                        kTypeName,
                        t.snManCode,
                        t.qty,
                        t.snDataList?.size?.toDouble() ?: 0.0,
                        ArrayList(t.snDataList ?: listOf())
                    )
                }
            }
        )
    }
}
