/*
 * Shows product units as selectable labels in a RecyclerView. Callers set onSelectAction and pass
 * data through submit, which replaces the whole list and redraws it. Each holder colours its label
 * by the entry's selected flag and passes the unit to onSelectAction when tapped. The adapter
 * itself never changes any selected flag.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemHhOrderUnitPopBinding

class NewCreateSaleOrderUnitAdapter: RecyclerView.Adapter<NewCreateSaleOrderUnitAdapter.ViewHolder>() {
    private val unitList = mutableListOf<SelectedPTypeUnitEntity>()
    fun submit(newList: List<SelectedPTypeUnitEntity>){
        unitList.clear()
        // Units whose unit1 is empty are dropped, so positions index the filtered list rather than
        // newList; for example, three units with one blank name give an item count of 2.
        unitList.addAll(newList.filter { it.unit.unit1.isNotEmpty() })
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
       return unitList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHhOrderUnitPopBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The current onSelectAction is captured at bind time, so a newly assigned callback
        // reaches only rows bound after the assignment.
        holder.bind(unitList[position],onSelectAction)
    }
    var onSelectAction :(PTypeUnit) ->Unit ={}
    class ViewHolder(private val bind: ItemHhOrderUnitPopBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(pu: SelectedPTypeUnitEntity,onSelectAction: (PTypeUnit) ->Unit) {
            bind.tvName.text = pu.unit.unit1
            if (pu.selected) {
                bind.tvName.setTextColor(
                    ContextCompat.getColor(
                        EasyCRMApplication.AppContext,
                        R.color.white
                    )
                )
                bind.tvName.setBackgroundResource(R.drawable.shape_hh_product_company_select)
            } else {
                bind.tvName.setTextColor(
                    ContextCompat.getColor(
                        EasyCRMApplication.AppContext,
                        R.color.black1
                    )
                )
                bind.tvName.setBackgroundResource(R.drawable.shape_hh_product_company_no_select)
            }
            // The listener is replaced on every bind, so a recycled view reports the unit of its
            // current row.
            bind.tvName.setOnClickListener {
                onSelectAction(pu.unit)
            }
        }
    }

    /**
     * The selected flag chooses between the highlighted and plain label styles in bind.
     */
    data class SelectedPTypeUnitEntity(val unit: PTypeUnit, var selected: Boolean)
}
