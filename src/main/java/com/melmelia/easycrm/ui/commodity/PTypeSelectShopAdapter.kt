/*
 * Lists chosen PType items in a RecyclerView, one row each with a name, an optional unit line and
 * an editable quantity with delete, minus and plus buttons. Button clicks go to clickListener with
 * a type code and the clicked view. The view's tag holds the row position, so the receiver decides
 * what to do, for example calling addP, minusP or remove. Typing in a quantity field writes
 * straight into mData through a per-row TextWatcher, which then reports the position to
 * mNumListener. refresh keeps the caller's ArrayList instead of a copy, so both sides share it.
 */
package com.melmelia.easycrm.ui.commodity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd

class PTypeSelectShopAdapter(var isShowUnit: Boolean = false) : RecyclerView.Adapter<PTypeSelectShopAdapter.VM>(), View.OnClickListener {
    /**
     * Type codes passed to ClickListener.click; onClick sends 0 for any other view id.
     */
    val DELETE = 1
    val MINUS = 2
    val ADD = 3

    private lateinit var context: Context
    var mData = ArrayList<PType>()

    var clickListener: ClickListener? = null
    var mNumListener: NumListener? = null

    /**
     * Each holder owns one TextWatcher for its whole life; rebinding only points that watcher at a
     * new position instead of adding another.
     */
    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDelete: ImageView = itemView.findViewById(com.melmelia.modulebase.R.id.iv_delete)
        val ivQtyReduce: ImageView = itemView.findViewById(R.id.iv_qty_reduce)
        val etQtyNum: EditText = itemView.findViewById(R.id.et_qty_num)
        val ivQtyPlus: ImageView = itemView.findViewById(R.id.iv_qty_plus)

        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvUnitName: TextView = itemView.findViewById(R.id.tvUnit)
        val listener = MyCustomEditTextListener()

        init {
            etQtyNum.addTextChangedListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_ptype_shop, parent, false)
        return VM(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VM, position: Int) {
        val item = mData[position]

        // Rows with pStatus 1 show the gift unit name, if set, plus a fixed suffix; other rows
        // show the selected unit name in brackets when one is set.
        holder.tvName.text = if (item.pStatus == 1) {
            if (item.selectGiftUnitName.isNullOrEmpty()) {
                "${item.pFullName}(赠品)"
            } else {
                "${item.pFullName}(${item.selectGiftUnitName})(赠品)"
            }
        } else {
            if (item.selectUnitName.isNullOrEmpty()) {
                item.pFullName
            } else {
                "${item.pFullName}(${item.selectUnitName})"
            }
        }

        holder.tvUnitName.visibility = if (isShowUnit) View.VISIBLE else View.GONE
        // Looks up the unit whose ordID equals curruntUnitID; with no match or no list, the
        // template prints the literal null.
        holder.tvUnitName.text = "单位：${item.pTypeUnitList?.firstOrNull { it.ordID == item.curruntUnitID }?.unit1}"

        // Must run before setText: setText fires the watcher, which parses the text back into
        // mData and calls numChange for the stored position.
        holder.listener.updatePosition(holder.adapterPosition)

        holder.etQtyNum.setText(keepQtyDecimal(item.selectCount))
        holder.etQtyNum.selectEnd()

        // Tags carry the bound position so the ClickListener can read it from the clicked view.
        holder.ivDelete.tag = position
        holder.ivQtyPlus.tag = position
        holder.ivQtyReduce.tag = position

        // Handlers are attached only if clickListener was set before this bind; rows bound earlier
        // get none.
        if (clickListener != null) {
            holder.ivDelete.setOnClickListener(this)
            holder.ivQtyPlus.setOnClickListener(this)
            holder.ivQtyReduce.setOnClickListener(this)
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

    fun getItemObj(pos: Int): PType {
        return mData[pos]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(mDatas: ArrayList<PType>) {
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
        if (pos >= 0 && pos < mData.size) {
            mData.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addP(pos: Int) {
        // Upper cap: a count of 99999999 or more is left unchanged.
        if (pos >= 0 && pos < mData.size && mData[pos].selectCount < 99999999) {
            mData[pos].selectCount++
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun minusP(pos: Int) {
        // Only counts above 1 go down, and never below 1: 1.5 becomes 0.5, which is raised to 1.0.
        if (pos >= 0 && pos < mData.size && mData[pos].selectCount > 1) {
            mData[pos].selectCount = (mData[pos].selectCount - 1).coerceAtLeast(1.0)
            notifyDataSetChanged()
        }
    }

    interface ClickListener {
        fun click(type: Int, v: View)
    }

    interface NumListener {
        fun numChange(pos: Int)
    }

    inner class MyCustomEditTextListener : TextWatcher {
        private var position = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * Text that is not a number, including an empty field, sets the count to 0.0; "2.5" sets
         * 2.5.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            var d: Double
            try {
                d = charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
                d = 0.0
            }
            mData[position].selectCount = d
            mNumListener?.numChange(position)
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
