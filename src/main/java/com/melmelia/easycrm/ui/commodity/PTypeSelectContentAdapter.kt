/*
 * RecyclerView adapter that shows each string of a fixed list as one row of the
 * item_hh_ptype_content_select layout, with the item count equal to the list size.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R

class PTypeSelectContentAdapter(private val contents: List<String>) :
    RecyclerView.Adapter<PTypeSelectContentAdapter.VMContent>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VMContent {
        // The row is inflated with the parent for layout params but not attached, as RecyclerView
        // attaches it itself.
        return VMContent(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hh_ptype_content_select, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VMContent, position: Int) {
        holder.tvContent.text = contents[position]
    }


    /**
     * Holds the tv_content view, looked up once per holder and reused on every bind.
     */
    class VMContent(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }
}
