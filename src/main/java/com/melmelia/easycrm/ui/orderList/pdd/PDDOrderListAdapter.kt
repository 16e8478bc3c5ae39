/*
 * Shows a list of PDD orders in a RecyclerView, one row per order. submitList hands a list to
 * ListAdapter, which uses DIFF to work out row changes. Each created holder inflates its own row
 * binding, and onBindViewHolder fills it from the order at that position. A tap on a row calls
 * onItemClick with that row's order.
 */
package com.melmelia.easycrm.ui.orderList.pdd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.PDDOrderList
import com.melmelia.easycrm.databinding.ItemPddOrderListBinding
import com.melmelia.easycrm.util.keepQtyDecimal

class PDDOrderListAdapter : ListAdapter<PDDOrderList, PDDOrderListAdapter.PDDOrderListViewHolder>(DIFF) {
    /**
     * Defaults to a no-op. Each row keeps the lambda it was given at bind time, so a new value
     * only reaches rows bound after the assignment.
     */
    var onItemClick: ((PDDOrderList) -> Unit) = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDDOrderListViewHolder {
        return PDDOrderListViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PDDOrderListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class PDDOrderListViewHolder(private val binding: ItemPddOrderListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(orderList: PDDOrderList, onItemClick: ((PDDOrderList) -> Unit)) {
            binding.apply {
                tvOrderNum.text = orderList.number ?: ""
                tvStoreName.text = orderList.kTypeName ?: ""
                tvNum.text = "数量：${orderList.pdNum.keepQtyDecimal()}"
                tvOperator.text = orderList.eTypeName ?: ""

                tvRemark.apply {
                    // Holders are recycled, so both branches set visibility. Without that, a row
                    // reused from an order with a remark could keep showing the remark.
                    if (orderList.comment.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = orderList.comment
                    }
                }

                root.setOnClickListener {
                    onItemClick(orderList)
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): PDDOrderListViewHolder {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ItemPddOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return PDDOrderListViewHolder(binding)
            }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PDDOrderList>() {
            // Both checks compare with equals. An order whose fields changed then counts as a
            // different item, so its row is removed and inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: PDDOrderList, newItem: PDDOrderList): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PDDOrderList, newItem: PDDOrderList): Boolean {
                return oldItem == newItem
            }
        }
    }
}
