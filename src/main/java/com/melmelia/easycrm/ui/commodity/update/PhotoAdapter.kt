/*
 * Shows a list of image sources as photo tiles, each with a delete icon, loading each picture
 * through loadPic. refresh swaps in a whole new list and redraws every row.
 */
package com.melmelia.easycrm.ui.commodity.update

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.util.loadPic
import com.melmelia.easycrm.util.toast

class PhotoAdapter(var maxSize: Int) :
    RecyclerView.Adapter<PhotoAdapter.VM>() {
    var data = ArrayList<String>()
    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(data: ArrayList<String>) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear after the next
        // notify.
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        return VM(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        loadPic(holder.ivPhoto, data[position])
        // Each tap only shows a short toast message.
        holder.ivPhoto.setOnClickListener {
            toast("详情")
        }
        holder.ivDelete.setOnClickListener {
            toast("删除")
        }
    }

    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These IDs come from the modulebase R class, so item_photo must contain views with the
         * same IDs.
         */
        var ivPhoto: ImageView = itemView.findViewById(com.melmelia.modulebase.R.id.iv_photo)
        var ivDelete: ImageView = itemView.findViewById(com.melmelia.modulebase.R.id.iv_delete)
    }
}
