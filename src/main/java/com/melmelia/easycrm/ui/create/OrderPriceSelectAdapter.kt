/*
 * Fills one row of item_order_price_pop per price tier with its display name and its price
 * formatted by keepAuthPrice using auth. The row whose display name equals selectPriceName gets
 * the checked circle; both fields are mutable and take effect on rebinding.
 */
package com.melmelia.easycrm.ui.create

import android.content.Context
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder

class OrderPriceSelectAdapter(context: Context, data: List<PTypePrice>, var auth: Int,
                              var selectPriceName: String?
) : CommonAdapter<PTypePrice>(context, R.layout.item_order_price_pop, data) {
    override fun convert(holder: ViewHolder, t: PTypePrice, position: Int) {
        holder.setText(R.id.tv_price_name, t.prDisName)
        holder.setText(R.id.tv_price, keepAuthPrice(t.price, auth))
        // Matching is by name, so tiers sharing a name would all show as checked.
        if (t.prDisName.equals(selectPriceName)) {
            holder.setImageResource(R.id.iv_chose, R.drawable.circle_checked)
        } else {
            holder.setImageResource(R.id.iv_chose, R.drawable.circle_unchecked)
        }
    }
}
