/*
 * Binds product stock batch rows into a RecyclerView. refreshData replaces the contents of the
 * list the adapter was built with and redraws every row. Each bind pushes one batch entity,
 * together with the stored cost permission flag, into the row's view binding. The flag is read
 * only at bind time, so a value set through setCostingAuth shows on rows bound after it is set.
 */
package com.melmelia.easycrm.ui.stock.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.GoodsStocksBatchEntity
import com.melmelia.easycrm.databinding.ItemProductBatchBinding
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound

/**
 * 描述:产品批次信息列表适配器
 *
 */
class ProductBatchDetailAdapter(
    private val data: MutableList<GoodsStocksBatchEntity>
) :
    RecyclerView.Adapter<ProductBatchDetailAdapter.ViewHolder>() {

    /**
     * Cost permission flag. Only the value 1 reveals amount and unit price; any other value,
     * including the default 0, masks both with asterisks.
     */
    private var costingAuth = 0

    fun setCostingAuth(auth: Int) {
        costingAuth = auth
    }

    /**
     * 刷新数据
     */
    fun refreshData(data: List<GoodsStocksBatchEntity>) {
        // Clears and refills the same list instance instead of swapping the reference, so the list
        // passed to the constructor holds the new rows too.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemProductBatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], costingAuth)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(private val itemBinding: ItemProductBatchBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * A null total, price or quantity falls back to zero, and null dates or batch numbers show
         * a placeholder, so no row prints null. Amount and price go through keepDecimalWithRound
         * with 2 before formatting; quantity is only formatted.
         */
        fun bind(entity: GoodsStocksBatchEntity, auth: Int) {
            itemBinding.run {
                // 金额
                tvAmount.text = if (auth == 1)
                    "${
                        keepDecimalWithRound(entity.total ?: 0.0, 2).formatDouble()
                    }\n金额" else "***\n金额"
                // 单价
                tvPrice.text = if (auth == 1)
                    "${
                        keepDecimalWithRound(entity.price ?: .0, 2).formatDouble()
                    }\n单价" else "***\n单价"
                // 数量
                tvNum.text = "${(entity.qty ?: .0).formatDouble()}\n数量"
                // 生产日期
                tvBeginDate.text = "生产日期：${entity.outfactoryDate ?: "无"}"
                //有效期至
                tvEndDate.text = "有效期至：${entity.usefulendDate ?: "无"}"
                // 批号
                tvBatchCode.text = "批　　号：${entity.jobNumber ?: "无"}"
            }
        }
    }
}
