/*
 * Shows a list of GetMTypeEntity rows with each one's full name and user code, and reports a
 * tapped row through onItemClick. The adapter inflates one SelectRemarkViewHolder per row and
 * binds the current entity and callback to it. Along with the entity, the callback gets a function
 * that, when called, swaps that row's arrow icon for the checked circle.
 */
package com.melmelia.easycrm.ui.explain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.databinding.ItemSelectRemarkBinding

class SelectRemarkAdapter :
    ListAdapter<GetMTypeEntity, SelectRemarkAdapter.SelectRemarkViewHolder>(diffCallback) {

    companion object {
        /**
         * Two rows match only when the whole entities are equal; for matched rows, contents are
         * judged by mUserCode alone.
         */
        val diffCallback = object : DiffUtil.ItemCallback<GetMTypeEntity>() {
            override fun areItemsTheSame(
                oldItem: GetMTypeEntity,
                newItem: GetMTypeEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: GetMTypeEntity,
                newItem: GetMTypeEntity
            ): Boolean {
                return oldItem.mUserCode == newItem.mUserCode
            }
        }
    }

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it; calling the second
     * argument marks the tapped row as checked.
     */
    var onItemClick: (mType: GetMTypeEntity, checkCallBack: () -> Unit) -> Unit =
        { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectRemarkViewHolder {
        return SelectRemarkViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: SelectRemarkViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    class SelectRemarkViewHolder(val binding: ItemSelectRemarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): SelectRemarkViewHolder {
                val binding = ItemSelectRemarkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SelectRemarkViewHolder(binding)
            }
        }

        fun bind(
            mType: GetMTypeEntity,
            onItemClick: (mType: GetMTypeEntity, checkCallBack: () -> Unit) -> Unit
        ) {
            // A null name or code shows as empty text, so a recycled row never keeps the previous
            // row's values.
            binding.tvName.text = mType.mFullName ?: ""
            binding.tvNumber.text = mType.mUserCode ?: ""
            binding.root.setOnClickListener {
                // The check callback closes over this holder's binding, so it changes the icon of
                // whichever row the holder shows at the time it is called.
                onItemClick.invoke(mType) {
                    binding.ivArrowRight.setImageResource(
                        R.drawable.circle_checked
                    )
                }
            }
        }
    }
}
