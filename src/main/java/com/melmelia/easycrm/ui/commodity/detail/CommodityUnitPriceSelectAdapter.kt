/*
 * Lists a commodity's unit prices as rows showing a name and a formatted price, so a caller can
 * pick one. refresh swaps in a new list and redraws every row. On a tap, itemClick receives the
 * row's position, and getItemObj maps that position back to its PTypePrice.
 */
package com.melmelia.easycrm.ui.commodity.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.util.keepAuthRoundPrice

/**
 * 描述：商品详情-单位详情-选择
 */
class CommodityUnitPriceSelectAdapter : RecyclerView.Adapter<CommodityUnitPriceSelectAdapter.VM>() {

    private var mData: List<PTypePrice> = ArrayList()

    var itemClick: RVBaseAdapter.ItemClick? = null

    private lateinit var context :Context

    var costAuth = false

    fun refresh(unitList: List<PTypePrice>?) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        unitList ?: return
        mData = unitList
        notifyDataSetChanged()
    }

    class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)

        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        return VM(LayoutInflater.from(parent.context).inflate(R.layout.item_commodity_unit_price, parent, false))
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        holder.tvName.text = mData[position].prDisName
        // The price text comes from keepAuthRoundPrice, which is given the costAuth flag and the
        // number 8.
        holder.tvPrice.text = keepAuthRoundPrice(mData[position].price, costAuth, 8)
        // The listener is attached only if itemClick is already set at bind time. It captures the
        // position from that bind, and the rebind after refresh updates it.
        if (itemClick != null) {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun getItemCount() = mData.size

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    fun getItemObj(pos: Int): PTypePrice {
        return mData[pos]
    }
}
