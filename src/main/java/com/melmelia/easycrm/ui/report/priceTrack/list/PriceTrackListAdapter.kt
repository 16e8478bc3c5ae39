/*
 * Shows a fixed list of price-track records, one row per record, each as a product name followed
 * by labelled fields. The cost price is formatted through keepAuthPrice using costingAuth, while
 * the sale price goes only through keepPriceDecimal. costingAuth is read at bind time, and no
 * change notification is sent here, so changing it only affects rows bound afterwards.
 */
package com.melmelia.easycrm.ui.report.priceTrack.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PriceTrackDataEntity
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimal

class PriceTrackListAdapter(
    private val data: List<PriceTrackDataEntity>,
    var costingAuth: Int = 0
) :
    RecyclerView.Adapter<PriceTrackListAdapter.VH>() {

    /**
     * Returns the record at an adapter position; a position outside the list throws, as list
     * indexing does.
     */
    fun get(position: Int): PriceTrackDataEntity {
        return data[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_price_track,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position, data[position])
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every view is looked up again with findViewById on each bind, since the holder keeps no
         * references.
         */
        fun bind(position: Int, entity: PriceTrackDataEntity) {
            itemView.findViewById<TextView>(R.id.tv_product).text = entity.pFullName
            itemView.findViewById<TextView>(R.id.tv_branch).text =
                "往来单位：${entity.bFullName}"
            itemView.findViewById<TextView>(R.id.tv_unit).text = "单位：${entity.pUnit1}"
            itemView.findViewById<TextView>(R.id.tv_barcode).text = "条码：${entity.barCode}"
            itemView.findViewById<TextView>(R.id.tv_model).text = "型号：${entity.type}"
            itemView.findViewById<TextView>(R.id.tv_format).text = "规格：${entity.standard}"
            itemView.findViewById<TextView>(R.id.tv_number).text = "编号：${entity.pUserCode}"
            itemView.findViewById<TextView>(R.id.tv_sale_price).text =
                "最近售价：${keepPriceDecimal(entity.salePrice)}"
            // Only the cost price depends on costingAuth; the sale price above is formatted the
            // same way for everyone.
            itemView.findViewById<TextView>(R.id.tv_cost_price).text =
                "最近进价：${keepAuthPrice(entity.costPrice, costingAuth)}"
            // Discounts and dates are shown in their plain string form, with no formatting
            // applied.
            itemView.findViewById<TextView>(R.id.tv_sale_discount).text =
                "销售折扣：${entity.saleDiscount}"
            itemView.findViewById<TextView>(R.id.tv_buy_discount).text =
                "进货折扣：${entity.buyDiscount}"
            itemView.findViewById<TextView>(R.id.tv_sale_date).text =
                "销售时间：${entity.saleDate}"
            itemView.findViewById<TextView>(R.id.tv_buy_date).text =
                "进货时间：${entity.buyDate}"
        }
    }
}
