/*
 * Shows PType objects in a RecyclerView, pairing each with a key from buildPTypeDiffKey so
 * DiffUtil can match rows and detect changes. Each view holder gets the click callback and the
 * price and quantity digit settings when it is created, and the two permission flags each time it
 * is bound.
 */
package com.melmelia.easycrm.ui.create.disassembly.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemNewCreateSaleOrderBinding
import com.melmelia.easycrm.util.DecimalConfigManager

class CreateDisassemblyOrderAdapter :
    ListAdapter<CreateDisassemblyOrderAdapter.NewCreateSaleOrderEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    data class NewCreateSaleOrderEntity(
        var key: String,
        val pType: PType,
    )

    /**
     * Read on every bind, so a change shows only in rows bound after it.
     */
    var priceModifyAuth: Boolean = false

    var priceCheckAuth: Boolean = false

    /**
     * Passed into each holder when it is created, so reassigning it does not reach holders that
     * already exist.
     */
    var onClickAction: (ClickType, Int, PType, PTypeUnit?) -> Unit = { _, _, _, _ -> }

    /**
     * Decimal settings are read once, when the adapter is built.
     */
    private val ditPrice = DecimalConfigManager.getDitPrice()
    private val ditQty = DecimalConfigManager.getDitQty()

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewCreateSaleOrderEntity>() {
            override fun areItemsTheSame(
                oldItem: NewCreateSaleOrderEntity,
                newItem: NewCreateSaleOrderEntity,
            ): Boolean = oldItem.pType === newItem.pType

            override fun areContentsTheSame(
                oldItem: NewCreateSaleOrderEntity,
                newItem: NewCreateSaleOrderEntity,
            ): Boolean = oldItem.key == newItem.key
        }
    }

    /**
     * Wraps each PType with its diff key and submits the result to the list adapter.
     */
    fun submitPTypeList(list: List<PType>) {
        submitList(list.map { NewCreateSaleOrderEntity(it.buildPTypeDiffKey(), it) })
    }

    fun updatePTypeKey(position: Int) {
        val entity = getItem(position)
        // Recomputes the key in place on the entity already in the current list, so position must
        // index that list.
        entity.key = entity.pType.buildPTypeDiffKey()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewCreateSaleOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreateDisassemblyOrderViewHolder(
            bind = binding,
            onClickAction = onClickAction,
            context = parent.context,
            ditPrice = ditPrice,
            ditQty = ditQty,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreateDisassemblyOrderViewHolder) {
            // The holder gets a lookup from index to PType instead of the item itself.
            holder.bind({ getItem(it).pType }, priceCheckAuth, priceModifyAuth)
        }
    }

    // 点击类型
    enum class ClickType {
        EDIT_PTYPE,
        EDIT_PRICE,
        SELECT_PRICE,
        EDIT_QTY,
        IMAGE,
        UNIT,
        SN,
        DEL,
        INPUT_DISCOUNT_TOTAL,
        INPUT_TOTAL
    }
}
