package com.melmelia.easycrm.ui.create.select

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.databinding.ItemAccountSelectBinding
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.MaxDecimalFilter
import com.melmelia.easycrm.util.keepAmountDecimalToString

/**
 * Accounts to pay into or out of: each row shows the account name and an amount field. Typed
 * amounts are written into the shown AccountEntity objects (the view model's list), and
 * [onChange] runs after every edit so the total can be recalculated.
 */
class SelectAccountAdapter(private val onChange: () -> Unit) :
    RecyclerView.Adapter<SelectAccountAdapter.ViewHolder>() {

    private val data = ArrayList<AccountEntity>()

    /** Shows the given accounts (a snapshot of the list; the entities themselves are shared). */
    fun submitList(list: List<AccountEntity>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val itemBinding: ItemAccountSelectBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Kept per holder so a rebind detaches the previous row's watcher before filling in.
        private var watcher: TextWatcher? = null

        init {
            itemBinding.teAccount.editText.apply {
                inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                filters = arrayOf(
                    InputFilterMinMax(-1.0E8, 1.0E8),
                    MaxDecimalFilter(1.0E8, DecimalConfigManager.getDitTotal())
                )
            }
        }

        fun bind(entity: AccountEntity) {
            val editText = itemBinding.teAccount.editText
            editText.removeTextChangedListener(watcher)

            itemBinding.teAccount.setTitleText(entity.aFullName)
            // A zero amount shows as an empty field.
            editText.setText(if (entity.total == 0.0) "" else entity.total.keepAmountDecimalToString())

            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or partial input ("-", ".") counts as 0.
                    entity.total = s?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
                    onChange()
                }
            }
            editText.addTextChangedListener(watcher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAccountSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
