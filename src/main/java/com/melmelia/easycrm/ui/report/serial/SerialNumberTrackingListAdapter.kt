/*
 * Shows serial-number tracking records in a RecyclerView, with one row for each entity in the list
 * passed in. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the entity at
 * that position, along with the current onItemClick, to ViewHolder.bind. bind fills the text
 * fields and picks a status label and rounded badge from the entity's state. The adapter reads the
 * same list object for both counting and binding, so changes to that list appear only after the
 * adapter is notified.
 */
package com.melmelia.easycrm.ui.report.serial

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SerialNumberTrackingEntity
import com.melmelia.easycrm.databinding.ItemSerialNumberTrackingListBinding
import com.melmelia.modulebase.utils.SizeUtils
import com.noober.background.drawable.DrawableCreator

class SerialNumberTrackingListAdapter(private val data: List<SerialNumberTrackingEntity>) : RecyclerView.Adapter<SerialNumberTrackingListAdapter.ViewHolder>() {

    /**
     * The default does nothing. Because the callback is captured at bind time, a new value reaches
     * only rows bound after it is assigned.
     */
    var onItemClick: (SerialNumberTrackingEntity) -> Unit = {

    }

    class ViewHolder(private val itemBinding: ItemSerialNumberTrackingListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(entity: SerialNumberTrackingEntity, onItemClick: (SerialNumberTrackingEntity) -> Unit) {
            val state = entity.state
            // States -1, 1 and 2 each get their own label and badge colour, all with 2dp corners.
            // Any other value sets neither, so a recycled holder keeps the label and background of
            // the row it last showed.
            when (state) {
                -1 -> {
                    itemBinding.tvStatus.text = "出库"
                    itemBinding.tvStatus.background = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2f))
                        .setSolidColor(

                            Color.parseColor("#EA4E3E")
                        ).build()
                }
                1 -> {
                    itemBinding.tvStatus.text = "入库"
                    itemBinding.tvStatus.background = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2f))
                        .setSolidColor(Color.parseColor("#00C0BE")).build()

                }
                2 -> {
                    itemBinding.tvStatus.text = "红冲"
                    itemBinding.tvStatus.background = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2f))
                        .setSolidColor(Color.parseColor("#3E7CF8")).build()
                }
            }

            // vchType is shown as the name that OrderType.getName returns for it.
            itemBinding.tvVName.text = OrderType.getName(entity.vchType)
            itemBinding.tvName.text = entity.pFullName
            itemBinding.tvNum.text = entity.number
            itemBinding.tvBName.text = entity.bFullName
            itemBinding.tvDate.text = entity.date
            itemBinding.tvKName.text = entity.kFullName
            // The serial number is shown after a fixed label prefix.
            itemBinding.tvSerial.text = "序列号：${entity.snNo}"
            // The listener is set again on every bind, so a click always reports the entity
            // currently shown in that row, not one from an earlier use of the holder.
            itemBinding.root.setOnClickListener {
                onItemClick.invoke(entity)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSerialNumberTrackingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the list directly, so it must be below getItemCount.
        holder.bind(data[position], onItemClick)
    }

    override fun getItemCount(): Int = data.size
}
