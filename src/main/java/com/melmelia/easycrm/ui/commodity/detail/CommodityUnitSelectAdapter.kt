/*
 * Shows a list of PTypeUnit entries as selectable labels and highlights the one whose ordID equals
 * the chosen unit ID. Callers pass data in through refresh and the choice through setSelectUnitID,
 * and each of these redraws every row. Taps are reported to itemClick with the row position, and
 * getItemObj lets the listener turn that position back into a unit.
 */
package com.melmelia.easycrm.ui.commodity.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.RVBaseAdapter

class CommodityUnitSelectAdapter : RecyclerView.Adapter<CommodityUnitSelectAdapter.VM>() {

    private var mData: List<PTypeUnit> = arrayListOf()
    /**
     * This is compared against each unit's ordID, not against a row position, so the default 0
     * highlights only a unit whose ordID is 0.
     */
    private var selectUnitID: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectUnitID(unitID: Int) {
        selectUnitID = unitID
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(unitList: List<PTypeUnit>?) {
        // A null list leaves the current rows in place rather than clearing them.
        unitList ?: return
        mData = unitList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_hh_order_unit_pop, parent, false);
        return VM(view)
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        if (selectUnitID == mData[position].ordID) {
            //选中
            holder.tv.setBackgroundResource(R.drawable.shape_hh_product_company_select)
            holder.tv.setTextColor(ContextCompat.getColor(EasyCRMApplication.AppContext, R.color.white))
        } else {
            //未选中
            holder.tv.setBackgroundResource(R.drawable.shape_hh_product_company_no_select)
            holder.tv.setTextColor(ContextCompat.getColor(EasyCRMApplication.AppContext, R.color.black1))
        }
        holder.tv.text = mData[position].unit1

        //点击事件
        if (itemClick != null) {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun getItemCount() = mData.size

    fun getItemObj(pos: Int): PTypeUnit {
        return mData[pos]
    }

    var itemClick: RVBaseAdapter.ItemClick? = null

    class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_name)
    }
}
