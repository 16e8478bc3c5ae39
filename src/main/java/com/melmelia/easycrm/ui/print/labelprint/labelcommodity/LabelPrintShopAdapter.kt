/*
 * Shows the selected commodities as rows of names, each row with a delete icon. A gift marker is
 * appended when pStatus is 1. A click on the delete icon is passed to clickListener with the icon
 * view, whose tag holds the row position from binding, so the listener can use it with remove.
 */
package com.melmelia.easycrm.ui.print.labelprint.labelcommodity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType

/**
 * 已选商品
 */
class LabelPrintShopAdapter: RecyclerView.Adapter<LabelPrintShopAdapter.VM>() {
    var mData: ArrayList<PType> = arrayListOf()
    private lateinit var context: Context
    fun getItemObj(pos: Int): PType {
        return mData[pos]
    }

    /**
     * Keeps the caller's list itself rather than a copy, so clear and remove also change that
     * list.
     */
    fun refresh(mDatas: ArrayList<PType>){
        mData = mDatas
        this.notifyDataSetChanged()
    }

    fun clear(){
        mData.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored. A full rebind follows, so the position tags on the
     * remaining rows are refreshed.
     */
    fun remove(pos:Int){
        if (pos >=0 && pos < mData.size){
            mData.removeAt(pos)
            this.notifyDataSetChanged()
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VM {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_label_print_ptype_shop, parent, false)
        return VM(view)
    }

    inner class VM(itemView: View): RecyclerView.ViewHolder(itemView) {
        val ivDelete: ImageView = itemView.findViewById(com.melmelia.modulebase.R.id.iv_delete)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onBindViewHolder(
        holder: VM,
        position: Int
    ) {
        val itemObj = mData[position]
        val tvName = holder.tvName
        tvName.text = itemObj.pFullName
        if (itemObj.pStatus == 1){
            tvName.append("赠品")
        }
        // The position stored here goes stale if rows shift without a rebind. remove and clear
        // avoid this by rebinding everything.
        holder.ivDelete.tag = position
        // The listener is attached only if it was set before the row was bound.
        if (clickListener != null) {
            holder.ivDelete.setOnClickListener {
                clickListener!!.click(it)
            }
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    var  clickListener: ClickListener? = null
    interface ClickListener{
        fun click(v:View)
    }

}
