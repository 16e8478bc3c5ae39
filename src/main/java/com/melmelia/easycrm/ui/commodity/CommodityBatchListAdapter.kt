/*
 * Lists commodity batches with production date, expiry date, batch number and quantity, and marks
 * the batches that already hold a selected quantity. The public map, keyed by getPTypeID of each
 * item, is the source of that selection. Every bind copies the matching entry's counts into the
 * row's PType or zeroes them, so callers change map and then rebind. Taps on a row and on its add
 * button go to onClickItem and onClickAdd with the position the row was bound at.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.ItemCommodityBatchBinding
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepDecimalWithRound

class CommodityBatchListAdapter(private val data: List<PType>, private val pTypeIDNeedMatchUnit: Boolean = false) :
    RecyclerView.Adapter<CommodityBatchListAdapter.ViewHolder>() {

    var onClickAdd: (view: View, position: Int) -> Unit = { _, _ -> }
    var onClickItem: (view: View, position: Int) -> Unit = { _, _ -> }
    /**
     * Read only inside bind, so a change to this map shows up only when the affected rows are
     * bound again.
     */
    var map = hashMapOf<String, PType>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommodityBatchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val itemBinding: ItemCommodityBatchBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val item = data[position]
            itemBinding.tvProductionDate.text = "生产日期：${item.outFactoryDate}"
            itemBinding.tvValidPeriod.text = "有效期至：${item.usefulEndDate}"
            itemBinding.tvBatch.text = "批　　号：${item.jobNumber}"
            itemBinding.tvNum.text = "数　　量：${keepDecimalWithRound(item.qty, 4).formatDouble()}"
            // pTypeIDNeedMatchUnit is passed through unchanged, so it decides which map entry a
            // batch matches.
            val key = getPTypeID(item, pTypeIDNeedMatchUnit)
            // An entry counts only if selectCount plus selectGiftCount is nonzero. For example,
            // 2.0 and 1.0 shows "3" with the highlighted icon, while 0.0 and 0.0 takes the else
            // branch just like a missing key.
            if (map.containsKey(key) && ((map[key]?.selectCount ?: 0.0) + (map[key]?.selectGiftCount
                    ?: 0.0) != 0.0)
            ) {
                item.selectCount = map[key]?.selectCount ?: 0.0
                item.selectGiftCount = map[key]?.selectGiftCount ?: 0.0
                itemBinding.tvSelectQty.visibility = View.VISIBLE
                itemBinding.tvSelectQty.text =
                    keepDecimalWithRound(item.selectGiftCount + item.selectCount, 4).formatDouble()
                itemBinding.ivAdd.setImageResource(R.drawable.picker_icon_add_highlighted3)
            } else {
                // Bind writes into the PType held in the data list, so an item with no live entry
                // is reset to zero here.
                item.selectCount = 0.0
                item.selectGiftCount = 0.0
                itemBinding.tvSelectQty.visibility = View.GONE
                itemBinding.ivAdd.setImageResource(R.drawable.picker_icon_add_normal3)
            }
            // The position is captured at bind time, and the callbacks receive that value.
            itemBinding.root.tag = position
            itemBinding.root.setOnClickListener {
                onClickItem.invoke(itemBinding.root, position)
            }
            itemBinding.llAdd.tag = position
            itemBinding.llAdd.setOnClickListener {
                onClickAdd.invoke(itemBinding.llAdd, position)
            }
        }
    }
}
