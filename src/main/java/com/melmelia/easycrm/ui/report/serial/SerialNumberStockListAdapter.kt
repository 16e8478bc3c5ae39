/*
 * Shows serial-number inventory rows in a RecyclerView, each row giving the product name,
 * warehouse and serial number. A tap on a row hands that row's entity to onClickItem.
 */
package com.melmelia.easycrm.ui.report.serial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.SerialNumberInventoryEntity
import com.melmelia.easycrm.databinding.ItemSerialNumberStockListBinding

/**
 * The adapter reads the list it was given at every bind, so changes to that list appear only after
 * the caller notifies the adapter.
 */
class SerialNumberStockListAdapter(private val data: List<SerialNumberInventoryEntity>)
    : RecyclerView.Adapter<SerialNumberStockListAdapter.ViewHolder>(){

    /**
     * Defaults to a no-op. Set it before rows are bound, because onBindViewHolder captures the
     * value current at bind time into each row's listener.
     */
    var onClickItem: (SerialNumberInventoryEntity) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSerialNumberStockListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return  ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], onClickItem)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(private val itemBinding: ItemSerialNumberStockListBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(entity: SerialNumberInventoryEntity, onClickItem: (SerialNumberInventoryEntity) -> Unit){
            itemBinding.tvName.text = entity.pFullName
            itemBinding.tvStock.text = "仓　库：" + entity.kFullName
            itemBinding.tvSerial.text = "序列号：" + entity.snNo

            itemBinding.root.setOnClickListener { onClickItem(entity) }
        }
    }

}
