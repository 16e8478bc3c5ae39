/*
 * Shows a list of PType records for picking goods to print labels on, with each row's checked
 * state worked out from a separate selection list matched by pTypeID. Rows with no children
 * (pSonNum 0) show a checkbox, a photo and a two-column grid of detail lines, while rows with
 * children show an arrow and a category icon. Callers change the data with refresh, addAll or
 * clear and the selection with setSelect, and each call rebinds every row. Listeners are read
 * while a row is bound, so they should be set before the data arrives or be followed by a rebind.
 */
package com.melmelia.easycrm.ui.print.labelprint.labelcommodity

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.ItemLabelPrintContentSelectBinding
import com.melmelia.easycrm.databinding.ItemLabelPrintPtypeSelectBinding
import com.melmelia.easycrm.util.calcUnit
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener
import com.melmelia.modulebase.utils.ColorUtils

class LabelPrintPTypeSelectAdapter(private var mData: ArrayList<PType>) : RecyclerView.Adapter<LabelPrintPTypeSelectAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var viewPool: RecyclerView.RecycledViewPool? = null
    private var selectData: ArrayList<PType> = arrayListOf()
    /**
     * Set in onCreateViewHolder and later used by bind for the nested GridLayoutManager, so it is
     * always set before any row binds.
     */
    lateinit var context: Context
    /**
     * Two ideographic spaces pad the two-character labels below so they line up with the
     * four-character auxiliary unit label.
     */
    val blank = "\u3000\u3000"
    private var clickListener: ClickListener? = null

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    //清除方法
    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getAllData(): ArrayList<PType> {
        return mData
    }

    //刷新方法
    fun refresh(mDatas: ArrayList<PType>) {
        // The adapter keeps the caller's list object itself, so later clear and addAll calls
        // change that same list.
        mData = mDatas
        notifyDataSetChanged()
    }

    //加载更多方法
    fun addAll(mDatas: ArrayList<PType>) {
        // Appends, then rebinds every row instead of only the inserted range.
        mData.addAll(mDatas)
        notifyDataSetChanged()
    }

    //获得Item数据
    fun getItem(position: Int): Any {
        return mData[position]
    }

    //设置选中
    fun setSelect(select: ArrayList<PType>) {
        // The list is kept by reference, so changes made to it elsewhere only show after the next
        // rebind.
        selectData = select
        notifyDataSetChanged()
    }

    /**
     * Scans the whole selection list for each bound row, and returns false when the selection is
     * empty.
     */
    fun isSelect(id: String): Boolean {
        selectData.forEach {
            if (id == it.pTypeID) return true
        }
        return false
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun interface ClickListener {
        fun click(pos: Int, view: View?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        return ViewHolder(
                ItemLabelPrintPtypeSelectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(val itemBinding: ItemLabelPrintPtypeSelectBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val ptype = mData[position]
            itemBinding.tvName.text = ptype.pFullName
            if (isSelect(ptype.pTypeID.orEmpty())) {
                itemBinding.ivAdd.setImageResource(R.drawable.circle_checked)
            } else {
                itemBinding.ivAdd.setImageResource(R.drawable.circle_unchecked)
            }
            val datas = arrayListOf<String>()
            // For example, pSonNum 0 shows the checkbox and detail grid and hides the arrow.
            // pSonNum 3 shows the arrow and hides both, and leaves datas empty, so the nested grid
            // gets zero items.
            if (ptype.pSonNum == 0) {
                itemBinding.ivArrow.visibility = View.INVISIBLE
                itemBinding.frAdd.visibility = View.VISIBLE
                itemBinding.fr.visibility = View.VISIBLE
                datas.add("规${blank}格：${ptype.standard}")
                datas.add("型${blank}号：${ptype.type}")
                datas.add(
                        "条${blank}码：${ptype.barCode}"
                )
                datas.add(
                        "辅助单位：${calcUnit(ptype.pTypeUnitList?.toMutableList(), false)}"
                )
                if (datas.isEmpty()) {
                    itemBinding.fr.visibility = View.GONE
                }
            } else {
                itemBinding.ivArrow.visibility = View.VISIBLE
                itemBinding.frAdd.visibility = View.GONE
                itemBinding.fr.visibility = View.GONE
            }
            // A new layout manager and content adapter are built on every bind, so a recycled row
            // never keeps the previous item's detail lines.
            itemBinding.rv.layoutManager = GridLayoutManager(context, 2)
            val adapter = LabelPrintSelectPTypeContentAdapter(datas)
            itemBinding.rv.adapter = adapter
            if (ptype.pSonNum == 0) {
                // Passes the first image's url, or an empty string when imageList is null or
                // empty.
                itemBinding.ivPhoto.loadCommodityByUrl(ptype.imageList.isNullOrEmpty().let {
                    if (it) ""
                    else
                        ptype.imageList?.firstOrNull()?.url
                })
            } else {
                itemBinding.ivPhoto.setImageResource(R.drawable.ptype_list_classicon)
            }
            //设置点击事件
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                itemBinding.root.setOnClickListener { mOnItemClickListener!!.onItemClick(itemBinding.root, position) } // 重写onClick 代理给 mOnItemClickListener的onItemClick方法，同时传入当前ViewHolder的布局和位置
                // Taps inside the nested grid are reported as a click on the row, once per
                // ACTION_UP. Returning false lets the event continue to the nested list's own
                // handling.
                itemBinding.rv.setOnTouchListener { v, event ->
                    if (event?.action == MotionEvent.ACTION_UP) {
                        mOnItemClickListener!!.onItemClick(itemBinding.root, position)
                    }
                    false
                }

            }

            if (clickListener != null) {
                // The position is the one captured at bind time. If rows move without a rebind,
                // the callback reports the old index.
                itemBinding.ivAdd.setOnClickListener { clickListener!!.click(position, itemBinding.ivAdd) }
            }
        }
    }

    /**
     * Shows each detail string as HTML-parsed text, one cell per string, all in the same
     * grey-black colour.
     */
    class LabelPrintSelectPTypeContentAdapter(private val contents: List<String>) : RecyclerView.Adapter<LabelPrintSelectPTypeContentAdapter.VMContent>() {

        inner class VMContent(private val itemBinding: ItemLabelPrintContentSelectBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(position: Int) {
                itemBinding.tvContent.text = Html.fromHtml(contents[position])
                itemBinding.tvContent.setTextColor(ColorUtils.getColor(R.color.black6))
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VMContent {
            return VMContent(
                    ItemLabelPrintContentSelectBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }

        override fun onBindViewHolder(holder: VMContent, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int {
            return contents.size
        }
    }

}
