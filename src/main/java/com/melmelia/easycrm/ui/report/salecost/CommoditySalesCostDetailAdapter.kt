/*
 * Binds each BillCostDetailEntity of one bill to a row showing its product, warehouse, date, sales
 * figures and cost figures. The adapter keeps the list it was given and reads it by position, so
 * the owner changes that list in place and then notifies. costAuth is one flag for all rows and
 * must be set before the notify so that rebound rows use it.
 */
package com.melmelia.easycrm.ui.report.salecost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.BillCostDetailEntity
import com.melmelia.easycrm.databinding.ItemCommoditySalesCostDetailBinding
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal

/**
 * 成本明细列表：一张单据中每个商品行的销售与成本。成本类数字受 costAuth 控制。
 */
class CommoditySalesCostDetailAdapter(private val data: List<BillCostDetailEntity>) :
    RecyclerView.Adapter<CommoditySalesCostDetailAdapter.ViewHolder>() {

    /**
     * Read on every bind, so changing it alone redraws nothing until the rows are rebound.
     */
    var costAuth = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommoditySalesCostDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], costAuth)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(private val itemBinding: ItemCommoditySalesCostDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(entity: BillCostDetailEntity, costAuth: Boolean) {
            itemBinding.tvCommodity.text = entity.pFullName
            itemBinding.tvStock.text = "仓库：${entity.kFullName}"
            itemBinding.tvDate.text = entity.date
            itemBinding.tvSalesNum.text = "销售数量：${entity.qty.keepQtyDecimal()}"
            itemBinding.tvSalesPrice.text = "销售单价：${entity.discountPrice.keepPriceDecimalToString()}"
            itemBinding.tvSalesIncome.text = "销售收入：${entity.discountTotal.keepAmountDecimalToString()}"
            // Only the three cost lines pass costAuth to their formatter; quantity, sale price and
            // income are formatted the same whatever the right.
            itemBinding.tvCostPrice.text = "成本单价：${entity.costPrice.keepAuthPrice(costAuth)}"
            itemBinding.tvCost.text = "销售成本：${entity.costTotal.keepAuthAmount(costAuth)}"
            itemBinding.tvSalesGross.text = "销售毛利：${entity.xsProfit.keepAuthAmount(costAuth)}"
        }
    }
}
