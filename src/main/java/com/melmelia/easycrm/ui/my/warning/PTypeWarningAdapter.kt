/*
 * Shows a RecyclerView list of GetBatchPTypeWarning items, each row giving pFullName and
 * usefulEndDate. Callers hand over lists through ListAdapter's submitList, and DIFF decides which
 * rows change. onCreateViewHolder builds each holder through PTypeWarningViewHolder.from, and
 * onBindViewHolder passes the item at that position to bind.
 */
package com.melmelia.easycrm.ui.my.warning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.GetBatchPTypeWarning
import com.melmelia.easycrm.databinding.ItemWarningPtypeBinding

class PTypeWarningAdapter :
    ListAdapter<GetBatchPTypeWarning, PTypeWarningAdapter.PTypeWarningViewHolder>(DIFF) {
    var onItemClick: (GetBatchPTypeWarning, () -> Unit) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PTypeWarningViewHolder {
        return PTypeWarningViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PTypeWarningViewHolder, position: Int) {
        // getItem reads from the most recently submitted list once it has been diffed.
        holder.bind(getItem(position))
    }

    class PTypeWarningViewHolder(private val binding: ItemWarningPtypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pType: GetBatchPTypeWarning) {
            // A null field becomes empty text, so a recycled holder never keeps the previous row's
            // name or date.
            binding.tvItemWarningPTypeName.text = pType.pFullName ?: ""
            binding.tvItemWarningPTypeTime.text = pType.usefulEndDate ?: ""
        }

        companion object {
            fun from(parent: ViewGroup): PTypeWarningViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The parent is passed so the root's layout params resolve, but attachToRoot is
                // false because RecyclerView adds the view itself.
                val binding = ItemWarningPtypeBinding.inflate(layoutInflater, parent, false)
                return PTypeWarningViewHolder(binding)
            }
        }
    }


    companion object {
        val DIFF: DiffUtil.ItemCallback<GetBatchPTypeWarning> =
            object : DiffUtil.ItemCallback<GetBatchPTypeWarning>() {
                // Both checks use ==. With no separate key, an item whose equality changes is
                // treated as a removal plus an insertion, not as an in-place update.
                override fun areItemsTheSame(
                    oldItem: GetBatchPTypeWarning,
                    newItem: GetBatchPTypeWarning
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: GetBatchPTypeWarning,
                    newItem: GetBatchPTypeWarning
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
