/*
 * Shows the chosen serial numbers as a list, each with a delete icon. A serial whose check failed
 * is drawn in red, the others in dark grey. A delete tap passes the row index to the callback. The
 * adapter reads the list it was given on every bind, so edits to that list only show once its
 * owner notifies the adapter.
 */
package com.melmelia.easycrm.ui.create.select

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.databinding.ItemSelectSerialNumberBinding

/**
 * The list is read live, not copied. onDel only reports an index, so the caller must remove the
 * entry itself and notify this adapter.
 */
class SelectSerialNumberAdapter(private val data: List<SnManCodeUI>, private val onDel: (Int) -> Unit) :
    RecyclerView.Adapter<SelectSerialNumberAdapter.ViewHolder>() {

    inner class ViewHolder(private val itemBinding: ItemSelectSerialNumberBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val item = data[position]
            itemBinding.tvSerialNumber.text = item.entity.snNo
            // A flag of false draws the text red, so a row flagged after a failed check needs a
            // rebind before the colour changes.
            itemBinding.tvSerialNumber.setTextColor(if (item.isValid) Color.parseColor("#333333") else Color.parseColor("#EA4E3D"))
            // adapterPosition is read at click time, so the index stays right after rows above are
            // removed. It is -1 (NO_POSITION) while the holder is detached, so that tap is ignored.
            itemBinding.ivDelete.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onDel.invoke(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSelectSerialNumberBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * isValid is a var so a check result can flag an existing entry in place without rebuilding
     * the list.
     */
    data class SnManCodeUI(val entity: SNDataModel, var isValid: Boolean)
}
