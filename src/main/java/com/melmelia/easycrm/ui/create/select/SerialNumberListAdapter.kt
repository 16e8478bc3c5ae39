/*
 * Shows serial numbers as a tappable list with a checked or unchecked circle on each row.
 * Selection state lives in the SnManCodeInfoUI wrappers of the given list, not in the views. A tap
 * flips the wrapper's flag, redraws only that row's icon, and reports the entity and its new state
 * through onSelect.
 */
package com.melmelia.easycrm.ui.create.select

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SnManCodeInfo
import com.melmelia.easycrm.databinding.ItemSerialNumberSelectBinding

class SerialNumberListAdapter(private val data: List<SnManCodeInfoUI>) :
    RecyclerView.Adapter<SerialNumberListAdapter.ViewHolder>() {
    /**
     * Pairs an entity with its mutable selection flag. Because bind reads the flag, a recycled row
     * redraws the stored state.
     */
    class SnManCodeInfoUI(
        var isSelect: Boolean,
        val entity: SnManCodeInfo,
    )

    /**
     * Defaults to a no-op; callers replace it to receive each toggle.
     */
    var onSelect: (SnManCodeInfo, Boolean) -> Unit = { _, _ -> }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSerialNumberSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = data.size

    inner class ViewHolder(val itemBinding: ItemSerialNumberSelectBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val uiData = data[position]
            itemBinding.tv.text = uiData.entity.snNo
            itemBinding.iv.setImageResource(
                if (uiData.isSelect) R.drawable.circle_checked else R.drawable.circle_unchecked
            )

            // The listener captures this row's wrapper and sets the icon directly rather than
            // through a notify call. The callback fires only after the flag has changed.
            itemBinding.root.setOnClickListener {
                uiData.isSelect = !uiData.isSelect
                itemBinding.iv.setImageResource(
                    if (uiData.isSelect) R.drawable.circle_checked else R.drawable.circle_unchecked
                )
                onSelect(uiData.entity, uiData.isSelect)
            }
        }
    }
}
