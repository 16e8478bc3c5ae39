/*
 * Renders a popup's price list in two row styles: rows with viewType 1 show a named commodity
 * price, and every other viewType shows a past sale with its date, quantity, struck-through price
 * and discounted price. getItemViewType passes each entity's viewType to onCreateViewHolder, which
 * picks the holder, and onBindViewHolder then dispatches by holder class. Both holders show the
 * entity's selected flag as a checked or unchecked circle. A tap hands the entity back through
 * onSelectPriceAction, and the caller decides what a selection means.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.ItemOrderPricePopBinding
import com.melmelia.easycrm.databinding.ItemPriceHistoryBinding
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal

/**
 * priceCheckAuth is passed to keepAuthPrice for every price shown, and one onSelectPriceAction is
 * shared by all rows.
 */
class NewCreateSaleOrderSelectPriceAdapter(
    private val priceCheckAuth: Boolean,
    private val onSelectPriceAction: (NewCreateSaleOrderSelectPriceEntity) -> Unit,
) :
    ListAdapter<NewCreateSaleOrderSelectPriceEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 1 maps to the commodity layout; 2 and any other value fall through to the history
        // layout.
        return when (viewType) {
            1 -> CommodityPriceViewHolder(
                ItemOrderPricePopBinding.inflate(inflater, parent, false)
            )
            else -> HistoryPriceViewHolder(
                ItemPriceHistoryBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by holder class rather than by viewType, so each holder only ever receives
        // the binding it was inflated with.
        when (holder) {
            is HistoryPriceViewHolder -> holder.bind(item, priceCheckAuth, onSelectPriceAction)
            is CommodityPriceViewHolder -> holder.bind(item, priceCheckAuth, onSelectPriceAction)
        }
    }


    class HistoryPriceViewHolder(private val bind: ItemPriceHistoryBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(
            item: NewCreateSaleOrderSelectPriceEntity,
            priceCheckAuth: Boolean,
            onSelectPriceAction: (NewCreateSaleOrderSelectPriceEntity) -> Unit,
        ) {
            bind.tvDate.text = item.date
            bind.tvQty.text = item.qty.keepQtyDecimal()
            bind.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            // Both prices pass through keepAuthPrice with the same flag before the currency sign
            // is prefixed.
            bind.tvPrice.text = "￥" + item.price.keepAuthPrice(priceCheckAuth)
            bind.tvDiscountPrice.text = "￥" + item.discountPrice.keepAuthPrice(priceCheckAuth)


            if (item.selected) {
                bind.ivChose.setImageResource(R.drawable.circle_checked)
            } else {
                bind.ivChose.setImageResource(R.drawable.circle_unchecked)
            }

            // The listener is replaced on every bind, so a recycled row reports the entity it
            // currently shows, not the one it was first bound to.
            bind.consSelectPrice.setOnClickListener {
                onSelectPriceAction.invoke(item)
            }
        }
    }

    class CommodityPriceViewHolder(private val bind: ItemOrderPricePopBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(
            item: NewCreateSaleOrderSelectPriceEntity,
            priceCheckAuth: Boolean,
            onSelectPriceAction: (NewCreateSaleOrderSelectPriceEntity) -> Unit,
        ) {
            if (item.selected) {
                bind.ivChose.setImageResource(R.drawable.circle_checked)
            } else {
                bind.ivChose.setImageResource(R.drawable.circle_unchecked)
            }

            // Unlike the history row, no currency sign is prepended here.
            bind.tvPrice.text = item.price.keepAuthPrice(priceCheckAuth)
            bind.tvPriceName.text = item.priceName


            bind.consSelectPrice.setOnClickListener {
                onSelectPriceAction.invoke(item)
            }
        }
    }


    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<NewCreateSaleOrderSelectPriceEntity> =
            object : DiffUtil.ItemCallback<NewCreateSaleOrderSelectPriceEntity>() {
                override fun areItemsTheSame(
                    oldItem: NewCreateSaleOrderSelectPriceEntity,
                    newItem: NewCreateSaleOrderSelectPriceEntity,
                ): Boolean {
                    // Two rows count as the same item only when their entities are equal.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: NewCreateSaleOrderSelectPriceEntity,
                    newItem: NewCreateSaleOrderSelectPriceEntity,
                ): Boolean {
                    // Contents are compared by viewType alone, so two matching items of the same
                    // row style are treated as unchanged.
                    return oldItem.viewType == newItem.viewType
                }
            }
    }
}
