/*
 * Shows a list of commodity sale-cost rows. Each row gets the order type's name, its number, stock
 * and commodity names, and five labelled amounts. costAuth and onClickItem are set from outside
 * and read each time a row is bound. Because of that, changing either one reaches only rows bound
 * afterwards.
 */
package com.melmelia.easycrm.ui.report.salecost

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.data.model.CommoditySaleCostEntity
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.databinding.ItemCommoditySalesCostBinding
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount

class CommoditySalesCostAdapter(
    private val data: List<CommoditySaleCostEntity>
) : RecyclerView.Adapter<CommoditySalesCostAdapter.ViewHolder>() {

    /**
     * Not applied by itself to rows already on screen. Only later binds pick up a new value.
     */
    var costAuth = false
    var onClickItem: (CommoditySaleCostEntity) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommoditySalesCostBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The current costAuth and click handler are passed on each bind, so a recycled holder
        // never keeps stale values.
        holder.bind(data[position], costAuth, onClickItem)
    }

    class ViewHolder(private val itemBinding: ItemCommoditySalesCostBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            entity: CommoditySaleCostEntity,
            costAuth: Boolean,
            onClickItem: (CommoditySaleCostEntity) -> Unit
        ) {
            itemBinding.tvOrder.text = OrderType.getName(entity.vchType)
            itemBinding.tvNumber.text = entity.number
            itemBinding.tvStock.text = entity.kFullName
            itemBinding.tvCommodity.text = entity.bFullName

            // Sales income and discount are formatted without the costAuth flag, so they show
            // regardless of permission.
            itemBinding.tvSales.text = "销售收入：${keepAmountDecimalToString(entity.discountTotal)}"
            // Cost and both profit figures go through keepAuthAmount along with costAuth, unlike
            // the income and discount lines.
            itemBinding.tvCost.text = "销售成本：${keepAuthAmount(entity.costTotal, costAuth)}"
            itemBinding.tvDiscount.text = "优惠：${keepAmountDecimalToString(entity.yhTotal)}"
            itemBinding.tvSalesGross.text = "销售毛利：${keepAuthAmount(entity.xsProfit, costAuth)}"
            itemBinding.tvDiscountGross.text = "优惠后毛利：${keepAuthAmount(entity.yhhProfit, costAuth)}"

            // The listener is replaced on every bind, so a recycled row reports the entity it
            // currently shows.
            itemBinding.root.setOnClickListener { onClickItem(entity) }
        }
    }
}
