/*
 * Fills one row of item_price_history per historical price record: date, quantity via
 * keepQtyDecimal, a crossed-out original price and a discount price, both formatted by
 * keepAuthPrice with the current auth value. The selection circle reads each record's own checked
 * flag, so a selection change means updating the records and rebinding the rows.
 */
package com.melmelia.easycrm.ui.create

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPHistoryPrice
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder

class HistoryPriceSelectAdapter(context: Context, var auth: Int, data: List<CPPHistoryPrice>) :
    CommonAdapter<CPPHistoryPrice>(context, R.layout.item_price_history, data) {
    override fun convert(holder: ViewHolder, t: CPPHistoryPrice, position: Int) {
        holder.setText(R.id.tv_date, t.date)
        holder.setText(R.id.tv_qty, keepQtyDecimal(t.qty))
        // Replaces the paint flags with strike-through alone.
        holder.getView<TextView>(R.id.tv_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.setText(R.id.tv_price, "￥" + keepAuthPrice(t.assPrice, auth))
        holder.setText(R.id.tv_discount_price, "￥" + keepAuthPrice(t.assDiscountPrice, auth))
        if (t.checked) {
            holder.setImageResource(R.id.iv_chose, R.drawable.circle_checked)
        } else {
            holder.setImageResource(R.id.iv_chose, R.drawable.circle_unchecked)
        }
    }
}
