/*
 * Binds a list of LabelPrintEntity to rows that each show a title, a selection circle, an edit
 * icon and a drag handle. Tapping the circle toggles the entry's show flag, with at most five
 * entries shown at once. Edit taps go to the listener given to setOnItemClickListener. Pressing
 * the handle asks mDragStartListener to start a drag. The ItemTouchHelperAdapter callbacks then
 * swap entries in mData as rows move.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintEntity
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.rvdrag.ItemTouchHelperAdapter
import com.melmelia.easycrm.view.rvdrag.ItemTouchHelperViewHolder
import com.melmelia.easycrm.view.rvdrag.OnStartDragListener

import java.util.Collections
import kotlin.math.abs

class LabelPrintFieldSettingAdapter(
    var mData: List<LabelPrintEntity>,
    var mDragStartListener: OnStartDragListener
) :
    RecyclerView.Adapter<LabelPrintFieldSettingAdapter.VM>(), ItemTouchHelperAdapter {

    /**
     * This is lateinit, so an edit tap before setOnItemClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_label_print_field_setting, parent, false)
        return VM(v)
    }


    // 这里是处理item点击的地方
    override fun onBindViewHolder(holder: VM, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv1).text = mData[position].title

        // Passes the position captured when the row was bound, not the holder's current adapter
        // position.
        holder.itemView.findViewById<ImageView>(R.id.iv_editor).setOnClickListener {
            mOnItemClickListener.onItemClick(holder.itemView, position)
        }


        if (mData[position].show) {
            holder.itemView.findViewById<ImageView>(R.id.iv_select)
                .setImageResource(R.drawable.circle_checked)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_select)
                .setImageResource(R.drawable.circle_unchecked)
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            // Reads the position again at tap time because rows may have moved since binding.
            // NO_POSITION means the holder is no longer tied to an item.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (mData[position].show) {
                mData[position].show = !mData[position].show
                // Rebinds every row, so each circle icon matches its entry's flag again.
                notifyDataSetChanged()
            } else {
                // Turning an entry off is always allowed. With five entries already shown, tapping
                // a sixth shows a toast and leaves it unchecked.
                if (mData.filter { it.show }.size >= 5) {
                    toast("最多只能选择五个")
                } else {
                    mData[position].show = !mData[position].show
                    notifyDataSetChanged()
                }
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_drag)
            .setOnTouchListener { v, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder)
                }
                // Returning false leaves the touch event unconsumed.
                false
            }
    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    /**
     * Gives the row a light gray background while it is selected for dragging. The row goes back
     * to a clear background when the drag ends.
     */
    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(0)
        }
    }

    override fun onItemDismiss(position: Int) {

    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // mData must be a mutable list at runtime, because Collections.swap writes to it.
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun forbidMove(fromPosition: Int, toPosition: Int): Boolean {
        // Returns true when the two ids differ by more than 50. For ids 10 and 70 the difference
        // is 60, giving true; for ids 10 and 40 it is 30, giving false.
        return abs(mData[fromPosition].id - mData[toPosition].id) > 50
    }
}
