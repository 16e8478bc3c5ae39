package com.melmelia.easycrm.ui.create.pay

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.databinding.ItemCreateOrderAccountBinding
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.MaxDecimalFilter
import com.melmelia.easycrm.util.keepAmountDecimalToString

/**
 * Account rows of a receipt or payment order: account name, an editable amount and remark, and
 * a delete button. Edits are written straight into the shared [data] entities; every change of
 * an amount and every deletion is reported through [setOnDataChange] so the totals can be
 * recalculated. Remark edits change no total and are not reported.
 */
class CreateReceiveAndPayOrderAccountAdapter(private val data: MutableList<AccountEntity>) :
    RecyclerView.Adapter<CreateReceiveAndPayOrderAccountAdapter.ViewHolder>() {

    private var onDataChange: () -> Unit = {}

    fun setOnDataChange(listener: () -> Unit) {
        onDataChange = listener
    }

    inner class ViewHolder(val itemBinding: ItemCreateOrderAccountBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Kept per holder so a rebind detaches the previous row's watchers before filling in.
        private var totalWatcher: TextWatcher? = null
        private var remarkWatcher: TextWatcher? = null

        init {
            // Receipts and payments may be negative (refunds), bounded to ±1E8, with the
            // configured number of decimal places.
            itemBinding.etTotal.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            itemBinding.etTotal.filters = arrayOf(
                InputFilterMinMax(-1.0E8, 1.0E8),
                MaxDecimalFilter(1.0E8, DecimalConfigManager.getDitTotal())
            )
            itemBinding.ivDelete.setImageResource(R.drawable.application_icon_del3)
        }

        fun bind(entity: AccountEntity) {
            itemBinding.etTotal.removeTextChangedListener(totalWatcher)
            itemBinding.etRemarks.removeTextChangedListener(remarkWatcher)

            itemBinding.tvName.text = entity.aFullName
            // A zero amount shows as an empty field (the hint shows instead).
            itemBinding.etTotal.setText(if (entity.total == 0.0) "" else entity.total.keepAmountDecimalToString())
            itemBinding.etRemarks.setText(entity.comment)

            totalWatcher = afterChanged {
                entity.total = it.toDoubleOrNull() ?: 0.0
                onDataChange()
            }
            remarkWatcher = afterChanged { entity.comment = it }
            itemBinding.etTotal.addTextChangedListener(totalWatcher)
            itemBinding.etRemarks.addTextChangedListener(remarkWatcher)

            itemBinding.ivDelete.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= data.size) return@setOnClickListener
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size - position)
                onDataChange()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCreateOrderAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    private fun afterChanged(action: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString()?.trim() ?: "")
        }
    }
}
