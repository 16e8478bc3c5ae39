/*
 * Lists printers or templates in a RecyclerView and lets the user pick a single row. lastPos holds
 * the selected index and is the single source of truth. submitList seeds it from any entity
 * flagged select, bind rewrites every entity's flag from it, and a tap moves it and redraws only
 * the old and new rows. getSelectDataID reads the selected id back from currentList.
 */
package com.melmelia.easycrm.ui.yunprinter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.ItemPrintAndTemplateBinding

class YunPrinterAndTemplateListAdapter :
    ListAdapter<YunPrinterAndTemplateListAdapter.YunPrinterAndTemplateListEntity, YunPrinterAndTemplateListAdapter.ViewHolder>(
        diffCallback
    ) {

    /**
     * -1 means nothing is selected, so getSelectDataID then returns null.
     */
    private var lastPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            ItemPrintAndTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // bind rewrites each entity's select flag from lastPos, so the flags follow the tapped row.
        holder.bind(item, lastPos)

        holder.itemView.setOnClickListener {
            // Tapping the already selected row does nothing; for example, with lastPos 1, tapping
            // row 3 sets lastPos to 3 and rebinds rows 1 and 3, unchecking 1 and checking 3.
            if (lastPos != holder.adapterPosition) {
                val previousPos = lastPos
                lastPos = holder.adapterPosition
                notifyItemChanged(previousPos)
                notifyItemChanged(lastPos)
            }
        }
    }

    override fun submitList(list: List<YunPrinterAndTemplateListEntity>?) {
        list?.let {
            // If several entities are flagged, the last one wins because each match overwrites
            // lastPos; with no flagged entity or a null list, lastPos keeps its earlier value.
            list.forEachIndexed { index, item ->
                if (item.select) {
                    lastPos = index
                }
            }
        }
        super.submitList(list)
    }

    /**
     * Returns the selected entity's id, or null when lastPos is out of range for the current list.
     */
    fun getSelectDataID() = currentList.getOrNull(lastPos)?.id

    class ViewHolder(private val bind: ItemPrintAndTemplateBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(entity: YunPrinterAndTemplateListEntity, lasPos: Int) {
            bind.tvTitle.text = entity.title
            bind.tvStatus.text = entity.status
            // The flag is written back into the entity itself, so entities in currentList reflect
            // the selection once they have been bound.
            entity.select = lasPos == adapterPosition
            bind.ivSelect.setImageResource(if (entity.select) R.drawable.circle_checked else R.drawable.circle_unchecked)

        }
    }


    /**
     * The fields are var so that bind can overwrite select in place.
     */
    data class YunPrinterAndTemplateListEntity(
        var id: Int,
        var title: String,
        var status: String = "",
        var select: Boolean = false
    )

    companion object {
        /**
         * areItemsTheSame uses data class equality over all four fields, while areContentsTheSame
         * compares only the id.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<YunPrinterAndTemplateListEntity>() {
                override fun areItemsTheSame(
                    oldItem: YunPrinterAndTemplateListEntity,
                    newItem: YunPrinterAndTemplateListEntity
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: YunPrinterAndTemplateListEntity,
                    newItem: YunPrinterAndTemplateListEntity
                ): Boolean {
                    return oldItem.id == newItem.id
                }

            }
    }
}
