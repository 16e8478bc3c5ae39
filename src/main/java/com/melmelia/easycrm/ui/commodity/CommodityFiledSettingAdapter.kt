package com.melmelia.easycrm.ui.commodity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PrintView

/**
 * Rows of the commodity field settings: each field name with a check mark telling whether the
 * field is shown. Tapping a row toggles PrintView.show in place; the fragment reads the result
 * back through [allData] when saving.
 */
class CommodityFiledSettingAdapter : RecyclerView.Adapter<CommodityFiledSettingAdapter.VH>() {

    private val data = ArrayList<PrintView>()

    /** The rows currently shown, with their toggled flags. */
    val allData: List<PrintView>
        get() = data

    /** Replaces the rows with [list] (the PrintView objects themselves are kept and edited). */
    fun refresh(list: List<PrintView>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv)!!
        val ivSelect: ImageView = itemView.findViewById<ImageView>(R.id.iv_select)!!

        init {
            // The toggle row layout also holds a drag handle not used here.
            itemView.findViewById<View>(R.id.iv_drag)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.et)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_select2)?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_print_field_setting, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.tvName.text = item.name
        setSelectImg(holder.ivSelect, item.show)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val row = data[pos]
            row.show = !row.show
            setSelectImg(holder.ivSelect, row.show)
        }
        holder.ivSelect.setOnClickListener { holder.itemView.performClick() }
    }

    override fun getItemCount(): Int = data.size

    private fun setSelectImg(imageView: ImageView, selected: Boolean) {
        imageView.setImageResource(if (selected) R.drawable.circle_checked else R.drawable.circle_unchecked)
    }
}
