/*
 * Shows one editable row per AccountEntity, with a name, an amount field, a remark field and a
 * delete icon, and writes every edit straight back into mData. Each view holder owns one
 * TextWatcher per field. onBindViewHolder tells each watcher which row index it now serves, and
 * the watcher stores the typed text into that entry. Amount edits also call numChange so a
 * listener can recompute totals. Rows are added and removed through addAll and delete, which
 * refresh both this adapter and any wrapper set with setParent.
 */
package com.melmelia.easycrm.ui.create.pay

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.MaxDecimalFilter
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper

/**
 * vchTypeID only decides which numeric bounds the amount field gets in the VM init block.
 */
class CreateOrderAccountAdapter(val vchTypeID: Int) : RecyclerView.Adapter<CreateOrderAccountAdapter.VM>() {

    private var headerAndFooterWrapper: HeaderAndFooterWrapper? = null

    var mNumListener: NumListener? = null

    interface NumListener {
        fun numChange();
    }

    var clickCallback: ClickCallback? = null

    /**
     * Watchers change these entries in place, so the list holds the user's current input rather
     * than a snapshot.
     */
    var mData = arrayListOf<AccountEntity>()

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: VM, position: Int) {

        val accountEntity = mData[position]

        holder.itemView.findViewById<TextView>(R.id.tv_name).text = accountEntity.aFullName

        // The position must be set before setText, because setText fires the watcher at once and
        // it writes into mData[position]. With a stale position, a recycled holder would copy this
        // row's amount into the row it showed before.
        holder.listener2.updatePosition(position)
        // A zero total is shown as an empty field rather than "0.0". The watcher parses empty text
        // back to 0.0, so the stored value stays the same.
        if (accountEntity.total != 0.0) {
            holder.itemView.findViewById<EditText>(R.id.et_total).setText(accountEntity.total.toString())
        } else {
            holder.itemView.findViewById<EditText>(R.id.et_total).setText("")
        }
        holder.itemView.findViewById<EditText>(R.id.et_total).selectEnd()

        // The remark watcher gets its new position before setText for the same reason as the
        // amount watcher.
        holder.listener.updatePosition(position)
        holder.itemView.findViewById<EditText>(R.id.et_remark).setText(accountEntity.comment)
        holder.itemView.findViewById<EditText>(R.id.et_remark).selectEnd()

        holder.itemView.findViewById<ImageView>(R.id.iv_delete).tag = position


        // The click listener is attached only if clickCallback is set at bind time.
        // adapterPosition is read at click time, so a row that has shifted reports its current
        // index.
        clickCallback?.let {
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) clickCallback?.delete(holder.adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create_receipt_pay, parent, false)
        return VM(view)
    }

    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var listener2: MyCustomEditTextListener2 = MyCustomEditTextListener2()
        var listener: MyCustomEditTextListener = MyCustomEditTextListener()

        init {
            // For SKD and FKD voucher types the filter bounds are -1.0E8 to 1.0E8. Other types use
            // 0.0 to 1.0E8. Decimal places come from DecimalConfigManager.getDitTotal().
            itemView.findViewById<EditText>(R.id.et_total).filters =  if (vchTypeID.equals(OrderType.SKD.id) || vchTypeID.equals(OrderType.FKD.id)){
                 arrayOf(InputFilterMinMax(-1.0E8, 1.0E8),
                     MaxDecimalFilter(1.0E8, DecimalConfigManager.getDitTotal()))
            }
            else{
                arrayOf(InputFilterMinMax(0.0, 1.0E8),
                    MaxDecimalFilter(1.0E8, DecimalConfigManager.getDitTotal()))
            }


            // The watchers are added once per holder, not on every bind, so each field keeps a
            // single watcher through recycling.
            itemView.findViewById<EditText>(R.id.et_total).addTextChangedListener(listener2)
            itemView.findViewById<EditText>(R.id.et_remark).addTextChangedListener(listener)
        }

    }

    inner class MyCustomEditTextListener2 : TextWatcher {
        private var position: Int = 0
        fun updatePosition(position: Int) {
            this.position = position
        }

        /**
         * Text that fails to parse, such as "" or a lone "-" while a negative is being typed,
         * leaves qty at 0.0. The row total then reads 0.0 until the text is a valid number.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            var qty = 0.0
            try {
                qty = charSequence.toString().toDouble()

            } catch (e: NumberFormatException) {

            }
            mData[position].total = qty
            if (mNumListener != null) {
                mNumListener?.numChange()
            }

        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(editable: Editable) {}
    }

    inner class MyCustomEditTextListener : TextWatcher {
        private var position: Int = 0
        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            mData[position].comment = charSequence.toString()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(editable: Editable) {}
    }


    interface ClickCallback {
        fun delete(pos: Int)
    }


    fun setParent(headerAndFooterWrapper: HeaderAndFooterWrapper) {
        this.headerAndFooterWrapper = headerAndFooterWrapper
    }

    /**
     * Notifies this adapter and, once setParent has been called, the wrapping adapter too.
     */
    fun notifyChanged() {
        notifyDataSetChanged()
        headerAndFooterWrapper?.notifyDataSetChanged()
    }

    fun addAll(list: ArrayList<AccountEntity>) {
        mData.addAll(list)
        notifyChanged()
    }

    /**
     * The full refresh rebinds the visible holders, which moves each watcher to its row's new
     * index after removeAt shifts later entries down by one.
     */
    fun delete(pos: Int) {
        mData.removeAt(pos)
        notifyChanged()
    }

}
