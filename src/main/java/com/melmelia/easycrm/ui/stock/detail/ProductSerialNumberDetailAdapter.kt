/*
 * Shows a list of product serial numbers in a RecyclerView, one numbered row per SnManCodeInfo.
 * The adapter has no refresh method, so rows change only when the list it was given changes and
 * its owner notifies the adapter.
 */
package com.melmelia.easycrm.ui.stock.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.SnManCodeInfo
import com.melmelia.easycrm.databinding.ItemSerialNumberDetailBinding

/**
 * 描述:产品序列号详情列表适配器
 *
 */
class ProductSerialNumberDetailAdapter(
    private val data: List<SnManCodeInfo>
) :
    RecyclerView.Adapter<ProductSerialNumberDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemSerialNumberDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(private val itemBinding: ItemSerialNumberDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(snInfo: SnManCodeInfo, position: Int) {
            itemBinding.run {
                // Numbering starts at 1, so the row at position 0 reads as item 1.
                tvSerialNumber.text = "${position + 1}、序列号：${snInfo.snNo}"
            }
        }
    }
}
