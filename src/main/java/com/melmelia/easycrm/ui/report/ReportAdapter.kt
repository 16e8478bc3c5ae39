/*
 * Shows a grid that mixes full-width section headers with one-column report tiles, choosing each
 * row's kind from ReportSettingData.type. getItemViewType, onCreateViewHolder and the span lookup
 * all read that same field, and refresh swaps in the caller's own list. Taps on tiles go out
 * through itemClick as the bound position.
 */
package com.melmelia.easycrm.ui.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.ReportSettingData

class ReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: java.util.ArrayList<ReportSettingData> = arrayListOf()

    class VM(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TitleVM(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * These are compared against ReportSettingData.type, and onCreateViewHolder inflates any value
     * other than contentType as a header.
     */
    val contentType = 0

    val titleType = 1

    /**
     * Set by the owner, it receives the position bound to the tapped tile. Header rows never call
     * it.
     */
    var itemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VM) {
            holder.itemView.findViewById<TextView>(R.id.tv).text = data[position].name
            holder.itemView.findViewById<ImageView>(R.id.iv)
                .setImageResource(data[position].imgRes)

            holder.itemView.setOnClickListener {
                itemClick(position)
            }
        }
        if (holder is TitleVM) {
            // Only the header at position 0 hides its divider, so the grid doesn't begin with a
            // line.
            holder.itemView.findViewById<View>(R.id.vm_divider).visibility =
                if (position != 0) View.VISIBLE else View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv).text = data[position].name
        }
    }

    fun refresh(list: ArrayList<ReportSettingData>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_report_home, parent, false)
            VM(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_report_title, parent, false)
            TitleVM(view)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // This cast throws if the layout manager isn't a GridLayoutManager, so the layout manager
        // must be set before the adapter is attached. spanCount is read only once, here: with 4
        // columns a tile takes 1 span and a header takes all 4, so a header always starts its own
        // row.
        val manager = recyclerView.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val vt = data[position].type
                return if (vt == contentType) 1 else spanCount
            }
        }
    }
}
