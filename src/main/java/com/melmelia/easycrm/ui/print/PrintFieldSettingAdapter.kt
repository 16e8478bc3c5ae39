/*
 * Backs a drag-sortable settings list of PrintEntity rows, each keyed by a PrintFieldEnum id and
 * drawn by one of three row layouts chosen by its type. The adapter edits mData in place: a tap
 * flips show, the text field of type-1 rows writes content, and moves swap entries, so any holder
 * of the same list sees the changes. Dragging starts when the handle of a type-0 row is touched,
 * which calls back to the OnStartDragListener, while forbidMove and onItemMove decide and carry
 * out each move.
 */
package com.melmelia.easycrm.ui.print

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PrintEntity
import com.melmelia.easycrm.view.rvdrag.ItemTouchHelperAdapter
import com.melmelia.easycrm.view.rvdrag.ItemTouchHelperViewHolder
import com.melmelia.easycrm.view.rvdrag.OnStartDragListener

import java.util.Collections
import kotlin.math.abs

class PrintFieldSettingAdapter(var mData: List<PrintEntity>,var mDragStartListener: OnStartDragListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {


    /**
     * Refuses a move when the two ids lie more than 50 apart, which keeps rows inside their own id
     * band (header 0–19, table 100–139, footer 200–237): PName 102 to PRemark 131 differs by 29
     * and may pass, PName 102 to Qty 201 differs by 99 and is refused. It also refuses any move
     * whose target is one of five fixed marker rows, so those rows keep their place.
     */
    override fun forbidMove(fromPosition: Int, toPosition: Int):Boolean {
        // forbid items to move between sections
        if (abs(mData[fromPosition].id - mData[toPosition].id) > 50) return true
        // forbid moving onto the section markers, LineOne and CustomTitle
        when (mData[toPosition].id) {
            PrintFieldEnum.TableStart.id -> {
                return true
            }
            PrintFieldEnum.TableContent.id -> {
                return true
            }
            PrintFieldEnum.TableEnd.id -> {
                return true
            }
            PrintFieldEnum.LineOne.id -> {
                return true
            }
            PrintFieldEnum.CustomTitle.id -> {
                return true
            }
            else -> {return false}
        }
    }




    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swapping the entries in the backing list, not just the views, is what makes the new
        // order reach the list the fragment later saves.
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets the toggle-and-drag row, type 1 the row with an editable text and a toggle,
        // and every other type a title-only row.
        when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_print_field_setting, parent, false)

                return VM(v)
            }
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_print_field_setting2, parent, false)

                return VM2(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_print_field_setting3, parent, false)

                return VM3(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VM) {
            holder.itemView.findViewById<TextView>(R.id.tv).text = mData[position].title
            if (mData[position].show) {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.circle_checked)
            }
            else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.circle_unchecked)
            }
            // The position is read at click time from adapterPosition rather than taken from bind,
            // since rows shift after moves; notifyDataSetChanged then redraws every row's checked
            // icon.
            holder.itemView.setOnClickListener {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                mData[pos].show = !(mData[pos].show)
                notifyDataSetChanged()
            }
            // Only ACTION_DOWN on the handle starts a drag; returning false leaves the touch
            // unconsumed.
            holder.itemView.findViewById<ImageView>(R.id.iv_drag).setOnTouchListener { view, motionEvent ->
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder)
                }
                return@setOnTouchListener false
            }
        }

        else if (holder is VM2) {
            holder.itemView.findViewById<TextView>(R.id.tv).text = mData[position].title
            // The watcher's position must be set before setText below, because setText fires
            // onTextChanged and would otherwise write this row's text into the entity this holder
            // was bound to before.
            holder.listener.updatePosition(position)
            holder.itemView.findViewById<EditText>(R.id.et).setText(mData[position].content)
            if (mData[position].show) {
                holder.itemView.findViewById<ImageView>(R.id.iv_select2).setImageResource(R.drawable.circle_checked)
            }
            else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select2).setImageResource(R.drawable.circle_unchecked)
            }
            holder.itemView.findViewById<ImageView>(R.id.iv_select2).setOnClickListener {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                mData[pos].show = !(mData[pos].show)
                notifyDataSetChanged()
            }

            // The custom title row hides its toggle, so its show flag cannot be changed from this
            // row.
            if (mData[position].id == PrintFieldEnum.CustomTitle.id) {
                holder.itemView.findViewById<ImageView>(R.id.iv_select2).visibility = View.GONE
            }
            else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select2).visibility = View.VISIBLE
            }


        }

        else if (holder is VM3) {

            holder.itemView.findViewById<TextView>(R.id.tv).text = mData[position].title

        }





    }

    override fun onItemDismiss(position: Int) {

    }

    /*
    类型1
     */

    inner class VM(itemView: View): RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        /**
         * A grey background marks the row while it is selected; onItemClear resets it to colour 0,
         * which is fully transparent.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(0)
        }
    }

    /*
   类型2
    */
    inner class VM2(itemView: View): RecyclerView.ViewHolder(itemView) {
        var listener = MyCustomEditTextListener()
        init {
            itemView.findViewById<EditText>(R.id.et).addTextChangedListener(listener)
        }
    }
    /**
     * One watcher per VM2 holder; it copies every text change into the content of the entity at
     * the last position given by updatePosition, so edits land in mData without a separate step.
     */
    inner class MyCustomEditTextListener: TextWatcher {
        private var position: Int = 0
        fun updatePosition(position: Int) {

            this.position = position
        }
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            mData[this.position].content = charSequence.toString()
        }
        override fun afterTextChanged(editable: Editable) {
        }
    }

    /*
    类型3
     */
    inner class VM3(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

}
