/*
 * Shows the unit choices for a disassembly order as a list of tappable labels. submit replaces the
 * whole list, keeping only entries whose unit1 is non-empty. Each row colours its label by the
 * entry's selected flag and hands the row's PTypeUnit to onSelectAction on tap. The adapter never
 * changes selected itself, so the caller must pass a new list to submit to show a different
 * choice.
 */
package com.melmelia.easycrm.ui.create.disassembly.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemHhOrderUnitPopBinding

class CreateDisassemblyOrderUnitAdapter :
    RecyclerView.Adapter<CreateDisassemblyOrderUnitAdapter.ViewHolder>() {
    private val unitList = mutableListOf<SelectedPTypeUnitEntity>()
    var onSelectAction: (PTypeUnit) -> Unit = {}

    fun submit(newList: List<SelectedPTypeUnitEntity>) {
        this.unitList.clear()
        // Entries with an empty unit1 are dropped, so adapter positions can differ from indexes in
        // newList.
        unitList.addAll(newList.filter {
            it.unit.unit1.isNotEmpty()
        })
        // There is no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = unitList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHhOrderUnitPopBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The callback is read at bind time, so a new onSelectAction reaches a row only after that
        // row rebinds.
        holder.bind(unitList[position], onSelectAction)
    }

    class ViewHolder(
        private val bind: ItemHhOrderUnitPopBinding
    ) : RecyclerView.ViewHolder(bind.root) {
        fun bind(pu: SelectedPTypeUnitEntity, function: (PTypeUnit) -> Unit) {
            bind.tvName.text = pu.unit.unit1
            // Selected rows get white text on the select shape, and the rest get black1 text on
            // the no-select shape.
            if (pu.selected) {
                bind.tvName.setTextColor(ContextCompat.getColor(EasyCRMApplication.AppContext, R.color.white))
                bind.tvName.setBackgroundResource(R.drawable.shape_hh_product_company_select)
            } else {
                bind.tvName.setTextColor(ContextCompat.getColor(EasyCRMApplication.AppContext, R.color.black1))
                bind.tvName.setBackgroundResource(R.drawable.shape_hh_product_company_no_select)
            }
            // The listener is set again on each bind, so a recycled view reports the unit it
            // currently shows.
            bind.tvName.setOnClickListener {
                function(pu.unit)
            }
        }
    }

    /**
     * Changing selected in place has no visible effect until submit or notify causes a rebind.
     */
    data class SelectedPTypeUnitEntity(
        val unit: PTypeUnit,
        var selected: Boolean
    )
}
