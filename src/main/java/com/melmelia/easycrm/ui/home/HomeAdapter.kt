/*
 * Shows MenuData rows with an icon, a name and an optional operation button, and lets a drag
 * helper reorder them through the ItemTouchHelperAdapter callbacks. type picks the button shown on
 * every row, and move decides whether forbidMove allows reordering. Row gestures go out through
 * three lambdas: drag on touch down, and click or itemClick with the position at click time.
 * delete, add and refresh replace mData and redraw the whole list.
 */
package com.melmelia.easycrm.ui.home

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.MenuData
import com.melmelia.easycrm.view.rvdrag.ItemTouchHelperAdapter
import java.util.Collections

class HomeAdapter(
    var mData: List<MenuData>,
    var move: Boolean = false,//是否可以移动
    var type: Int = 0//0不显示操作按钮 1 删除 2增加
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    var drag: (RecyclerView.ViewHolder) -> Unit = {}
    var click: (Int) -> Unit = {}
    var itemClick: (Int) -> Unit = {}

    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VM(
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_home, parent, false)
        )
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ids with an entry in HomeAuth.Icons get an image; otherwise the recycled view keeps
        // the image it already had.
        HomeAuth.Icons[mData[position].id]?.run {
            holder.itemView.findViewById<ImageView>(R.id.iv).setImageResource(this)
        }
        holder.itemView.findViewById<TextView>(R.id.tv).text = mData[position].name

        // A type other than 0, 1 or 2 leaves the button's visibility as the recycled view had it.
        when (type) {
            0 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_operation).visibility = View.GONE
            }
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_operation).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_operation).setImageResource(R.drawable.application_icon_del3)
            }
            2 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_operation).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_operation).setImageResource(R.drawable.application_icon_add3)
            }
        }

        // Returning false lets the touch go on to the click listeners, so a press both starts the
        // drag callback and can still click.
        holder.itemView.setOnTouchListener { _, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                drag.invoke(holder)
            }
            return@setOnTouchListener false
        }

        // The position is read when the click happens, so clicks report the row's current index.
        holder.itemView.findViewById<ImageView>(R.id.iv_operation).setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) click.invoke(pos)
        }

        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClick.invoke(pos)
        }
    }

    override fun onItemDismiss(position: Int) {
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps in place, so mData's order always matches what is shown after a drag.
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true;
    }

    override fun forbidMove(fromPosition: Int, toPosition: Int): Boolean {
        // With move false this returns true, which blocks every move.
        return move.not()
    }

    fun delete(position: Int): MenuData {
        val data = mData[position]
        // Builds a new list without the first element equal to data.
        mData -= data
        notifyItemRemoved(position)
        notifyDataSetChanged()
        return data
    }

    fun add(menu: MenuData) {
        // Appends to a new list, so the item always goes at the end.
        mData += menu
        notifyItemInserted(itemCount)
        notifyDataSetChanged()
    }

    fun refresh(menus: List<MenuData>) {
        mData = menus
        notifyDataSetChanged()
    }
}
