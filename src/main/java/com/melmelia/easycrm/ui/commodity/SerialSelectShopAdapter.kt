/*
 * Lists serial number strings in a RecyclerView with a delete button on each row. Delete clicks go
 * to clickListener, with the row position in the view's tag. The list is replaced by refresh,
 * which keeps the caller's list rather than a copy, or changed in place by clear and remove. Every
 * change redraws all rows.
 */
package com.melmelia.easycrm.ui.commodity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R

class SerialSelectShopAdapter : RecyclerView.Adapter<SerialSelectShopAdapter.VM>(), View.OnClickListener {
    /**
     * Same codes as the product adapter; only the delete button gets this listener here, so clicks
     * arrive as DELETE.
     */
    val DELETE = 1
    val MINUS = 2
    val ADD = 3

    private lateinit var context: Context
    var mData = mutableListOf<String>()

    var clickListener: ClickListener? = null

    class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDelete: ImageView = itemView.findViewById(com.melmelia.modulebase.R.id.iv_delete)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_serial_shop, parent, false)
        return VM(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VM, position: Int) {
        val item = mData[position]

        holder.tvName.text = item

        holder.ivDelete.tag = position

        // Attached only when clickListener is already set at bind time.
        if (clickListener != null) {
            holder.ivDelete.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        val type = when (v.id) {
            com.melmelia.modulebase.R.id.iv_delete -> DELETE
            R.id.iv_qty_reduce -> MINUS
            R.id.iv_qty_plus -> ADD
            else -> 0
        }
        clickListener?.click(type, v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mData, unlike remove.
     */
    fun getItemObj(pos: Int): String {
        return mData[pos]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(mDatas: MutableList<String>) {
        mData = mDatas
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(pos: Int) {
        // Out-of-range positions, such as a tag from a row already removed, are ignored.
        if (pos >= 0 && pos < mData.size) {
            mData.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    interface ClickListener {
        fun click(type: Int, v: View)
    }
}
