/*
 * Generic RecyclerView holder that looks each child view up by id once and caches it. It offers
 * setters for text, text color, check state, images and visibility, and create inflates an item
 * layout into a new holder.
 */
package com.melmelia.easycrm.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * recycleView 通用ViewHolder
 *
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Keyed by view id and kept for the holder's lifetime, so rebinding a recycled holder skips
     * findViewById.
     */
    private val mViews = SparseArrayCompat<View>()

    /**
     * @param parent 根布局ViewGroup
     * @param layoutResId 要填入的Layout；例如：R.layout.item_main_goods
     * @return 通用ViewHolder
     */
    companion object {
        // Inflates against parent for correct layout params but does not attach, since
        // RecyclerView attaches item views itself.
        fun create(parent: ViewGroup, @LayoutRes layoutResId: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            return BaseViewHolder(itemView)
        }
    }

    /**
     * The cast to V is unchecked, so a V that does not match the real view type fails where the
     * view is used, not here.
     */
    fun <V : View> getView(id: Int): V {
        var view = mViews[id]
        if (view == null) {
            view = itemView.findViewById(id)
            mViews.put(id, view)
        }
        return view as V
    }

    fun setText(id: Int, text: String?) {
        getView<TextView>(id).text = text
    }

    fun setTextColor(id: Int, color: Int) {
        getView<TextView>(id).setTextColor(color)
    }

    fun setCBCheck(id: Int, isChecked: Boolean) {
        getView<CheckBox>(id).isChecked = isChecked
    }

    fun setCBTextAndCheck(id: Int, text: String, isChecked: Boolean) {
        getView<CheckBox>(id).text = text
        getView<CheckBox>(id).isChecked = isChecked
    }

    fun setCBText(id: Int, text: String) {
        getView<CheckBox>(id).text = text
    }

    fun setImg(id: Int, @DrawableRes src: Int) {
        getView<ImageView>(id).setImageResource(src)
    }

    fun setVisible(id: Int, visible: Boolean) {
        // Hiding uses GONE, which frees the view's space. setInVisible below uses INVISIBLE, which
        // keeps it.
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInVisible(id: Int, visible: Boolean) {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

}
