/*
 * Holds the product rows of a new sale order in a ListAdapter. submitPTypeList wraps each PType
 * with a key from buildPTypeDiffKey, and DiffUtil uses that key to decide whether a row must be
 * redrawn. The price, check and discount permission flags and the decimal digit counts go to each
 * view holder. Clicks come back through onClickAction with a ClickType, a position, the PType and
 * an optional unit. updatePTypeKey rewrites the key on an entity that is already in the current
 * list.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemNewCreateSaleOrderBinding
import com.melmelia.easycrm.util.DecimalConfigManager

/**
 * 新建销售开单
 */
class NewCreateSaleOrderAdapter :
    ListAdapter<NewCreateSaleOrderAdapter.NewCreateSaleOrderEntity, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewCreateSaleOrderEntity>() {
            // The same item means the same PType object, so an equal but copied PType is treated
            // as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: NewCreateSaleOrderEntity, newItem: NewCreateSaleOrderEntity): Boolean {
                return oldItem.pType === newItem.pType
            }

            override fun areContentsTheSame(oldItem: NewCreateSaleOrderEntity, newItem: NewCreateSaleOrderEntity): Boolean {
                // Only the key is compared, so a change to PType fields that buildPTypeDiffKey
                // ignores does not redraw the row.
                if (oldItem.key == newItem.key) {
                    return true
                } else {
                    return false
                }
            }
        }

    }

    /**
     * Each holder gets this value in onCreateViewHolder, so holders that already exist keep the
     * earlier lambda.
     */
    var onClickAction: (ClickType, Int, PType, PTypeUnit?) -> Unit = { _, _, _, _ -> }
    /**
     * These flags are read on every bind, so a change shows only on rows that rebind.
     */
    var priceModifyAuth: Boolean = false
    var priceCheckAuth: Boolean = false
    var discountModifyAuth: Boolean = false

    /**
     * The digit counts are read once, when the adapter is constructed.
     */
    private val ditPrice: Int = DecimalConfigManager.getDitPrice()
    private val ditQty: Int = DecimalConfigManager.getDitQty()

    /**
     * 提交商品列表数据
     */
    fun submitPTypeList(list: List<PType>) {
        val newData = list.map {
            // New entity objects are built with keys taken from the current state of each PType.
            NewCreateSaleOrderEntity(key = it.buildPTypeDiffKey(), pType = it)
        }
        super.submitList(newData)
    }

    data class NewCreateSaleOrderEntity(
        var key: String,
        val pType: PType,
    )

    enum class ClickType {
        EDIT_PTYPE, EDIT_PRICE, SELECT_PRICE, EDIT_QTY, IMAGE, UNIT, SN, DEL, INPUT_DISCOUNT_TOTAL, INPUT_TOTAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewCreateSaleOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewCreateSaleOrderViewHolder(binding, onClickAction, parent.context, ditPrice, ditQty)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is NewCreateSaleOrderViewHolder -> {
                // The holder gets a lookup from position to PType rather than the item itself.
                // getItem throws for a position outside the current list.
                holder.bind({
                    getItem(it).pType
                }, priceCheckAuth, priceModifyAuth, discountModifyAuth)
            }
        }
    }

    /**
     * 更新diffKey数据
     */
    fun updatePTypeKey(position: Int) {
        val item = getItem(position)
        // This updates the entity in place and sends no notify call, so nothing is redrawn here.
        item.key = item.pType.buildPTypeDiffKey()
    }

}
