/*
 * Shows each unsettled order as a list row with its number, total, balance, an editable amount and
 * a select toggle. Typing in the amount field writes the parsed value straight into the row's
 * entity, so anyone holding that same entity object sees the edit. Tapping a row flips the
 * wrapper's flag, redraws the check icon and reports the new state and the entity through
 * onSelected.
 */
package com.melmelia.easycrm.ui.create.select

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.databinding.ItemSelectUnsettledOrderBinding
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.MaxDecimalFilter
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound

class SelectUnsettledOrderAdapter(private val data: List<SFBalanceEntityWrapper>) :
    RecyclerView.Adapter<SelectUnsettledOrderAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built, then passed to MaxDecimalFilter for every row.
     */
    private val ditAmount = DecimalConfigManager.getDitTotal()

    inner class ViewHolder(val itemBinding: ItemSelectUnsettledOrderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Holds the watcher installed by the latest bind so the next bind of this reused view can
        // detach it; it is null before the first bind.
        private var textWatcher: TextWatcher? = null

        fun bind(position: Int) {
            val wrapper = data[position]
            val entity = wrapper.entity

            // 先移除listener防止复用问题
            itemBinding.etSelectedTotal.removeTextChangedListener(textWatcher)

            itemBinding.tvOrderNum.text = entity.number
            itemBinding.tvTotal.text =
                "￥${formatDouble(keepDecimalWithRound(entity.vchTotal, 2))}"
            itemBinding.tvBalance.text =
                "￥${formatDouble(keepDecimalWithRound(entity.balanceTotal, 2))}"

            // The signed flag is what lets a minus sign be typed; the filters then add the ±1E8
            // bounds and the decimal limit from ditAmount.
            itemBinding.etSelectedTotal.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            // 正数、负数都支持
            itemBinding.etSelectedTotal.filters = arrayOf(
                InputFilterMinMax(-1E8, 1E8),
                MaxDecimalFilter(1E8, ditAmount)
            )
            // This runs after the old watcher is gone and before the new one is added, so filling
            // the field writes into neither entity.
            itemBinding.etSelectedTotal.setText(
                formatDouble(keepDecimalWithRound(entity.jieTotal, 2))
            )

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Reads the whole field after each edit and overwrites jieTotal, which the
                    // view model later sums.
                    entity.jieTotal = toDoubleSafety(itemBinding.etSelectedTotal.text.toString())
                }
            }
            itemBinding.etSelectedTotal.addTextChangedListener(textWatcher)

            setSelectImg(itemBinding.ivSelect, wrapper.isSelected)

            // The listener captures this bind's wrapper and entity, so it is set again on every
            // bind rather than looked up by position at click time.
            itemBinding.root.setOnClickListener {
                wrapper.isSelected = !wrapper.isSelected
                setSelectImg(itemBinding.ivSelect, wrapper.isSelected)
                onSelected(wrapper.isSelected, entity)
            }
        }
    }

    /**
     * Pairs an order with its selection flag; the flag lives here rather than in the entity and is
     * flipped in place by the row click.
     */
    data class SFBalanceEntityWrapper(val entity: SFBalanceEntity, var isSelected: Boolean)

    /**
     * Called after each tap with the new flag and the same entity object the row edits; the
     * default does nothing.
     */
    var onSelected: (Boolean, SFBalanceEntity) -> Unit = { _, _ -> }

    private fun setSelectImg(imageView: ImageView, isSelect: Boolean) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.circle_checked)
        } else {
            imageView.setImageResource(R.drawable.circle_unchecked)
        }
    }

    private fun toDoubleSafety(str: String): Double {
        var res = 0.0
        try {
            res = str.toDouble()
        } catch (e: Exception) {
        }
        return res
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSelectUnsettledOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = data.size
}
