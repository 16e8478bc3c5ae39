/*
 * Lists past transactions of one product for the history dialog, drawing each row from a
 * GetHistoryProductsByPTypeId and hiding the price details unless costAuth is true. Items arrive
 * through ListAdapter.submitList, which compares them with the old list on a background thread
 * using DIFF_CALLBACK. Each row reads costAuth at the moment it binds.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeId
import com.melmelia.easycrm.databinding.ItemHistoryPtypeByPtypeBinding
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import kotlin.math.abs

class FXHistoryPTypeByPTypeAdapter : ListAdapter<GetHistoryProductsByPTypeId, FXHistoryPTypeByPTypeAdapter.ViewHolder>(
    DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GetHistoryProductsByPTypeId> = object : DiffUtil.ItemCallback<GetHistoryProductsByPTypeId>() {
            override fun areItemsTheSame(oldItem: GetHistoryProductsByPTypeId, newItem: GetHistoryProductsByPTypeId): Boolean {
                // Both checks use full equality, so an item whose fields change counts as removed
                // and re-inserted rather than updated in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GetHistoryProductsByPTypeId, newItem: GetHistoryProductsByPTypeId): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * This flag is read only when a row binds, so changing it does not redraw rows already on
     * screen.
     */
    var costAuth: Boolean = false

    @SuppressLint("SetTextI18n")
    class ViewHolder(val binding: ItemHistoryPtypeByPtypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetHistoryProductsByPTypeId, costAuth: Boolean) {
            binding.tvTime.text = item.lastBillDate
            if (costAuth) {
                // The total passes through abs first, so a stored total of -120 shows as 120.
                // After it come "=" and the unit price, "/" and the unit name (blank when null),
                // then "*" and the quantity.
                binding.tvPriceInfo.text =
                    "\uffe5${keepAmountDecimalToString(abs(item.historyTotal))}=${keepPriceDecimalToString(item.historySalePrice)}/${item.uName ?: ""}*${
                        keepQtyDecimal(item.historyQty)
                    }"
            } else {
                binding.tvPriceInfo.text = "***"
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ItemHistoryPtypeByPtypeBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, costAuth)
    }
}
