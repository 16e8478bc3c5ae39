/*
 * Generic RecyclerView adapter that draws rows from a mutable list through the subclass's convert
 * method. When the list is empty and showEmpty is set, it shows a single placeholder row from
 * R.layout.empty_layout instead. Item count and view type both come from the same empty check, so
 * onCreateViewHolder inflates either the row layout or the placeholder. For the same reason,
 * onBindViewHolder binds data and wires clicks only for item rows. The helper methods edit mData
 * in place and then call notifyDataSetChanged; edits made to mData directly are not shown until a
 * notify call happens.
 */
package com.melmelia.easycrm.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R

const val VIEW_TYPE_EMPTY = 0
const val VIEW_TYPE_ITEM = 1

abstract class RVBaseAdapter<T>(
    private val layoutResId: Int,
    var mData: ArrayList<T>,
    var showEmpty: Boolean = true
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var itemClick: ItemClick? = null
    var viewClick: ViewClick? = null
    var viewLongClick: ItemLongClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> BaseViewHolder.create(parent, layoutResId)
            else ->
                BaseViewHolder.create(parent, R.layout.empty_layout)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                convert(holder, mData[position], position)
                // A listener is attached only if its callback is already set when the row binds,
                // so a callback assigned later affects only rows bound after that.
                if (itemClick != null) {
                    holder.itemView.setOnClickListener {
                        itemClick?.onItemClick(it, position)
                    }
                }
                if (viewLongClick != null) {
                    holder.itemView.setOnLongClickListener {
                        viewLongClick?.onItemLongClick(it, position)
                        // Returning true consumes the long press, so no normal click fires after
                        // it.
                        true
                    }
                }
                // A getViewID of 0 means no single child view is wired; subclasses override
                // getViewID or getViewIDList to send clicks on those child views to viewClick with
                // the row position.
                if (viewClick != null && getViewID() != 0) {
                    holder.getView<View>(getViewID()).setOnClickListener {
                        viewClick?.onViewClick(it, position)
                    }
                }

                if (viewClick != null && getViewIDList().isNotEmpty()) {
                    getViewIDList().forEach {
                        holder.getView<View>(it).setOnClickListener { view ->
                            viewClick?.onViewClick(view, position)
                        }
                    }
                }
            }
            else -> {}
        }

    }


    abstract fun convert(holder: BaseViewHolder, t: T, position: Int)

    open fun getViewID(): Int {
        return 0
    }

    open fun getViewIDList(): ArrayList<Int> {
        return arrayListOf()
    }


    override fun getItemCount(): Int {
        // With showEmpty true and an empty list this gives 1, for the placeholder row; with three
        // items it gives 3.
        return if (mData.size == 0 && showEmpty)
            1
        else
            mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData.size == 0 && showEmpty) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_ITEM
        }

    }

    fun addData(data: ArrayList<T>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun refresh(data: ArrayList<T>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun getAllData(): ArrayList<T> {
        return mData
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getItemByPos(pos: Int): T {
        return mData[pos]
    }

    /**
     * Linear scan using equals that returns the first matching index, or -1 when no element
     * matches.
     */
    fun getPosByT(t: T): Int {
        for (i in 0 until mData.size) {
            if (t == mData[i]) {
                return i
            }
        }
        return -1
    }

    interface ItemLongClick {
        fun onItemLongClick(v: View, position: Int)
    }

    interface ItemClick {
        fun onItemClick(v: View, position: Int)
    }

    interface ViewClick {
        fun onViewClick(v: View, position: Int)
    }


}
