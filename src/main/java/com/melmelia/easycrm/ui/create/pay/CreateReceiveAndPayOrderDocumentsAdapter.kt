/*
 * Binds each document row to one SFBalanceEntity from the shared list and writes amount edits back
 * into that same object. A ViewHolder keeps one watcher, which is detached before each rebind and
 * re-attached for the new entity. Deletions remove the entry from the shared list itself. Both
 * amount edits and deletions then call the single onDataChange callback.
 */
package com.melmelia.easycrm.ui.create.pay

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.databinding.ItemCreateOrderDocumentsBinding
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.MaxDecimalFilter
import com.melmelia.easycrm.util.keepAmountDecimalToString

/**
 * Unsettled documents picked for a receipt or payment order: document number, summary, the
 * editable amount settled against it (jieTotal) and a delete button. Edits are written straight
 * into the shared [data] entities; every amount change and deletion is reported through
 * [setOnDataChange] so the totals can be recalculated.
 */
class CreateReceiveAndPayOrderDocumentsAdapter(private val data: MutableList<SFBalanceEntity>) :
    RecyclerView.Adapter<CreateReceiveAndPayOrderDocumentsAdapter.ViewHolder>() {

    /**
     * Defaults to a no-op, so edits and deletions made before a listener is set do not fail.
     */
    private var onDataChange: () -> Unit = {}

    fun setOnDataChange(listener: () -> Unit) {
        onDataChange = listener
    }

    inner class ViewHolder(val itemBinding: ItemCreateOrderDocumentsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Kept per holder so bind can detach it. Otherwise the setText during a rebind would write
         * the new row's amount into the previously bound entity and fire onDataChange.
         */
        private var totalWatcher: TextWatcher? = null

        init {
            // Settled amounts may be negative (returns), bounded to ±1E8.
            itemBinding.etTotal.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            itemBinding.etTotal.filters = arrayOf(
                InputFilterMinMax(-1.0E8, 1.0E8),
                MaxDecimalFilter(1.0E8, DecimalConfigManager.getDitTotal())
            )
            itemBinding.ivDelete.setImageResource(R.drawable.application_icon_del3)
        }

        fun bind(entity: SFBalanceEntity) {
            // Must run before setText below, for the reason given on totalWatcher.
            itemBinding.etTotal.removeTextChangedListener(totalWatcher)

            itemBinding.tvName.text = entity.number
            itemBinding.tvRemarks.text = entity.summary ?: ""
            // A zero amount shows as an empty field. An empty field parses back to 0.0, so the
            // round trip keeps the value.
            itemBinding.etTotal.setText(if (entity.jieTotal == 0.0) "" else entity.jieTotal.keepAmountDecimalToString())

            totalWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Partial input such as "-" or "." does not parse and counts as 0.0 until a
                    // number is typed; "12.50 " trims and parses to 12.5.
                    entity.jieTotal = s?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
                    onDataChange()
                }
            }
            itemBinding.etTotal.addTextChangedListener(totalWatcher)

            itemBinding.ivDelete.setOnClickListener {
                val position = bindingAdapterPosition
                // Skips clicks on a row whose position is no longer valid, for example during its
                // removal animation.
                if (position == RecyclerView.NO_POSITION || position >= data.size) return@setOnClickListener
                data.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds every row after the removed one. Example: removing index 1 from 5 rows
                // leaves 4 and refreshes the range (1, 3).
                notifyItemRangeChanged(position, data.size - position)
                onDataChange()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCreateOrderDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
