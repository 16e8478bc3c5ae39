/*
 * Shows a ranked list of purchase rows in a RecyclerView, one row per GetBuyOrderEntity held in an
 * internal list. Callers fill the list through clear and add, and both redraw every row. The
 * priceCheckAuth and onItemClick values are read at bind time and passed into VH.bind. VH.bind
 * formats quantity, price and amount, numbers the row from its position, and colours the first
 * three ranks apart from the rest.
 */
package com.melmelia.easycrm.ui.report.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetBuyOrderEntity
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.modulebase.utils.ColorUtils

class UnitPurchaseAdapter : RecyclerView.Adapter<UnitPurchaseAdapter.VH>() {
    private val data = ArrayList<GetBuyOrderEntity>()
    /**
     * Reads straight from the backing ArrayList, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    operator fun get(position: Int): GetBuyOrderEntity {
        return data[position]
    }

    /**
     * Read on each bind, so a change only shows on rows bound after it, for example after the next
     * add.
     */
    var priceCheckAuth: Int = 1
    var onItemClick: (Int) -> Unit = {}

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces; to show a fresh list, call clear first.
     */
    fun add(list: List<GetBuyOrderEntity>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profit_detail, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position, data[position], priceCheckAuth, onItemClick)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            position: Int,
            entity: GetBuyOrderEntity,
            auth: Int,
            onItemClick: (Int) -> Unit
        ) {
            itemView.findViewById<TextView>(R.id.tv_company).text = entity.bFullName
            itemView.findViewById<TextView>(R.id.tv_num).text = entity.buserCode
            itemView.findViewById<TextView>(R.id.tv_count).text = "${keepQtyDecimal(entity.qty)}\n数量"
            // The discount price is turned into a Double and formatted according to auth, and the
            // same is done for the total on the next line.
            itemView.findViewById<TextView>(R.id.tv_price).text = "${keepAuthPrice(entity.disCountPrice.toDouble(), auth)}\n折后单价(元)"
            itemView.findViewById<TextView>(R.id.tv_amount).text = "${keepAuthAmount(entity.disCountTotal.toDouble(), auth)}\n折后金额(元)"
            // Ranks are 1-based: position 0 shows "1".
            itemView.findViewById<TextView>(R.id.tv_rank).text = "${position + 1}"
            // The top three ranks get their own colours
            itemView.findViewById<TextView>(R.id.tv_rank).setTextColor(
                when (position) {
                    FIRST -> ColorUtils.getColor(R.color.pos1)
                    SECOND -> ColorUtils.getColor(R.color.pos2)
                    THIRD -> ColorUtils.getColor(R.color.pos3)
                    else -> ColorUtils.getColor(R.color.posElse)
                }
            )
            // Reports the position captured when the row was bound.
            itemView.setOnClickListener { onItemClick(position) }
        }
    }

    companion object {
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
    }
}
