/*
 * Shows one RecyclerView row per WldzDataEntity, binding the names, the document number, an
 * order-type name and four amount fields, and passing row taps to itemClick. Each amount goes
 * through keepAuthPrice with a flag worked out per row from costingAuth and the entity's vchType.
 * The amounts therefore depend on both the adapter setting and the row's order type. itemClick and
 * costingAuth are plain vars that are read at bind time, so changing them affects only rows bound
 * afterwards.
 */
package com.melmelia.easycrm.ui.report.wldz.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.WldzDataEntity
import com.melmelia.easycrm.databinding.ItemWldzBinding
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.modulebase.utils.ColorUtils

class WldzAdapter(
    private val data: List<WldzDataEntity>,
    var costingAuth :Int = 0
) : RecyclerView.Adapter<WldzAdapter.VH>() {

    var itemClick: (WldzDataEntity) -> Unit = {}

    /**
     * A position outside the list throws from the list's own index check.
     */
    fun get(position: Int) = data[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemWldzBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position, data[position], itemClick)
    }

    inner class VH(private val itemBinding: ItemWldzBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            position: Int,
            entity: WldzDataEntity,
            itemClick: (WldzDataEntity) -> Unit
        ) {
            itemBinding.tvBName.text = entity.bFullName
            itemBinding.tvVName.text = OrderType.getName(entity.vchType)
            // Both branches set the colour because view holders are recycled; without the else, a
            // reused row could keep a red number.
            if (entity.redold == "T") {
                itemBinding.tvNumber.setTextColor(ColorUtils.getColor(R.color.red))
            } else {
                itemBinding.tvNumber.setTextColor(ColorUtils.getColor(R.color.black3))
            }
            var invoiceAuth = false
            // The flag is false only when costingAuth is not 1 and the row is JHD or JHTD. For
            // example, costingAuth 0 with a JHD row gives false, while any other order type gives
            // true whatever costingAuth is.
            if (costingAuth == 1 || !(entity.vchType == OrderType.JHD.id || entity.vchType == OrderType.JHTD.id))
            {
                invoiceAuth = true
            }
            itemBinding.tvAddYs.text = keepAuthPrice(entity.addYS, invoiceAuth)
            itemBinding.tvReduceYs.text = keepAuthPrice(entity.reduceYS, invoiceAuth)
            itemBinding.tvBalanceYs.text = keepAuthPrice(entity.balanceYS, invoiceAuth)
            itemBinding.tvJsczTotal.text = keepAuthPrice(entity.jsczTotal, invoiceAuth)

            itemBinding.tvNumber.text = entity.number
            itemBinding.tvAName.text = entity.aFullName
            itemBinding.root.setOnClickListener(ThrottleOnClickListener {
                itemClick(
                    entity
                )
            })
        }
    }

}
